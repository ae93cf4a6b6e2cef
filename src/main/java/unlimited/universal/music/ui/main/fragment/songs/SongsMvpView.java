/*
 * Callbacks the songs presenter uses to hand over the track list and mark the playing track.
 */
package unlimited.universal.music.ui.main.fragment.songs;

import java.util.List;

import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.ui.base.MvpView;

public interface SongsMvpView extends MvpView {
    void showPlaylist(List<Track> tracks);

    void setIdSongPlaying(String idSong);
}
