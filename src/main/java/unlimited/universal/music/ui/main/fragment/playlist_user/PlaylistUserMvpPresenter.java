/*
 * Two requests the playlist screen makes: load one playlist's tracks, or remove all of them.
 */
package unlimited.universal.music.ui.main.fragment.playlist_user;

import unlimited.universal.music.ui.base.MvpPresenter;

public interface PlaylistUserMvpPresenter<V extends PlaylistUserMvpView> extends MvpPresenter<V> {
    void getTracksByPlaylistId(String playlistId);
    void removeAllTracks(String playlistId);
}
