/*
 * Shows a list of tracks in a RecyclerView and keeps the playing track highlighted and scrolled
 * into view. init injects the layout manager, presenter and adapter from the activity component
 * and attaches the presenter. setUp then wires those injected objects to the bound list, so it
 * relies on injection having happened. Tracks and the playing id arrive through setTracks and
 * setIdSongPlaying, and track taps go out through mOnEventController. The presenter is detached in
 * onDestroyView.
 */
package unlimited.universal.music.ui.main.tabplaylist;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.di.component.ActivityComponent;
import unlimited.universal.music.listener.OnEventController;
import unlimited.universal.music.listener.OnTrackListener;
import unlimited.universal.music.playback.control.QueueManager;
import unlimited.universal.music.ui.adapter.TrackAdapter;
import unlimited.universal.music.ui.base.BaseTracksFragment;
import unlimited.universal.music.ui.widgets.CenterLayoutManager;
import unlimited.universal.music.utils.ComponentUtils;

public class TabPlaylistFragment extends BaseTracksFragment implements TabPlaylistMvpView, OnTrackListener {

    @Inject
    CenterLayoutManager mCenterLayoutManager;
    @Inject
    TabPlaylistMvpPresenter<TabPlaylistMvpView> mTabPlaylistPresenter;
    @Inject
    TrackAdapter mTrackAdapter;

    @BindView(R.id.rv_playlist)
    RecyclerView rvPlaylist;

    @Override
    protected void init(Bundle savedInstanceState, View view) {
        ActivityComponent component = getActivityComponent();
        // With no activity component nothing is injected and the presenter is never attached, so
        // the three injected fields stay null.
        if (component != null) {
            component.inject(this);
            mTabPlaylistPresenter.onAttach(this);
        }
    }

    @Override
    protected void setUp(View view) {
        ComponentUtils.setupRecyclerView(rvPlaylist, mCenterLayoutManager);
        mTrackAdapter.setOnTrackListener(this);
        mTrackAdapter.setInforBottomDialog(TrackAdapter.TYPE_PLAYLIST_FAVORITE, null);
        rvPlaylist.setAdapter(mTrackAdapter);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tab_playlist;
    }

    @Override
    public void onTrackClick(QueueManager queueManager, View view) {
        // Taps are ignored when no event controller is set; the event carries the clicked view and
        // the queue manager, and the last two arguments are null.
        if (mOnEventController != null) {
            mOnEventController.onEvent(OnEventController.EVENT_TRACK_CLICK_PANEL_EXPANDED, view, queueManager, null, null);
        }
    }

    @Override
    public void setTracks(List<Track> tracks) {
        mTrackAdapter.setDataSet(tracks);
    }


    @Override
    public void setIdSongPlaying(String idSongPlaying) {
        // Null or empty ids are ignored, so the current highlight and scroll position stay as they
        // were.
        if (!TextUtils.isEmpty(idSongPlaying)) {
            mTrackAdapter.setIdSongPlaying(idSongPlaying);
            smoothScrollToPosition(idSongPlaying);
        }
    }

    public void smoothScrollToPosition(String idSongPlaying) {
        final int position = mTrackAdapter.getPositionItem(idSongPlaying);
        // NO_POSITION means the id is not in the adapter's data, so nothing is scrolled.
        if (position != RecyclerView.NO_POSITION) {
            // new Handler() binds to the calling thread's looper, so the scroll runs 300 ms later
            // on that thread.
            new Handler().postDelayed(() -> {
                // Long lists jump instead of animating: 51 items jump straight to the position,
                // while 50 or fewer scroll smoothly.
                if (mTrackAdapter.getItemCount() > 50) {
                    rvPlaylist.scrollToPosition(position);
                } else {
                    rvPlaylist.smoothScrollToPosition(position);
                }
            }, 300);
        }
    }

    public void smoothScrollToPosition(int position) {
        // Unlike the id overload, this one always animates, after the same 300 ms delay.
        new Handler().postDelayed(() -> rvPlaylist.smoothScrollToPosition(position), 300);
    }

    /**
     * Redraws every row after a shuffle and then scrolls back to the first item.
     */
    public void notifyDataShuffle() {
        mTrackAdapter.notifyDataSetChanged();
        smoothScrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        // Detaching before super lets the presenter drop its view reference before the base class
        // tears the view down.
        mTabPlaylistPresenter.onDetach();
        super.onDestroyView();
    }
}
