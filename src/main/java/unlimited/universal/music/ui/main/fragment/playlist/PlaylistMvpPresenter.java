/*
 * Actions the playlist screen asks of its presenter: load the user's playlists, create, rename or
 * delete one, and load a playlist's tracks for playback.
 */
package unlimited.universal.music.ui.main.fragment.playlist;

import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.ui.base.MvpPresenter;

public interface PlaylistMvpPresenter<V extends PlaylistMvpView> extends MvpPresenter<V>{

  void createPlaylist(String title);

  void getPlaylistByUser();

  void updateTitlePlaylist(String title,String playlistId);

  void deletePlaylist(PlaylistModel playlistModel);

  void getTracksByPlaylistId(String playlistId);
}
