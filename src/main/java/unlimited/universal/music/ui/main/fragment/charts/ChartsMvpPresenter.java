/*
 * Presenter contract for the charts tab, adding one category-load request.
 */
package unlimited.universal.music.ui.main.fragment.charts;

import unlimited.universal.music.ui.base.MvpPresenter;

public interface ChartsMvpPresenter<V extends ChartsMvpView> extends MvpPresenter<V> {
    void getCategories();
}
