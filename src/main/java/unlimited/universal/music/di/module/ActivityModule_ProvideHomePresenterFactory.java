/*
 * Yields HomeMvpPresenter instances. get() obtains a concrete HomePresenter from the stored
 * Provider and hands it to ActivityModule.provideHomePresenter. A null result is refused. The
 * module and provider never change after construction, and the static proxy repeats the module
 * call with an explicit presenter.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.main.fragment.home.HomeMvpPresenter;
import unlimited.universal.music.ui.main.fragment.home.HomeMvpView;
import unlimited.universal.music.ui.main.fragment.home.HomePresenter;

public final class ActivityModule_ProvideHomePresenterFactory
    implements Factory<HomeMvpPresenter<HomeMvpView>> {
  private final ActivityModule module;

  /**
   * Resolved once per get() call to produce the argument for the module method.
   */
  private final Provider<HomePresenter<HomeMvpView>> presenterProvider;

  public ActivityModule_ProvideHomePresenterFactory(
      ActivityModule module,
      Provider<HomePresenter<HomeMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeMvpPresenter<HomeMvpView> get() {
    // The argument is evaluated before the module method runs. If the module yields null,
    // NullPointerException is thrown with the message below.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideHomePresenterFactory create(
      ActivityModule module,
      Provider<HomePresenter<HomeMvpView>> presenterProvider) {
    return new ActivityModule_ProvideHomePresenterFactory(module, presenterProvider);
  }

  /**
   * Lets a caller skip the Provider by passing module and presenter directly. The null rule still
   * applies.
   */
  public static HomeMvpPresenter<HomeMvpView> proxyProvideHomePresenter(
      ActivityModule instance, HomePresenter<HomeMvpView> presenter) {
    return Preconditions.checkNotNull(
        instance.provideHomePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
