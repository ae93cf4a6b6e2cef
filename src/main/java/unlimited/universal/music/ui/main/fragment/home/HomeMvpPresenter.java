/*
 * Presenter contract for the home screen, with getCategories as the loading entry point.
 */
package unlimited.universal.music.ui.main.fragment.home;

import unlimited.universal.music.ui.base.MvpPresenter;

public interface HomeMvpPresenter <V extends HomeMvpView> extends MvpPresenter<V> {

    void getCategories();
}
