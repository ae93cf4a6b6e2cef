/*
 * Dagger factory that, on each get(), asks its provider for a presenter, passes it through the
 * module's provides method and checks that the result is not null; create only builds the factory,
 * and the static proxy makes the same call for a presenter already in hand.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.main.fragment.categories.CategoriesMvpPresenter;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesMvpView;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesPresenter;

/**
 * Exposes CategoriesPresenter through its CategoriesMvpPresenter interface. The concrete presenter
 * comes from presenterProvider and is handed to provideCategoriesPresenter.
 */
public final class ActivityModule_ProvideCategoriesPresenterFactory implements Factory<CategoriesMvpPresenter<CategoriesMvpView>> {
  private final ActivityModule module;

  /**
   * Asked once per get(), so whether each get() hands out a fresh presenter depends on this
   * provider's scope.
   */
  private final Provider<CategoriesPresenter<CategoriesMvpView>> presenterProvider;

  public ActivityModule_ProvideCategoriesPresenterFactory(ActivityModule module, Provider<CategoriesPresenter<CategoriesMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CategoriesMvpPresenter<CategoriesMvpView> get() {
    // A null from the module fails here with a NullPointerException carrying this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.provideCategoriesPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideCategoriesPresenterFactory create(ActivityModule module, Provider<CategoriesPresenter<CategoriesMvpView>> presenterProvider) {
    return new ActivityModule_ProvideCategoriesPresenterFactory(module, presenterProvider);
  }

  /**
   * Skips the provider: the caller supplies the presenter, and the same null check applies.
   */
  public static CategoriesMvpPresenter<CategoriesMvpView> proxyProvideCategoriesPresenter(ActivityModule instance, CategoriesPresenter<CategoriesMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideCategoriesPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
