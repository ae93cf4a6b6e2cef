package unlimited.universal.music.data.network.model.response.playlist;

/**
 * Response of getPlaylist: the tracks of one playlist.
 */
public class DiscoveryDetail {

    private Tracks tracks;

    public Tracks getTracks() {
        return tracks;
    }
}
