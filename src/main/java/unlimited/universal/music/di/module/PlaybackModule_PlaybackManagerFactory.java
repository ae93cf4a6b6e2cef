/*
 * Supplies the PlaybackManager binding. get resolves four dependencies from their providers
 * (playback, mapper, data manager, context) and passes them in that order to
 * PlaybackModule.playbackManager. The module method then constructs the manager. A null result
 * raises a NullPointerException instead of being injected.
 */
package unlimited.universal.music.di.module;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.mapper.Mapper;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.playback.PlaybackManager;
import unlimited.universal.music.playback.control.Playback;

public final class PlaybackModule_PlaybackManagerFactory implements Factory<PlaybackManager> {
  private final PlaybackModule module;

  /**
   * Source of the Playback argument; each get call asks it again, so sharing depends on its scope.
   */
  private final Provider<Playback> playbackProvider;

  /**
   * Supplies the Mapper from MediaMetadataCompat to Track that PlaybackManager receives.
   */
  private final Provider<Mapper<MediaMetadataCompat, Track>> mapperProvider;

  /**
   * Supplies the DataManager handed to the manager.
   */
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Supplies the Context handed to the manager, alongside the Playback built from a context.
   */
  private final Provider<Context> contextProvider;

  public PlaybackModule_PlaybackManagerFactory(PlaybackModule module, Provider<Playback> playbackProvider, Provider<Mapper<MediaMetadataCompat, Track>> mapperProvider, Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.playbackProvider = playbackProvider;
    this.mapperProvider = mapperProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaybackManager get() {
    // Arguments are resolved left to right: playback, mapper, dataManager, then context. If any
    // provider throws, the module method is never called. Each call builds a new PlaybackManager
    // unless the factory is wrapped by a caching provider.
    return Preconditions.checkNotNull(module.playbackManager(playbackProvider.get(), mapperProvider.get(), dataManagerProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PlaybackModule_PlaybackManagerFactory create(PlaybackModule module, Provider<Playback> playbackProvider, Provider<Mapper<MediaMetadataCompat, Track>> mapperProvider, Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    return new PlaybackModule_PlaybackManagerFactory(module, playbackProvider, mapperProvider, dataManagerProvider, contextProvider);
  }

  /**
   * Static path taking all four dependencies ready-made, so no providers are consulted; it keeps
   * the same null check.
   */
  public static PlaybackManager proxyPlaybackManager(PlaybackModule instance, Playback playback, Mapper<MediaMetadataCompat, Track> mapper, DataManager dataManager, Context context) {
    return Preconditions.checkNotNull(instance.playbackManager(playback, mapper, dataManager, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
