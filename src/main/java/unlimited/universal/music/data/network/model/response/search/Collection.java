package unlimited.universal.music.data.network.model.response.search;

/**
 * One search result, wrapping a track.
 */
public class Collection {

    private Track track;

    public Track getTrack() {
        return track;
    }
}
