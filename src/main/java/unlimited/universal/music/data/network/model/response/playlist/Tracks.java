package unlimited.universal.music.data.network.model.response.playlist;

import java.util.List;

/**
 * The track list of a playlist or chart.
 */
public class Tracks {

    private List<Collection> collection;

    public List<Collection> getCollection() {
        return collection;
    }
}
