/*
 * Produces the tab-playlist presenter for injection. get resolves a concrete TabPlaylistPresenter
 * from presenterProvider and hands it to ActivityModule.provideTabPlaylistPresenter, which returns
 * it typed as TabPlaylistMvpPresenter. A null result from the module is rejected with a
 * NullPointerException.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistMvpPresenter;
import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistMvpView;
import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistPresenter;

public final class ActivityModule_ProvideTabPlaylistPresenterFactory implements Factory<TabPlaylistMvpPresenter<TabPlaylistMvpView>> {
  private final ActivityModule module;

  /**
   * Queried each time get runs. Sharing or recreating the presenter across calls is decided by
   * this provider's scope, not here.
   */
  private final Provider<TabPlaylistPresenter<TabPlaylistMvpView>> presenterProvider;

  public ActivityModule_ProvideTabPlaylistPresenterFactory(ActivityModule module, Provider<TabPlaylistPresenter<TabPlaylistMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TabPlaylistMvpPresenter<TabPlaylistMvpView> get() {
    // Provider lookup comes first because its result is the module method's only argument.
    return Preconditions.checkNotNull(module.provideTabPlaylistPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideTabPlaylistPresenterFactory create(ActivityModule module, Provider<TabPlaylistPresenter<TabPlaylistMvpView>> presenterProvider) {
    return new ActivityModule_ProvideTabPlaylistPresenterFactory(module, presenterProvider);
  }

  /**
   * Static path taking a ready presenter, useful when the caller already holds both the module and
   * the presenter.
   */
  public static TabPlaylistMvpPresenter<TabPlaylistMvpView> proxyProvideTabPlaylistPresenter(ActivityModule instance, TabPlaylistPresenter<TabPlaylistMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideTabPlaylistPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
