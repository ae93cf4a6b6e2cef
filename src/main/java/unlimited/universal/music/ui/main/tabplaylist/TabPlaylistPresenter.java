/*
 * Presenter for the playlist tab that only hands its data manager, scheduler provider and
 * disposable container to BasePresenter. It adds no behaviour of its own, so attaching, detaching
 * and data access all come from the base class.
 */
package unlimited.universal.music.ui.main.tabplaylist;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public class TabPlaylistPresenter<V extends TabPlaylistMvpView> extends BasePresenter<V> implements TabPlaylistMvpPresenter<V> {
    @Inject
    public TabPlaylistPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
