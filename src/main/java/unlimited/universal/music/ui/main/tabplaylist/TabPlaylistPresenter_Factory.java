/*
 * Builds a new TabPlaylistPresenter on every get() call, pulling the data manager, scheduler
 * provider and disposable container from their providers at that moment. create is a static
 * shortcut for the constructor. The type parameter V only fixes which view type the built
 * presenter accepts.
 */
package unlimited.universal.music.ui.main.tabplaylist;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public final class TabPlaylistPresenter_Factory<V extends TabPlaylistMvpView> implements Factory<TabPlaylistPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
  
  public TabPlaylistPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TabPlaylistPresenter<V> get() {
    // Nothing is cached here: two get() calls give two presenters, each holding whatever the
    // providers return at that time.
    return new TabPlaylistPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }
  
  public static <V extends TabPlaylistMvpView>TabPlaylistPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TabPlaylistPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
