/*
 * Presenter for the bottom dialog. It only passes its injected data manager, scheduler provider
 * and disposable container on to BasePresenter and has no behavior of its own.
 */
package unlimited.universal.music.ui.main.dialog.bottom;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public class BottomDialogPresenter<V extends BottomDialogMvpView> extends BasePresenter<V>
        implements BottomDialogMvpPresenter<V> {
    @Inject
    public BottomDialogPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
