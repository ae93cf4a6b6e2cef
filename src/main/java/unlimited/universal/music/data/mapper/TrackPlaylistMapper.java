/*
 * Converts a playlist response Collection straight into a local Track. The id comes from its urn,
 * and the stream URL comes from its stream URL plus the client id given at construction.
 */
package unlimited.universal.music.data.mapper;

import unlimited.universal.music.data.network.model.response.playlist.Collection;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.utils.MapperUtils;

public class TrackPlaylistMapper extends Mapper<Track, Collection> {

    public TrackPlaylistMapper(String clientID) {
        clientId = clientID;
    }

    @Override
    public Track map(Collection collection) {
        // Only a null collection maps to null; unlike the genre and search mappers, there is no
        // nested track to check.
        if (collection == null) return null;

        Track track = new Track();
        // The id is derived from the urn by MapperUtils.convertToId rather than taken as a number.
        track.setId(MapperUtils.convertToId(collection.getUrn()));
        track.setArtworkUrl(collection.getArtworkUrlTemplate());
        track.setDuration(collection.getDuration());
        track.setStreamUrl(MapperUtils.convertToStream(collection.getStreamUrl(), clientId));
        track.setTitle(collection.getTitle());
        // The embedded stats and user must both be present; if either is null, this throws
        // NullPointerException.
        track.setPlaybackCount(collection.getEmbedded().getStats().getPlaybackCount());
        track.setUserName(collection.getEmbedded().getUser().getUsername());
        track.setWaveformUrl(collection.getWaveformUrl());
        return track;
    }

    @Override
    public Collection reverse(Track track) {
        return null;
    }
}
