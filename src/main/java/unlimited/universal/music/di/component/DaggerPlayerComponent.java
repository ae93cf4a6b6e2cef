/*
 * Implements PlayerComponent, whose job is to give MusicPlaybackService its PlaybackManager.
 * Builder requires both a PlaybackModule and a built ApplicationComponent. initialize then wires
 * Context, Playback and PlaybackManager providers from the module, and DoubleCheck caches each for
 * this component's life. The mapper and DataManager are not built here: two small adapter classes
 * forward get() to the ApplicationComponent's provision methods. These objects are therefore
 * shared with whatever that component caches.
 */
package unlimited.universal.music.di.component;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.mapper.Mapper;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.di.module.PlaybackModule;
import unlimited.universal.music.di.module.PlaybackModule_ContextFactory;
import unlimited.universal.music.di.module.PlaybackModule_PlaybackFactory;
import unlimited.universal.music.di.module.PlaybackModule_PlaybackManagerFactory;
import unlimited.universal.music.playback.PlaybackManager;
import unlimited.universal.music.playback.control.Playback;
import unlimited.universal.music.playback.service.MusicPlaybackService;
import unlimited.universal.music.playback.service.MusicPlaybackService_MembersInjector;

public final class DaggerPlayerComponent implements PlayerComponent {
  /**
   * Context here comes from PlaybackModule, not from ApplicationComponent.context().
   */
  private Provider<Context> contextProvider;

  private Provider<Playback> playbackProvider;

  /**
   * Adapter fields, not cached here; every get() asks the ApplicationComponent, whose own
   * DoubleCheck returns the same instance each time.
   */
  private ApplicationComponentMapperProvider mapperProvider;

  private ApplicationComponentDataManagerProvider getDataManagerProvider;

  private Provider<PlaybackManager> playbackManagerProvider;

  private DaggerPlayerComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
     return new Builder();
  }

  /**
   * contextProvider and playbackProvider are set first because later factories capture them.
   * PlaybackManager is wired last because it takes all four providers.
   */
  private void initialize(final Builder builder) {  
    this.contextProvider = DoubleCheck.provider(PlaybackModule_ContextFactory.create(builder.playbackModule));
    this.playbackProvider = DoubleCheck.provider(PlaybackModule_PlaybackFactory.create(builder.playbackModule, contextProvider));
    this.mapperProvider = new ApplicationComponentMapperProvider(builder.applicationComponent);
    this.getDataManagerProvider = new ApplicationComponentDataManagerProvider(builder.applicationComponent);
    this.playbackManagerProvider = DoubleCheck.provider(PlaybackModule_PlaybackManagerFactory.create(builder.playbackModule, playbackProvider, mapperProvider, getDataManagerProvider, contextProvider));
  }

  @Override
  public void inject(MusicPlaybackService service) {  
    injectMusicPlaybackService(service);
  }

  /**
   * The first call builds the PlaybackManager, pulling Playback, mapper, DataManager and Context.
   * Any later injection through this same component gets that same manager.
   */
  private MusicPlaybackService injectMusicPlaybackService(MusicPlaybackService instance) {  
    MusicPlaybackService_MembersInjector.injectMPlaybackManager(instance, playbackManagerProvider.get());
    return instance;
  }

  public static final class Builder {
    private PlaybackModule playbackModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * Neither input has a default, so omitting either one throws IllegalStateException naming the
     * missing type.
     */
    public PlayerComponent build() {  
      if (playbackModule == null) {
        throw new IllegalStateException(PlaybackModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayerComponent(this);
    }

    public Builder playbackModule(PlaybackModule playbackModule) {  
      this.playbackModule = Preconditions.checkNotNull(playbackModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Bridges the parent's mapper() into the Provider interface that PlaybackModule's factory
   * expects.
   */
  private static class ApplicationComponentMapperProvider implements Provider<Mapper<MediaMetadataCompat, Track>> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentMapperProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    /**
     * A null mapper from the parent fails here with NullPointerException rather than later inside
     * PlaybackManager.
     */
    @Override
    public Mapper<MediaMetadataCompat, Track> get() {  
      return Preconditions.checkNotNull(applicationComponent.mapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentDataManagerProvider implements Provider<DataManager> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentDataManagerProvider(ApplicationComponent applicationComponent) {  
      this.applicationComponent = applicationComponent;
    }

    /**
     * Same null check for DataManager, applied on every get().
     */
    @Override
    public DataManager get() {  
      return Preconditions.checkNotNull(applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
