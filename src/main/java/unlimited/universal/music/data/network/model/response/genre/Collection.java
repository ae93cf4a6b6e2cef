package unlimited.universal.music.data.network.model.response.genre;

/**
 * One entry of a genre chart, wrapping a track.
 */
public class Collection {

    private Track track;

    public Track getTrack() {
        return track;
    }
}
