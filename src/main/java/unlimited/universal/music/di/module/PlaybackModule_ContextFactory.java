/*
 * Wraps PlaybackModule.context so the Dagger component can inject a Context into the playback
 * graph. get and the static proxy both call the module and turn a null into NullPointerException.
 */
package unlimited.universal.music.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaybackModule_ContextFactory implements Factory<Context> {
  private final PlaybackModule module;

  public PlaybackModule_ContextFactory(PlaybackModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.context(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlaybackModule_ContextFactory create(PlaybackModule module) {
    return new PlaybackModule_ContextFactory(module);
  }

  public static Context proxyContext(PlaybackModule instance) {
    return Preconditions.checkNotNull(instance.context(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
