/*
 * Builds SearchPresenter instances for dependency injection. It keeps one Provider per constructor
 * argument, and on each get it asks every provider for a value and passes them to the constructor.
 * create is a static shortcut to the constructor and is generic in the view type, so the factory
 * can serve any SearchMvpView.
 */
package unlimited.universal.music.ui.main.fragment.search;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public final class SearchPresenter_Factory<V extends SearchMvpView>
    implements Factory<SearchPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SearchPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SearchPresenter<V> get() {
    return new SearchPresenter<V>(
        dataManagerProvider.get(),
        schedulerProvider.get(),
        compositeDisposableProvider.get());
  }

  public static <V extends SearchMvpView> SearchPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SearchPresenter_Factory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
