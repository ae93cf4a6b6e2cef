/*
 * Dagger factory that builds a TabPlayerPresenter from three providers. It stores the providers
 * rather than values. Each get call asks every provider for a dependency and constructs a new
 * presenter, so whether dependencies are shared depends on how the providers are scoped. create is
 * a static wrapper around the constructor that infers the type parameter V.
 */
package unlimited.universal.music.ui.main.tabplayer;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public final class TabPlayerPresenter_Factory<V extends TabPlayerMvpView> implements Factory<TabPlayerPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TabPlayerPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * A new presenter is built on each call; nothing is cached here.
   */
  @Override
  public TabPlayerPresenter<V> get() {
    return new TabPlayerPresenter<V>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends TabPlayerMvpView> TabPlayerPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TabPlayerPresenter_Factory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
