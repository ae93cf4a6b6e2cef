/*
 * Resolves a concrete PlaylistUserPresenter through the stored Provider and passes it to
 * ActivityModule.providePlaylistUserPresenter each time get() runs. The module and provider are
 * captured at construction and never reassigned. A null result from the module is rejected with a
 * NullPointerException. The static proxy performs the same checked call for callers that already
 * hold a presenter.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserMvpPresenter;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserMvpView;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserPresenter;

/**
 * Binds PlaylistUserMvpPresenter through providePlaylistUserPresenter, exposing the concrete
 * PlaylistUserPresenter only through its interface type.
 */
public final class ActivityModule_ProvidePlaylistUserPresenterFactory
    implements Factory<PlaylistUserMvpPresenter<PlaylistUserMvpView>> {
  private final ActivityModule module;

  /**
   * Queried only inside get(), so creating this factory does not build a presenter.
   */
  private final Provider<PlaylistUserPresenter<PlaylistUserMvpView>> presenterProvider;

  public ActivityModule_ProvidePlaylistUserPresenterFactory(
      ActivityModule module,
      Provider<PlaylistUserPresenter<PlaylistUserMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlaylistUserMvpPresenter<PlaylistUserMvpView> get() {
    // presenterProvider.get() is evaluated before the module method, so errors constructing the
    // presenter surface first. If the module returns null, the message below accompanies the
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePlaylistUserPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wiring point taking the module and the concrete presenter provider.
   */
  public static ActivityModule_ProvidePlaylistUserPresenterFactory create(
      ActivityModule module,
      Provider<PlaylistUserPresenter<PlaylistUserMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePlaylistUserPresenterFactory(module, presenterProvider);
  }

  /**
   * Same delegation as get() without a Provider. The presenter argument goes straight to the
   * module.
   */
  public static PlaylistUserMvpPresenter<PlaylistUserMvpView> proxyProvidePlaylistUserPresenter(
      ActivityModule instance, PlaylistUserPresenter<PlaylistUserMvpView> presenter) {
    return Preconditions.checkNotNull(
        instance.providePlaylistUserPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
