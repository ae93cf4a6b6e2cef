/*
 * Screen that lists the user-created playlists and lets the user open, create, rename, delete or
 * play one. init injects the adapter, layout manager and presenter, then attaches the presenter.
 * setUp builds the list and asks the presenter to load; the presenter answers through the
 * PlaylistMvpView callbacks. A plain row tap opens that playlist's own screen. The more button
 * opens a bottom dialog whose choices call the presenter and also update the adapter directly. The
 * presenter is detached in onDestroyView.
 */
package unlimited.universal.music.ui.main.fragment.playlist;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.di.component.ActivityComponent;
import unlimited.universal.music.playback.control.QueueManager;
import unlimited.universal.music.ui.adapter.TrackAdapter;
import unlimited.universal.music.ui.base.BaseManagerFragment;
import unlimited.universal.music.ui.main.dialog.bottom.BottomDialogFragment;
import unlimited.universal.music.ui.main.dialog.create_playlist.CreatePlaylistDialog;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserFragment;
import unlimited.universal.music.ui.widgets.GridSpacingItemDecoration;
import unlimited.universal.music.utils.ComponentUtils;

public class PlaylistFragment extends BaseManagerFragment implements PlaylistMvpView,
    PlaylistAdapter.OnPlaylistListener {

  @Inject
  LinearLayoutManager mLinearLayoutManager;
  @Inject
  PlaylistAdapter mPlaylistAdapter;
  @Inject
  PlaylistMvpPresenter<PlaylistMvpView> mPlaylistPresenter;

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_control_right)
  TextView tvControlRight;
  @BindView(R.id.rv_playlist)
  RecyclerView rvPlaylist;
  @BindView(R.id.img_nodata)
  ImageView imgNoData;
  @BindView(R.id.pb_loading)
  ProgressBar pbLoading;
  @BindDimen(R.dimen.dp12)
  int dp12;

  @Override
  protected void init(Bundle savedInstanceState, View view) {
    ActivityComponent component = getActivityComponent();
    // Injection and attach happen only when an activity component exists. setUp needs the injected
    // fields, so it relies on a component being present here.
    if (component != null) {
      component.inject(this);
      mPlaylistPresenter.onAttach(this);
    }
  }

  @Override
  protected void setUp(View view) {
    tvTitle.setText(getString(R.string.text_title_tab_playlist));
    tvControlRight.setText(getString(R.string.text_create_playlist));

    ComponentUtils.setupRecyclerView(rvPlaylist, mLinearLayoutManager);
    // Adds dp12 pixels of spacing around the rows of the single-column list.
    rvPlaylist.addItemDecoration(new GridSpacingItemDecoration(1, dp12, true));
    // The listener is set before data arrives, so every bound row reports its taps to this
    // fragment.
    mPlaylistAdapter.setOnPlaylistListener(this);
    rvPlaylist.setAdapter(mPlaylistAdapter);
    mPlaylistPresenter.getPlaylistByUser();
  }

  @OnClick(R.id.tv_control_right)
  public void createPlaylist() {
    // A quick repeated tap is dropped, so only one create dialog opens.
    if (isDoubleClick())
      return;
    CreatePlaylistDialog createPlaylistDialog = new CreatePlaylistDialog();
    createPlaylistDialog.setOnCreatePlaylistListener(newTitle -> {
      createPlaylistDialog.dismiss();
      // The dialog closes first. The presenter then saves the playlist and calls back
      // createPlaylistSuccess with the stored record.
      mPlaylistPresenter.createPlaylist(newTitle);
    });
    createPlaylistDialog.show(getFragmentManager(), CreatePlaylistDialog.class.getSimpleName());
  }

  /**
   * Reloads the whole list through the presenter, with the same loading indicator and 500 ms delay
   * as the first load.
   */
  public void refreshPlaylist() {
    mPlaylistPresenter.getPlaylistByUser();
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_playlist;
  }


  @Override
  public void setupUI(List<PlaylistModel> data) {
    // Hides the empty-state image in case an earlier load or delete showed it.
    imgNoData.setVisibility(View.GONE);
    mPlaylistAdapter.setDataSet(data);
  }

  @Override
  public void createPlaylistSuccess(PlaylistModel model) {
    if (imgNoData.getVisibility() == View.VISIBLE)
      imgNoData.setVisibility(View.GONE);

    // A new playlist goes to index 0, matching the presenter's newest-first order, and the list
    // scrolls there so it is visible.
    mPlaylistAdapter.addItem(model, 0);
    rvPlaylist.smoothScrollToPosition(0);
  }

  @Override
  public void hasNoData() {
    imgNoData.setVisibility(View.VISIBLE);
  }

  @Override
  public void showLoading() {
    pbLoading.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    pbLoading.setVisibility(View.GONE);
  }

  @Override
  public void updateSizePlaylist(String playlistId) {
    mPlaylistAdapter.updateSizePlaylist(playlistId);
  }

  @Override
  public void playAll(QueueManager queueManager) {
    // Hands the queue the presenter built from the playlist to onTrackClick, with null as the
    // second argument.
    onTrackClick(queueManager, null);
  }

  @Override
  public void onPlaylistClick(PlaylistModel playlistModel) {
    addFragment(PlaylistUserFragment.newInstance(playlistModel.getPlaylistId(),
        playlistModel.getTitle()));
  }

  @Override
  public void onMorePlaylistClick(final PlaylistModel playlistModel, int position,
      String artworkUrl) {
    BottomDialogFragment dialogBottom = BottomDialogFragment
        .newInstance(null, TrackAdapter.TYPE_PLAYLIST_USER, null, playlistModel,
            artworkUrl);
    dialogBottom.setOnOptionPlaylistListener(new BottomDialogFragment.OnOptionPlaylistListener() {
      @Override
      public void onPlayAll(PlaylistModel playlist) {
        dialogBottom.dismiss();
        // An empty playlist shows a message instead of asking the presenter for tracks, so no
        // empty queue is built from this path.
        if (!playlist.getTracks().isEmpty()) {
          mPlaylistPresenter.getTracksByPlaylistId(playlist.getPlaylistId());
        } else {
          showMessage(R.string.text_mes_empty_playlist);
        }
      }

      @Override
      public void onRenamePlaylist(PlaylistModel playlist) {
        dialogBottom.dismiss();
        CreatePlaylistDialog createPlaylistDialog = CreatePlaylistDialog
            .newInstance(playlist.getTitle());
        createPlaylistDialog.setOnCreatePlaylistListener(newTitle -> {
          createPlaylistDialog.dismiss();
          mPlaylistPresenter.updateTitlePlaylist(newTitle, playlist.getPlaylistId());
          // After the new title is stored, the row at the position captured when the more button
          // was tapped is redrawn.
          mPlaylistAdapter.notifyItemChanged(position);
        });
        createPlaylistDialog
            .show(getChildFragmentManager(), CreatePlaylistDialog.class.getSimpleName());
      }

      @Override
      public void onDeletePlaylist(PlaylistModel playlist) {
        dialogBottom.dismiss();
        mPlaylistPresenter.deletePlaylist(playlist);
        // The row is removed locally at the captured position instead of reloading the list. If
        // that empties the adapter, the no-data image is shown.
        mPlaylistAdapter.removeItem(position);
        if (mPlaylistAdapter.isEmpty() && imgNoData.getVisibility() == View.GONE) {
          imgNoData.setVisibility(View.VISIBLE);
        }
      }


    });
    dialogBottom.show(getChildFragmentManager(), BottomDialogFragment.class.getSimpleName());
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached before the view is torn down. Its delayed load checks
    // isViewAttached before it touches the view.
    mPlaylistPresenter.onDetach();
    super.onDestroyView();
  }
}
