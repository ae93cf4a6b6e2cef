/*
 * Presenter for the categories screen with no behaviour of its own. It hands the injected data
 * manager, scheduler provider and disposable container to BasePresenter.
 */
package unlimited.universal.music.ui.main.fragment.categories;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public class CategoriesPresenter<V extends CategoriesMvpView> extends BasePresenter<V> implements CategoriesMvpPresenter<V> {

    @Inject
    public CategoriesPresenter(DataManager manager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(manager, schedulerProvider, compositeDisposable);
    }
}
