/*
 * Converts a genre response Collection into a local Track, taking each field from the nested
 * track. It builds the stream URL from that track's urn and the client id given at construction.
 */
package unlimited.universal.music.data.mapper;

import unlimited.universal.music.data.network.model.response.genre.Collection;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.utils.MapperUtils;

public class TrackGenreMapper extends Mapper<Track, Collection> {

    public TrackGenreMapper(String clientID) {
        clientId = clientID;
    }

    @Override
    public Track map(Collection collection) {
        // A null collection, or one without a nested track, maps to null, and Mapper.map(List)
        // then drops it.
        if (collection == null) return null;

        unlimited.universal.music.data.network.model.response.genre.Track track = collection.getTrack();
        if (track == null) return null;

        Track outputTrack = new Track();
        // The numeric id is stored in string form, so an id of 12345 becomes "12345".
        outputTrack.setId(String.valueOf(track.getId()));
        outputTrack.setArtworkUrl(track.getArtworkUrl());
        outputTrack.setDuration(track.getDuration());
        // The genre path builds the stream URL from the urn, while the other mappers build it from
        // a stream URL field.
        outputTrack.setStreamUrl(MapperUtils.convertToStreamGenre(track.getUrn(), clientId));
        outputTrack.setTitle(track.getTitle());
        outputTrack.setPlaybackCount(track.getPlaybackCount());
        // The nested user must be present; a null user throws NullPointerException here.
        outputTrack.setUserName(track.getUser().getUsername());
        outputTrack.setWaveformUrl(track.getWaveformUrl());
        return outputTrack;
    }

    @Override
    public Collection reverse(Track track) {
        return null;
    }
}
