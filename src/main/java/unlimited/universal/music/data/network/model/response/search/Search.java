package unlimited.universal.music.data.network.model.response.search;

import java.util.List;

/**
 * Response of search: one page of matching tracks.
 */
public class Search {

    private List<Collection> collection;

    public List<Collection> getCollection() {
        return collection;
    }
}
