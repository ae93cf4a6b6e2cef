/*
 * Wraps ActivityModule.providePlaylistAdapter as a Factory<PlaylistAdapter>. It has no
 * dependencies besides the module. Both get() and the static proxy call that method and throw on
 * null.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unlimited.universal.music.ui.main.fragment.playlist.PlaylistAdapter;

public final class ActivityModule_ProvidePlaylistAdapterFactory
    implements Factory<PlaylistAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvidePlaylistAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PlaylistAdapter get() {
    // Invoked on every call with no caching here. A null result raises NullPointerException with
    // the given message.
    return Preconditions.checkNotNull(
        module.providePlaylistAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvidePlaylistAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvidePlaylistAdapterFactory(module);
  }

  /**
   * Static shortcut with the same contract as get().
   */
  public static PlaylistAdapter proxyProvidePlaylistAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.providePlaylistAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
