/*
 * Lets a Dagger component obtain AddPlaylistAdapter instances by calling
 * ActivityModule.provideAddPlaylistAdapter. The module is captured once at construction. Both
 * get() and the static proxy call that module method and refuse a null result.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistAdapter;

public final class ActivityModule_ProvideAddPlaylistAdapterFactory
    implements Factory<AddPlaylistAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideAddPlaylistAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AddPlaylistAdapter get() {
    // Each call runs the module method again, and this factory keeps nothing between calls. If the
    // module returns null, checkNotNull throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideAddPlaylistAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideAddPlaylistAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAddPlaylistAdapterFactory(module);
  }

  /**
   * Skips the factory object for callers that already hold a module instance, applying the same
   * null check as get().
   */
  public static AddPlaylistAdapter proxyProvideAddPlaylistAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddPlaylistAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
