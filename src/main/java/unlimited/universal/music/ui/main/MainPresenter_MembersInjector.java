/*
 * Sets MainPresenter's mCompositeDisposableTimer field. injectMembers takes a value from its
 * provider on each call and passes it to the static injectMCompositeDisposableTimer, which
 * MainPresenter_Factory also calls directly after construction.
 */
package unlimited.universal.music.ui.main;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector<V extends MainMvpView> implements MembersInjector<MainPresenter<V>> {
  private final Provider<CompositeDisposable> mCompositeDisposableTimerProvider;

  public MainPresenter_MembersInjector(Provider<CompositeDisposable> mCompositeDisposableTimerProvider) {
    this.mCompositeDisposableTimerProvider = mCompositeDisposableTimerProvider;
  }

  public static <V extends MainMvpView> MembersInjector<MainPresenter<V>> create(
      Provider<CompositeDisposable> mCompositeDisposableTimerProvider) {
    return new MainPresenter_MembersInjector<V>(mCompositeDisposableTimerProvider);
  }

  @Override
  public void injectMembers(MainPresenter<V> instance) {
    injectMCompositeDisposableTimer(instance, mCompositeDisposableTimerProvider.get());
  }

  public static <V extends MainMvpView> void injectMCompositeDisposableTimer(
      MainPresenter<V> instance, CompositeDisposable mCompositeDisposableTimer) {
    // A direct field write that replaces any value already there; it needs the field to be visible
    // within the package, so it cannot be private.
    instance.mCompositeDisposableTimer = mCompositeDisposableTimer;
  }
}
