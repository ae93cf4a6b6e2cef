/*
 * Builds a PlaylistPresenter for the view type V by taking a DataManager, a SchedulerProvider and
 * a CompositeDisposable from three providers. The factory keeps only the providers. Each get call
 * asks all three of them and passes the results to the presenter's constructor, and create is a
 * static shortcut to that same constructor.
 */
package unlimited.universal.music.ui.main.fragment.playlist;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.utils.rx.SchedulerProvider;

@SuppressWarnings("unchecked")
public final class PlaylistPresenter_Factory<V extends PlaylistMvpView>
    implements Factory<PlaylistPresenter<V>> {
  /**
   * The providers are stored instead of their values, so each call to get asks them again. Whether
   * that returns a fresh object or a shared one is up to each provider.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PlaylistPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PlaylistPresenter<V> get() {
    // A new presenter is built on every call, with its arguments in constructor order: data
    // manager, scheduler provider, then composite disposable.
    return new PlaylistPresenter<V>(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends PlaylistMvpView> PlaylistPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PlaylistPresenter_Factory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
