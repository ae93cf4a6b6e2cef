/*
 * Binds SearchMvpPresenter<SearchMvpView> to whatever ActivityModule.provideSearchPresenter
 * returns for a SearchPresenter built by the injected provider. Control runs from get to
 * presenterProvider.get, then to the module, then to the null check. The static proxy skips the
 * provider and takes a presenter the caller already has.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.main.fragment.search.SearchMvpPresenter;
import unlimited.universal.music.ui.main.fragment.search.SearchMvpView;
import unlimited.universal.music.ui.main.fragment.search.SearchPresenter;

/**
 * Exposes the concrete SearchPresenter under its SearchMvpPresenter type.
 */
public final class ActivityModule_ProvideSearchPresenterFactory implements Factory<SearchMvpPresenter<SearchMvpView>> {
  private final ActivityModule module;

  /**
   * Asked once per get, so a new presenter reaches the module on each call unless the provider
   * itself is scoped.
   */
  private final Provider<SearchPresenter<SearchMvpView>> presenterProvider;

  public ActivityModule_ProvideSearchPresenterFactory(
      ActivityModule module, Provider<SearchPresenter<SearchMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SearchMvpPresenter<SearchMvpView> get() {
    // The provider is read before the module runs, and a null returned by the module throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideSearchPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideSearchPresenterFactory create(
      ActivityModule module, Provider<SearchPresenter<SearchMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSearchPresenterFactory(module, presenterProvider);
  }

  public static SearchMvpPresenter<SearchMvpView> proxyProvideSearchPresenter(
      ActivityModule instance, SearchPresenter<SearchMvpView> presenter) {
    return Preconditions.checkNotNull(
        instance.provideSearchPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
