/*
 * Supplies the Mapper from MediaMetadataCompat to Track. get resolves a MetadataMapper from
 * mapperProvider and passes it to MapperModule.metadataMapper, which returns that same object. A
 * null result, for example from a provider yielding null, raises a NullPointerException.
 */
package unlimited.universal.music.di.module;

import android.support.v4.media.MediaMetadataCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.data.mapper.Mapper;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.playback.MetadataMapper;

public final class MapperModule_MetadataMapperFactory implements Factory<Mapper<MediaMetadataCompat, Track>> {
  private final MapperModule module;

  /**
   * Called on every get, so how many MetadataMapper instances exist depends on this provider's
   * scoping.
   */
  private final Provider<MetadataMapper> mapperProvider;

  public MapperModule_MetadataMapperFactory(MapperModule module, Provider<MetadataMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Mapper<MediaMetadataCompat, Track> get() {
    // The module method adds only the interface type here; the null check is the only behaviour
    // added on top.
    return Preconditions.checkNotNull(module.metadataMapper(mapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapperModule_MetadataMapperFactory create(MapperModule module, Provider<MetadataMapper> mapperProvider) {
    return new MapperModule_MetadataMapperFactory(module, mapperProvider);
  }

  /**
   * Accepts a MetadataMapper directly, bypassing the provider, with the same null check as get.
   */
  public static Mapper<MediaMetadataCompat, Track> proxyMetadataMapper(MapperModule instance, MetadataMapper mapper) {
    return Preconditions.checkNotNull(instance.metadataMapper(mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
