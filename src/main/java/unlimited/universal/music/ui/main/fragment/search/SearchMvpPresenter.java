package unlimited.universal.music.ui.main.fragment.search;

import android.support.v7.widget.SearchView;

import unlimited.universal.music.ui.base.MvpPresenter;

public interface SearchMvpPresenter<V extends SearchMvpView> extends MvpPresenter<V> {
    //search text realtime
    void getSearchHint(String query);
    //search result
    void search(String query, int page);
    //search recent
    void getSearchRecent();
    //save text to recent search
    void saveSearchRecent(String text);
    //delete text in recent search
    void removeSearchRecent(String text);
    //delete all text in recent search
    void clearSearchRecent();

    /**
     * This may be called again after the fragment clears the listener, so it must re-register it.
     */
    void setupSearchView(SearchView searchView);
}
