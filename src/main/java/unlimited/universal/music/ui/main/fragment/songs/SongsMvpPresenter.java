/*
 * Presenter contract for the songs screen: it fetches a playlist or a chart by urn and maps
 * response items into Track objects.
 */
package unlimited.universal.music.ui.main.fragment.songs;

import java.util.List;

import unlimited.universal.music.data.network.model.response.playlist.Collection;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.ui.base.MvpPresenter;

public interface SongsMvpPresenter<V extends SongsMvpView> extends MvpPresenter<V> {
    void getPlaylist(String urn);

    void getPlaylistCharts(String urn);

    List<Track> mapper(List<Collection> tracks);
}
