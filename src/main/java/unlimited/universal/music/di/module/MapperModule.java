/*
 * Binds MetadataMapper as the Mapper from MediaMetadataCompat to Track. The method returns its
 * argument unchanged, and Singleton keeps one instance per component.
 */
package unlimited.universal.music.di.module;

import android.support.v4.media.MediaMetadataCompat;

import dagger.Provides;

import javax.inject.Singleton;

import unlimited.universal.music.data.mapper.Mapper;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.playback.MetadataMapper;

@dagger.Module
public class MapperModule {

  @Provides
  @Singleton
  Mapper<MediaMetadataCompat, Track> metadataMapper(MetadataMapper mapper) { return mapper; }
}
