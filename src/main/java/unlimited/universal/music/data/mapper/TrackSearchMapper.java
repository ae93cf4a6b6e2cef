/*
 * Converts a search response Collection into a local Track using its nested track. The id comes
 * from the urn and the stream URL from the track's stream URL plus the client id given at
 * construction.
 */
package unlimited.universal.music.data.mapper;

import unlimited.universal.music.data.network.model.response.search.Collection;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.utils.MapperUtils;

public class TrackSearchMapper extends Mapper<Track, Collection> {
    public TrackSearchMapper(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public Track map(Collection collection) {
        // A null collection, or one whose nested track is null, yields null, which
        // Mapper.map(List) removes from the result list.
        if (collection == null) return null;

        unlimited.universal.music.data.network.model.response.search.Track track = collection.getTrack();
        if (track == null) return null;

        Track outputTrack = new Track();
        // As in the playlist mapper, the id is derived from the urn by MapperUtils.convertToId.
        outputTrack.setId(MapperUtils.convertToId(track.getUrn()));
        outputTrack.setArtworkUrl(track.getArtworkUrlTemplate());
        outputTrack.setDuration(track.getDuration());
        outputTrack.setStreamUrl(MapperUtils.convertToStream(track.getStreamUrl(), clientId));
        outputTrack.setTitle(track.getTitle());
        // getEmbedded, getStats and getUser must all be non-null; any missing one throws
        // NullPointerException instead of returning null.
        outputTrack.setPlaybackCount(track.getEmbedded().getStats().getPlaybackCount());
        outputTrack.setUserName(track.getEmbedded().getUser().getUsername());
        outputTrack.setWaveformUrl(track.getWaveformUrl());
        return outputTrack;
    }

    @Override
    public Collection reverse(Track track) {
        return null;
    }
}
