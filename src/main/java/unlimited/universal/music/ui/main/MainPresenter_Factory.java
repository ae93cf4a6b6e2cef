/*
 * Builds MainPresenter objects from three providers. get() runs the constructor and then sets
 * mCompositeDisposableTimer through MainPresenter_MembersInjector, so the timer composite is in
 * place before the presenter is handed out.
 */
package unlimited.universal.music.ui.main;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public final class MainPresenter_Factory<V extends MainMvpView> implements Factory<MainPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * One provider serves both the constructor's CompositeDisposable and the timer field; get()
   * calls it once for each.
   */
  private final Provider<CompositeDisposable> mCompositeDisposableTimerAndCompositeDisposableProvider;

  public MainPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableTimerAndCompositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.mCompositeDisposableTimerAndCompositeDisposableProvider = mCompositeDisposableTimerAndCompositeDisposableProvider;
  }

  @Override
  public MainPresenter<V> get() {
    MainPresenter<V> instance = new MainPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), mCompositeDisposableTimerAndCompositeDisposableProvider.get());
    // Without this step mCompositeDisposableTimer stays null, which setupTimer, setRxTimer and
    // onDetach all dereference.
    MainPresenter_MembersInjector.injectMCompositeDisposableTimer(instance, mCompositeDisposableTimerAndCompositeDisposableProvider.get());
    return instance;
  }

  public static <V extends MainMvpView> MainPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> mCompositeDisposableTimerAndCompositeDisposableProvider) {
    return new MainPresenter_Factory<V>(dataManagerProvider, schedulerProvider, mCompositeDisposableTimerAndCompositeDisposableProvider);
  }

  /**
   * Builds a presenter from ready values without setting mCompositeDisposableTimer. That field
   * must be injected separately before the timer methods or onDetach run.
   */
  public static <V extends MainMvpView> MainPresenter<V> newMainPresenter(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new MainPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
