/*
 * Builds PlaybackManager instances for injection from four providers, one for each constructor
 * argument. Each get() asks every provider for a value and passes the values in constructor order
 * (playback, mapper, data manager, context), so every call yields a new manager.
 */
package unlimited.universal.music.playback;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import dagger.internal.Factory;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.mapper.Mapper;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.playback.control.Playback;

public final class PlaybackManager_Factory implements Factory<PlaybackManager> {
    private final Provider<Playback> playbackProvider;

    private final Provider<Mapper<MediaMetadataCompat, Track>> mapperProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<Context> contextProvider;

    public PlaybackManager_Factory(Provider<Playback> playbackProvider,
            Provider<Mapper<MediaMetadataCompat, Track>> mapperProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<Context> contextProvider) {
        this.playbackProvider = playbackProvider;
        this.mapperProvider = mapperProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * The providers are read on each call rather than when the factory is created, so the new
     * manager receives whatever each provider returns at that moment.
     */
    @Override public PlaybackManager get() {
        return new PlaybackManager(
                playbackProvider.get(), mapperProvider.get(), dataManagerProvider.get(), contextProvider.get());
    }

    /**
     * This static entry point returns a new factory on each call, whereas MetadataMapper_Factory
     * shares a single instance.
     */
    public static PlaybackManager_Factory create(Provider<Playback> playbackProvider,
            Provider<Mapper<MediaMetadataCompat, Track>> mapperProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<Context> contextProvider) {
        return new PlaybackManager_Factory(playbackProvider, mapperProvider, dataManagerProvider, contextProvider);
    }
}
