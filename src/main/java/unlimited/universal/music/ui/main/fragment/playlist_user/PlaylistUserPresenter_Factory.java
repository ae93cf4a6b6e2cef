/*
 * Builds a PlaylistUserPresenter for the view type V from three providers: DataManager,
 * SchedulerProvider and CompositeDisposable. The factory stores only the providers. get asks each
 * provider and passes the results to the presenter's constructor, and create is a static shortcut
 * to the constructor.
 */
package unlimited.universal.music.ui.main.fragment.playlist_user;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.utils.rx.SchedulerProvider;

@SuppressWarnings("unchecked")
public final class PlaylistUserPresenter_Factory<V extends PlaylistUserMvpView>
    implements Factory<PlaylistUserPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Providers are stored instead of their values, so whether get hands out a shared or a fresh
   * CompositeDisposable depends on this provider.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PlaylistUserPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PlaylistUserPresenter<V> get() {
    // Every call builds a new presenter, with its arguments in constructor order.
    return new PlaylistUserPresenter<V>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends PlaylistUserMvpView> PlaylistUserPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // The static create method only forwards its three providers to the constructor.
    return new PlaylistUserPresenter_Factory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
