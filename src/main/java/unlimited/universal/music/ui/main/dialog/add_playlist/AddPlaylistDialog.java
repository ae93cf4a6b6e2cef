/*
 * Dialog where the user ticks one or more playlists. After injection it attaches its presenter,
 * sets up the list and asks the presenter for the user's playlists. Those arrive through setupUI,
 * and a newly created playlist arrives through createPlaylistSuccess. Save and create-new clicks
 * go to an OnAddToPlaylistListener set by the host, and onDestroyView detaches the presenter.
 */
package unlimited.universal.music.ui.main.dialog.add_playlist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.data.model.PlaylistChecked;
import unlimited.universal.music.di.component.ActivityComponent;
import unlimited.universal.music.ui.base.BaseDialog;
import unlimited.universal.music.utils.ComponentUtils;

public class AddPlaylistDialog extends BaseDialog implements AddPlaylistMvpView {

    @Inject
    AddPlaylistMvpPresenter<AddPlaylistMvpView> mAddPlaylistPresenter;
    @Inject
    AddPlaylistAdapter mAddPlaylistAdapter;
    @Inject
    LinearLayoutManager mLinearLayoutManager;

    @BindView(R.id.rv_select_playlist)
    RecyclerView rvSelectPlaylist;

    /**
     * Optional: while it is unset, the save and create-new clicks have no effect.
     */
    private OnAddToPlaylistListener mOnAddToPlaylistListener;

    public void setOnAddToPlaylistListener(OnAddToPlaylistListener onAddToPlaylistListener) {
        mOnAddToPlaylistListener = onAddToPlaylistListener;
    }

    /**
     * ################################################################################################################
     *                                                      INIT
     * ################################################################################################################
     */

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        ActivityComponent component = getActivityComponent();
        // Without an activity component, injection and attach are both skipped and the injected
        // fields stay null.
        if (component != null) {
            component.inject(this);

            mAddPlaylistPresenter.onAttach(this);
        }
    }

    @Override
    protected void setUp(View view) {
        ComponentUtils.setupRecyclerView(rvSelectPlaylist, mLinearLayoutManager);
        rvSelectPlaylist.setAdapter(mAddPlaylistAdapter);

        // Nothing is returned here; the list fills only when setupUI is called with the playlists.
        mAddPlaylistPresenter.getPlaylistByUser();
    }


    /**
     * ################################################################################################################
     *                                                      DATA
     * ################################################################################################################
     */
    @Override
    public void setupUI(List<PlaylistChecked> playlists) {
        // Replaces the adapter's whole list, dropping any checks made so far.
        mAddPlaylistAdapter.setDataSet(playlists);
    }

    @Override
    public void createPlaylistSuccess(PlaylistChecked playlistChecked) {
        // The new playlist goes to the top of the list, and the view scrolls there so it is
        // visible.
        mAddPlaylistAdapter.addItem(playlistChecked, 0);
        rvSelectPlaylist.smoothScrollToPosition(0);
    }

    /**
     * ################################################################################################################
     *                                                      UI AND BINDING
     * ################################################################################################################
     */
    @OnClick({R.id.ll_create_new_playlist, R.id.btn_cancel, R.id.btn_save})
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_save:
                // Passes the ids of all ticked rows, which may be an empty list; this branch does
                // not dismiss the dialog.
                if (mOnAddToPlaylistListener != null)
                    mOnAddToPlaylistListener.onAddPlaylist(mAddPlaylistAdapter.getPlaylistIdChecked());
                break;
            case R.id.ll_create_new_playlist:
                // A tap that isDoubleClick reports as a repeat is ignored, so the listener is not
                // called twice.
                if (isDoubleClick()) return;
                if (mOnAddToPlaylistListener != null) mOnAddToPlaylistListener.onCreatePlaylist();
                break;
        }
    }

    /**
     * ################################################################################################################
     *                                                      FETCH LIFECYCLE
     * ################################################################################################################
     */
    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears the view down.
        mAddPlaylistPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * ################################################################################################################
     *                                                      LAYOUT AND INTERFACE
     * ################################################################################################################
     */
    public interface OnAddToPlaylistListener {

        /**
         * Receives the ids of checked playlists in list order, or an empty list when none is
         * checked.
         */
        void onAddPlaylist(List<String> playlistIds);

        /**
         * Called when the create-new row is tapped; the dialog itself creates nothing.
         */
        void onCreatePlaylist();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_add_playlist;
    }
}
