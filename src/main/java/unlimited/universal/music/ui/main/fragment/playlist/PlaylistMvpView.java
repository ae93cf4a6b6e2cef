/*
 * Calls the presenter makes back into the playlist screen: fill or empty the list, add a created
 * playlist, toggle loading, refresh one row's size, and start playback of a queue.
 */
package unlimited.universal.music.ui.main.fragment.playlist;

import java.util.List;

import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.playback.control.QueueManager;
import unlimited.universal.music.ui.base.MvpView;

public interface PlaylistMvpView extends MvpView {

  void setupUI(List<PlaylistModel> lst);

  void createPlaylistSuccess(PlaylistModel model);

  void hasNoData();

  void showLoading();

  void hideLoading();

  void updateSizePlaylist(String playlistId);

  void playAll(QueueManager queueManager);
}
