/*
 * Base for fragments that show track lists. It passes track clicks and overflow-menu clicks from
 * adapters to the host activity through one event callback, and it offers a delayed scroll helper.
 * The host is captured in onAttach, so clicks that arrive while mOnEventController is still null
 * are dropped.
 */
package unlimited.universal.music.ui.base;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.listener.OnEventController;
import unlimited.universal.music.listener.OnTrackListener;
import unlimited.universal.music.playback.control.QueueManager;

public abstract class BaseTracksFragment extends BaseFragment implements OnTrackListener {
    protected OnEventController mOnEventController;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnEventController, or this cast throws
        // ClassCastException during attach.
        mOnEventController = (OnEventController) context;
    }

    @Override
    public void onTrackClick(QueueManager queueManager, View view) {
        if (mOnEventController != null) {
            mOnEventController.onEvent(OnEventController.EVENT_TRACK_CLICK, view, queueManager, null, null);
        }
    }


    @Override
    public void onMoreClick(Track track, String typeDialog, String idPlaylist) {
        if (mOnEventController != null) {
            mOnEventController.onEvent(OnEventController.EVENT_TRACK_MORE_CLICK, null, track, typeDialog, idPlaylist);
        }
    }


    public void smoothScrollToPosition(RecyclerView recyclerView, int position) {
        if (position != RecyclerView.NO_POSITION) {
            // Waits 300 ms on the calling thread's looper so the list can lay out before it
            // scrolls. NO_POSITION (-1) is never scrolled to.
            new Handler().postDelayed(() -> recyclerView.smoothScrollToPosition(position), 300);
        }
    }
}
