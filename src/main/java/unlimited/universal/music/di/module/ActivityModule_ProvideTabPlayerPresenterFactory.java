/*
 * Produces the tab-player presenter for injection in two steps. The concrete TabPlayerPresenter is
 * resolved from presenterProvider, then passed through ActivityModule.provideTabPlayerPresenter to
 * be exposed as TabPlayerMvpPresenter. A null module result raises an exception instead of being
 * injected.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.main.tabplayer.TabPlayerMvpPresenter;
import unlimited.universal.music.ui.main.tabplayer.TabPlayerMvpView;
import unlimited.universal.music.ui.main.tabplayer.TabPlayerPresenter;

public final class ActivityModule_ProvideTabPlayerPresenterFactory implements Factory<TabPlayerMvpPresenter<TabPlayerMvpView>> {
  private final ActivityModule module;

  /**
   * Read once per get call, so the instance returned each time follows this provider's own
   * scoping.
   */
  private final Provider<TabPlayerPresenter<TabPlayerMvpView>> presenterProvider;

  public ActivityModule_ProvideTabPlayerPresenterFactory(ActivityModule module, Provider<TabPlayerPresenter<TabPlayerMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TabPlayerMvpPresenter<TabPlayerMvpView> get() {
    // The provider must be resolved before the module method runs, because the method needs the
    // presenter as its argument.
    return Preconditions.checkNotNull(module.provideTabPlayerPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideTabPlayerPresenterFactory create(ActivityModule module, Provider<TabPlayerPresenter<TabPlayerMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTabPlayerPresenterFactory(module, presenterProvider);
  }

  /**
   * Skips the provider entirely and uses the presenter passed by the caller, with the same null
   * check as get.
   */
  public static TabPlayerMvpPresenter<TabPlayerMvpView> proxyProvideTabPlayerPresenter(ActivityModule instance, TabPlayerPresenter<TabPlayerMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideTabPlayerPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
