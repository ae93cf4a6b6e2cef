/*
 * Supplies the GenresMvpPresenter binding by taking a concrete GenresPresenter from a Provider and
 * passing it through ActivityModule.provideGenresPresenter. The module and provider are captured
 * at construction. Every get() resolves a presenter and null-checks what the module returns. The
 * static proxy covers the case where the presenter is already in hand.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.main.fragment.genres.GenresMvpPresenter;
import unlimited.universal.music.ui.main.fragment.genres.GenresMvpView;
import unlimited.universal.music.ui.main.fragment.genres.GenresPresenter;

public final class ActivityModule_ProvideGenresPresenterFactory
    implements Factory<GenresMvpPresenter<GenresMvpView>> {
  private final ActivityModule module;

  /**
   * Not consulted until get() is called.
   */
  private final Provider<GenresPresenter<GenresMvpView>> presenterProvider;

  public ActivityModule_ProvideGenresPresenterFactory(
      ActivityModule module,
      Provider<GenresPresenter<GenresMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GenresMvpPresenter<GenresMvpView> get() {
    // Provider lookup happens before the module call. A null module result throws
    // NullPointerException with the message below instead of propagating null.
    return Preconditions.checkNotNull(
        module.provideGenresPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideGenresPresenterFactory create(
      ActivityModule module,
      Provider<GenresPresenter<GenresMvpView>> presenterProvider) {
    return new ActivityModule_ProvideGenresPresenterFactory(module, presenterProvider);
  }

  /**
   * Same null-checked delegation as get(), with the presenter passed in directly.
   */
  public static GenresMvpPresenter<GenresMvpView> proxyProvideGenresPresenter(
      ActivityModule instance, GenresPresenter<GenresMvpView> presenter) {
    return Preconditions.checkNotNull(
        instance.provideGenresPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
