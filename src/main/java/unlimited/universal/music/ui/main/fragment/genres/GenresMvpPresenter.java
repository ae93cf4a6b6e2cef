/*
 * Presenter contract for the genres screen: getGenres starts loading the tracks of the genre with
 * the given alias.
 */
package unlimited.universal.music.ui.main.fragment.genres;

import unlimited.universal.music.ui.base.MvpPresenter;

public interface GenresMvpPresenter<V extends GenresMvpView> extends MvpPresenter<V> {
    void getGenres(String genreAlias);
}
