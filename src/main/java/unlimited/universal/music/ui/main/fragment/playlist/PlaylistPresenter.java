/*
 * Reads and writes user playlists through DataManager and reports results to the attached view.
 * getPlaylistByUser shows the spinner and waits 500 ms on a handler. It then queries and either
 * fills the list or reports no data. The other actions call DataManager on the calling thread.
 * They report back at once, or not at all for rename and delete.
 */
package unlimited.universal.music.ui.main.fragment.playlist;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.playback.control.QueueManager;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public class PlaylistPresenter<V extends PlaylistMvpView> extends BasePresenter<V> implements
    PlaylistMvpPresenter<V> {

  @Inject
  public PlaylistPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void createPlaylist(String title) {
    PlaylistModel playlist = new PlaylistModel();
    // A random UUID is the id, so two playlists with the same title stay separate.
    playlist.setPlaylistId(UUID.randomUUID().toString());
    playlist.setTitle(title);
    playlist.setUserCreated(true);
    playlist.setTracks(new RealmList<>());
    // lastModified holds the creation time in milliseconds. The list sorts on it newest first, so
    // the new playlist belongs at the top.
    playlist.setLastModified(System.currentTimeMillis());
    getDataManager().save(playlist);
    // The saved record is read back by id, and that stored object goes to the view, not the local
    // one built above.
    getMvpView().createPlaylistSuccess(
        getDataManager().findFirst(PlaylistModel.class, "playlistId", playlist.getPlaylistId()));
  }

  @Override
  public void getPlaylistByUser() {
    getMvpView().showLoading();
    getHandler().postDelayed(() -> {
      // The delayed task can outlive the view; if the view detached during the 500 ms wait,
      // nothing is shown.
      if (!isViewAttached()) {
        return;
      }
      getMvpView().hideLoading();
      // Only playlists with userCreated true are returned, newest lastModified first.
      RealmResults<PlaylistModel> result = getDataManager()
          .findAllSorted(PlaylistModel.class, "userCreated", true,
              "lastModified", Sort.DESCENDING);
      // Results are copied into a plain list for the adapter; an empty copy means the user has no
      // playlists.
      List<PlaylistModel> lstPlaylist = new ArrayList<>();
      for (PlaylistModel model : result) {
        lstPlaylist.add(model);
      }
      if (lstPlaylist.isEmpty()) {
        getMvpView().hasNoData();
      } else {
        getMvpView().setupUI(lstPlaylist);
      }
    }, 500L);

  }

  @Override
  public void updateTitlePlaylist(String title, String playlistId) {
    getDataManager().updateTitlePlaylist(title, playlistId);
  }

  @Override
  public void deletePlaylist(PlaylistModel playlistModel) {
    getDataManager().deletePlaylist(playlistModel.getPlaylistId());
  }

  @Override
  public void getTracksByPlaylistId(String playlistId) {
    List<Track> playlistTracks = getDataManager().getPlaylistTrackById(playlistId);
    // The queue starts at index 0, the playlist's first track.
    getMvpView().playAll(
        QueueManager
            .createQueue(playlistTracks, 0));
  }
}
