/*
 * Provides PlaylistMvpPresenter by asking a Provider for a concrete PlaylistPresenter and passing
 * it to ActivityModule.providePlaylistPresenter. The module and provider are stored once. get()
 * resolves the presenter and enforces a non-null module result each time. The static proxy does
 * the same with a caller-supplied presenter.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.main.fragment.playlist.PlaylistMvpPresenter;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistMvpView;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistPresenter;

public final class ActivityModule_ProvidePlaylistPresenterFactory
    implements Factory<PlaylistMvpPresenter<PlaylistMvpView>> {
  private final ActivityModule module;

  /**
   * Holds the concrete presenter's provider, and nothing is requested from it until get().
   */
  private final Provider<PlaylistPresenter<PlaylistMvpView>> presenterProvider;

  public ActivityModule_ProvidePlaylistPresenterFactory(
      ActivityModule module,
      Provider<PlaylistPresenter<PlaylistMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PlaylistMvpPresenter<PlaylistMvpView> get() {
    // The presenter is resolved before the module is consulted. A null return from the module
    // throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providePlaylistPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvidePlaylistPresenterFactory create(
      ActivityModule module,
      Provider<PlaylistPresenter<PlaylistMvpView>> presenterProvider) {
    return new ActivityModule_ProvidePlaylistPresenterFactory(module, presenterProvider);
  }

  /**
   * Accepts an already-built presenter and applies the same null check as get().
   */
  public static PlaylistMvpPresenter<PlaylistMvpView> proxyProvidePlaylistPresenter(
      ActivityModule instance, PlaylistPresenter<PlaylistMvpView> presenter) {
    return Preconditions.checkNotNull(
        instance.providePlaylistPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
