package unlimited.universal.music.data.network.model.response.discovery;

import java.util.List;

/**
 * Response of getCategories: the discovery sections, each a titled card of playlists or charts.
 */
public class Discovery {

    private List<Collection> collection;

    public List<Collection> getCollection() {
        return collection;
    }
}
