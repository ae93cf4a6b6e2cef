/*
 * Supplies BottomDialogPresenter instances to the Dagger graph from three injected providers. The
 * constructor stores them, and create is a static wrapper around that constructor. Each get call
 * reads every provider again and builds a new presenter, so how far dependencies are shared
 * between presenters follows the providers' scopes.
 */
package unlimited.universal.music.ui.main.dialog.bottom;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public final class BottomDialogPresenter_Factory<V extends BottomDialogMvpView> implements Factory<BottomDialogPresenter<V>> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public BottomDialogPresenter_Factory(Provider<DataManager> dataManagerProvider,
                                         Provider<SchedulerProvider> schedulerProvider,
                                         Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public BottomDialogPresenter<V> get() {
        return new BottomDialogPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(),
                compositeDisposableProvider.get());
    }

    /**
     * The static entry point for graph code; it only forwards the providers, with the view type
     * left to the caller.
     */
    public static <V extends BottomDialogMvpView> BottomDialogPresenter_Factory<V> create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new BottomDialogPresenter_Factory<V>(dataManagerProvider, schedulerProvider,
                compositeDisposableProvider);
    }
}
