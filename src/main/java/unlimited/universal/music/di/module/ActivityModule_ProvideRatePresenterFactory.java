/*
 * Supplies RateMvpPresenter. A concrete RatePresenter is pulled from the stored Provider and
 * passed to ActivityModule.provideRatePresenter, and the result must be non-null. The module and
 * provider are fixed in the constructor. The static proxy makes the same checked call with an
 * explicit presenter.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.main.dialog.rate.RateMvpPresenter;
import unlimited.universal.music.ui.main.dialog.rate.RateMvpView;
import unlimited.universal.music.ui.main.dialog.rate.RatePresenter;

public final class ActivityModule_ProvideRatePresenterFactory
    implements Factory<RateMvpPresenter<RateMvpView>> {
  private final ActivityModule module;

  /**
   * Consulted once per get() call for the module's argument.
   */
  private final Provider<RatePresenter<RateMvpView>> presenterProvider;

  public ActivityModule_ProvideRatePresenterFactory(
      ActivityModule module,
      Provider<RatePresenter<RateMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RateMvpPresenter<RateMvpView> get() {
    // The presenter is obtained before the module runs. A null module result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRatePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideRatePresenterFactory create(
      ActivityModule module,
      Provider<RatePresenter<RateMvpView>> presenterProvider) {
    return new ActivityModule_ProvideRatePresenterFactory(module, presenterProvider);
  }

  /**
   * Lets a caller supply the presenter directly. The null check still applies.
   */
  public static RateMvpPresenter<RateMvpView> proxyProvideRatePresenter(
      ActivityModule instance, RatePresenter<RateMvpView> presenter) {
    return Preconditions.checkNotNull(
        instance.provideRatePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
