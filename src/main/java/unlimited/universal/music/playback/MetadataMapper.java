/*
 * Converts between the app's Track model and media-session metadata in both directions, and is
 * marked @Singleton for injection. map writes seven Track fields under standard metadata keys, and
 * reverse reads those same seven keys back into a new Track. Both directions turn a null input
 * into a null output. Track fields that map does not write, such as the permalink or playback
 * count, come back from reverse holding whatever a new Track holds by default.
 */
package unlimited.universal.music.playback;

import android.support.v4.media.MediaMetadataCompat;

import javax.inject.Inject;
import javax.inject.Singleton;

import unlimited.universal.music.data.mapper.Mapper;
import unlimited.universal.music.data.realm.model.Track;

@Singleton
public class MetadataMapper extends Mapper<MediaMetadataCompat, Track> {

    @Inject
    public MetadataMapper() {
    }

    @Override
    public MediaMetadataCompat map(Track input) {
        if (input == null) {
            return null;
        } else {
            return new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, input.getArtworkUrl())
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, input.getTitle())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, input.getUserName())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, Long.parseLong(String.valueOf(input.getDuration())))
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, input.getStreamUrl())
                    .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, input.getWaveformUrl())
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, input.getId()).build();
        }
    }

    @Override
    public Track reverse(MediaMetadataCompat input) {
        if (input == null) {
            return null;
        } else {
            Track track = new Track();
            track.setUserName(input.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
            track.setArtworkUrl(input.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI));
            track.setDuration(Integer.parseInt(String.valueOf(input.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))));
            track.setStreamUrl(input.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
            track.setId(input.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
            // ART_URI carries the waveform URL and ALBUM_ART_URI carries the artwork URL, so each
            // URL returns to its own field on the round trip.
            track.setWaveformUrl(input.getString(MediaMetadataCompat.METADATA_KEY_ART_URI));
            track.setTitle(input.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
            return track;
        }
    }
}
