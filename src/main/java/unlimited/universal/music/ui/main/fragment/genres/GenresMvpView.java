/*
 * Callbacks the genres presenter uses to drive its screen: hand over a loaded track list, mark and
 * scroll to the playing song, and show or hide the loading layout.
 */
package unlimited.universal.music.ui.main.fragment.genres;

import java.util.List;

import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.ui.base.MvpView;

public interface GenresMvpView extends MvpView {
    void showTracks(List<Track> tracks);

    void setIdSongPlaying(String idSongPlaying);

    void showLoadingLayout();

    void hideLoadingLayout();
}
