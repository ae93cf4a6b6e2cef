/*
 * Presenter contract for the main screen. It extends the base presenter with sleep-timer handling,
 * the playing list and its backup, play counts, app rating, playlist edits, download setting, and
 * repeat and shuffle modes.
 */
package unlimited.universal.music.ui.main;

import java.util.List;

import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.ui.base.MvpPresenter;

public interface MainMvpPresenter<V extends MainMvpView> extends MvpPresenter<V> {
    void setRxTimer(long sec);

    void setupTimer();

    void saveTimer(long sec);

    void clearPlaylistPlaying();

    void savePlaylistPlaying();

    List<Track> getPlaylistPlaying();

    /**
     * Returns nothing, so any count it reads has to reach the caller some other way, such as
     * through the view.
     */
    void getCountPlaySongs();

    void saveCountPlaySongs(int size);

    void getRateApp();

    void saveTracksBackup(List<Track> backup);

    List<Track> getTracksBackup();

    void removeTrack(Track track, String playlistId);

    void createPlaylist(String playlistName);

    void addTrackToPlaylist(Track track, String playlistId);

    void saveRepeatMode(int repeatMode);

    int getRepeatMode();

    void saveShuffleMode(int shuffleMode);

    boolean isDownloadEnabled();

    int getShuffleMode();
}
