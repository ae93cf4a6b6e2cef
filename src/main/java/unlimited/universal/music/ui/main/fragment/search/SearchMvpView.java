/*
 * Callbacks the search presenter uses to drive the screen: the hint, result and recent lists, the
 * loading and no-data states, the playing track, and forwarded submitted queries.
 */
package unlimited.universal.music.ui.main.fragment.search;

import java.util.List;

import unlimited.universal.music.data.realm.model.SearchModel;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.ui.base.MvpView;

public interface SearchMvpView extends MvpView {
    void setupSearchHint(List<String> hints);
    void hasNoTextSearch();
    void searchResult(List<Track> tracks);
    void searchResultNoData();
    void searchResultHasData();
    void setIdSongPlaying(String idSongPlaying);
    void onQueryTextSubmit(String query);
    void setupSearchRecent(List<SearchModel> searches);
    void showLoadingSearch();
    void hideLoadingSearch();
}
