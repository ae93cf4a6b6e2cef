/*
 * Supplies AddPlaylistPresenter instances to the Dagger graph from three injected providers. The
 * constructor only stores the providers, and create is a static wrapper around it. Each get call
 * reads a value from every provider and builds a new presenter, so whether presenters share a data
 * manager, scheduler provider or disposable container depends on how those providers are scoped.
 */
package unlimited.universal.music.ui.main.dialog.add_playlist;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public final class AddPlaylistPresenter_Factory<V extends AddPlaylistMvpView> implements Factory<AddPlaylistPresenter<V>> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public AddPlaylistPresenter_Factory(Provider<DataManager> dataManagerProvider,
                                        Provider<SchedulerProvider> schedulerProvider,
                                        Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public AddPlaylistPresenter<V> get() {
        return new AddPlaylistPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(),
                compositeDisposableProvider.get());
    }

    /**
     * The static entry point for graph code; it only forwards the three providers to the
     * constructor, with the view type left to the caller.
     */
    public static <V extends AddPlaylistMvpView> AddPlaylistPresenter_Factory<V> create(
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AddPlaylistPresenter_Factory<V>(dataManagerProvider, schedulerProvider,
                compositeDisposableProvider);
    }
}
