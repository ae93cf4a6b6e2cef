/*
 * Builds a GenresPresenter on each get() call from three providers, asking each provider once per
 * call. Every get() therefore yields a new presenter, while the data manager, scheduler provider
 * and composite disposable it receives may be shared, depending on how those providers are scoped.
 * The static create method is a typed shortcut for the constructor that lets the view type V be
 * inferred at the call site.
 */
package unlimited.universal.music.ui.main.fragment.genres;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public final class GenresPresenter_Factory<V extends GenresMvpView> implements Factory<GenresPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public GenresPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public GenresPresenter<V> get() {
    // Arguments are fetched in constructor order: data manager, scheduler provider, composite
    // disposable.
    return new GenresPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends GenresMvpView> GenresPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new GenresPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
