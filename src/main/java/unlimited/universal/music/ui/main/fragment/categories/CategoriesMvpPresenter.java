/*
 * Presenter contract for the categories screen, adding nothing to MvpPresenter.
 */
package unlimited.universal.music.ui.main.fragment.categories;

import unlimited.universal.music.ui.base.MvpPresenter;

public interface CategoriesMvpPresenter<V extends CategoriesMvpView> extends MvpPresenter<V> {
}
