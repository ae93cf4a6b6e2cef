/*
 * Calls the playlist tab presenter can make on its view: replace the shown tracks, and mark the
 * playing track by its id.
 */
package unlimited.universal.music.ui.main.tabplaylist;

import java.util.List;

import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.ui.base.MvpView;

public interface TabPlaylistMvpView extends MvpView {
    void setTracks(List<Track> tracks);

    void setIdSongPlaying(String idSongPlaying);
}
