/*
 * Supplies the Playback binding. get resolves a Context from contextProvider and calls
 * PlaybackModule.playback with it, rejecting a null result with a NullPointerException.
 */
package unlimited.universal.music.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.playback.control.Playback;

public final class PlaybackModule_PlaybackFactory implements Factory<Playback> {
  private final PlaybackModule module;

  /**
   * Fetched each time get runs. In PlaybackModule the Context binding is PlayerScope-scoped, but
   * this factory does not rely on that.
   */
  private final Provider<Context> contextProvider;

  public PlaybackModule_PlaybackFactory(PlaybackModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Playback get() {
    // Every get call runs playback again, which creates a new WifiLock and Playback. Reuse only
    // comes from a caching wrapper around this factory.
    return Preconditions.checkNotNull(module.playback(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlaybackModule_PlaybackFactory create(PlaybackModule module, Provider<Context> contextProvider) {
    return new PlaybackModule_PlaybackFactory(module, contextProvider);
  }

  /**
   * Takes the Context directly, with the same null check as get.
   */
  public static Playback proxyPlayback(PlaybackModule instance, Context context) {
    return Preconditions.checkNotNull(instance.playback(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
