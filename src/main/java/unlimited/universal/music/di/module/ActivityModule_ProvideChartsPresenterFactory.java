/*
 * Provides ChartsMvpPresenter by resolving a concrete ChartsPresenter through the stored Provider
 * and passing it to ActivityModule.provideChartsPresenter. Both dependencies are set once in the
 * constructor. get() repeats the resolution and the null check on each call, and the static proxy
 * performs the module call with an explicit presenter.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.main.fragment.charts.ChartsMvpPresenter;
import unlimited.universal.music.ui.main.fragment.charts.ChartsMvpView;
import unlimited.universal.music.ui.main.fragment.charts.ChartsPresenter;

public final class ActivityModule_ProvideChartsPresenterFactory
    implements Factory<ChartsMvpPresenter<ChartsMvpView>> {
  private final ActivityModule module;

  /**
   * Queried only inside get(), so constructing this factory builds no presenter.
   */
  private final Provider<ChartsPresenter<ChartsMvpView>> presenterProvider;

  public ActivityModule_ProvideChartsPresenterFactory(
      ActivityModule module,
      Provider<ChartsPresenter<ChartsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChartsMvpPresenter<ChartsMvpView> get() {
    // The presenter is obtained first and then given to the module. A null return triggers
    // NullPointerException with the message below, so injection sites never receive null.
    return Preconditions.checkNotNull(
        module.provideChartsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideChartsPresenterFactory create(
      ActivityModule module,
      Provider<ChartsPresenter<ChartsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideChartsPresenterFactory(module, presenterProvider);
  }

  /**
   * Bypasses the Provider. The caller supplies the presenter, and the result is still checked for
   * null.
   */
  public static ChartsMvpPresenter<ChartsMvpView> proxyProvideChartsPresenter(
      ActivityModule instance, ChartsPresenter<ChartsMvpView> presenter) {
    return Preconditions.checkNotNull(
        instance.provideChartsPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
