package unlimited.universal.music.data.network.model.response.discovery;

import java.util.List;

/**
 * The items of a discovery card.
 */
public class SelectionItems {

    private List<Collection_> collection;

    public List<Collection_> getCollection() {
        return collection;
    }
}
