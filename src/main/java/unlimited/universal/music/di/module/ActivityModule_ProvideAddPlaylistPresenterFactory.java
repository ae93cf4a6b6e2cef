/*
 * Supplies the AddPlaylistMvpPresenter binding in two steps. A Provider first yields the concrete
 * AddPlaylistPresenter, and then ActivityModule.provideAddPlaylistPresenter turns it into the
 * interface-typed result. The module and provider are fixed at construction, and get() repeats
 * both steps on every call. The static proxy makes the same null-checked module call for callers
 * that already have a presenter.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistMvpPresenter;
import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistMvpView;
import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistPresenter;

public final class ActivityModule_ProvideAddPlaylistPresenterFactory
    implements Factory<AddPlaylistMvpPresenter<AddPlaylistMvpView>> {
  private final ActivityModule module;

  /**
   * Nothing is requested from this provider until get() runs.
   */
  private final Provider<AddPlaylistPresenter<AddPlaylistMvpView>> presenterProvider;

  public ActivityModule_ProvideAddPlaylistPresenterFactory(
      ActivityModule module,
      Provider<AddPlaylistPresenter<AddPlaylistMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddPlaylistMvpPresenter<AddPlaylistMvpView> get() {
    // The presenter is resolved first and then passed to the module. If the module returns null,
    // the call fails with NullPointerException carrying the message below rather than handing null
    // to an injection site.
    return Preconditions.checkNotNull(
        module.provideAddPlaylistPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that a component can use to wire this factory with its module and presenter
   * provider.
   */
  public static ActivityModule_ProvideAddPlaylistPresenterFactory create(
      ActivityModule module,
      Provider<AddPlaylistPresenter<AddPlaylistMvpView>> presenterProvider) {
    return new ActivityModule_ProvideAddPlaylistPresenterFactory(module, presenterProvider);
  }

  public static AddPlaylistMvpPresenter<AddPlaylistMvpView> proxyProvideAddPlaylistPresenter(
      ActivityModule instance, AddPlaylistPresenter<AddPlaylistMvpView> presenter) {
    return Preconditions.checkNotNull(
        instance.provideAddPlaylistPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
