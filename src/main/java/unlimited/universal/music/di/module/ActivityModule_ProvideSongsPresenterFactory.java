/*
 * Produces the songs presenter for injection. get first asks presenterProvider for a concrete
 * SongsPresenter, then passes it to ActivityModule.provideSongsPresenter. That call hands it back
 * under the SongsMvpPresenter interface type, and a null result from the module becomes an
 * exception.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.main.fragment.songs.SongsMvpPresenter;
import unlimited.universal.music.ui.main.fragment.songs.SongsMvpView;
import unlimited.universal.music.ui.main.fragment.songs.SongsPresenter;

public final class ActivityModule_ProvideSongsPresenterFactory implements Factory<SongsMvpPresenter<SongsMvpView>> {
  private final ActivityModule module;

  /**
   * This provider is queried on every get call. Whether each call yields a fresh SongsPresenter
   * therefore depends on how this provider is scoped, not on this factory.
   */
  private final Provider<SongsPresenter<SongsMvpView>> presenterProvider;

  public ActivityModule_ProvideSongsPresenterFactory(ActivityModule module, Provider<SongsPresenter<SongsMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SongsMvpPresenter<SongsMvpView> get() {
    return Preconditions.checkNotNull(module.provideSongsPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideSongsPresenterFactory create(ActivityModule module, Provider<SongsPresenter<SongsMvpView>> presenterProvider) {
    return new ActivityModule_ProvideSongsPresenterFactory(module, presenterProvider);
  }

  /**
   * Takes an already-built presenter, so no provider lookup happens here, only the module call and
   * the null check.
   */
  public static SongsMvpPresenter<SongsMvpView> proxyProvideSongsPresenter(ActivityModule instance, SongsPresenter<SongsMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideSongsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
