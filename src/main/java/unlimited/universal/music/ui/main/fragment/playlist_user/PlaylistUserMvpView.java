/*
 * Callbacks a presenter uses to drive the playlist screen: spinner, track list, empty state,
 * playing song and removal of one track. showLoading and hideLoading are redeclared from MvpView.
 */
package unlimited.universal.music.ui.main.fragment.playlist_user;

import java.util.List;

import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.ui.base.MvpView;

public interface PlaylistUserMvpView extends MvpView {
    void hasNoData();

    @Override
    void hideLoading();

    void setIdSongPlaying(String id);

    void setupUITracks(List<Track> tracks);

    void removeTrackSuccess(Track track);

    @Override
    void showLoading();
}
