package unlimited.universal.music.data.network.model.response.genre;

import java.util.List;

/**
 * Response of getGenres: the trending tracks of one genre.
 */
public class GenreDetail {

    private List<Collection> collection;

    public List<Collection> getCollection() {
        return collection;
    }
}
