package unlimited.universal.music.data.network.model.response.chart;

import unlimited.universal.music.data.network.model.response.playlist.Tracks;

/**
 * Response of getPlaylistChart: the tracks of one chart, in the same shape as a playlist's.
 */
public class DiscoveryChart {

    private Tracks tracks;

    public Tracks getTracks() {
        return tracks;
    }
}
