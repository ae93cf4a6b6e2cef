package unlimited.universal.music.data.network.model.response.search;

/**
 * Embedded objects of a track: its statistics and its uploader.
 */
public class Embedded {

    private Stats stats;

    private User user;

    public Stats getStats() {
        return stats;
    }

    public User getUser() {
        return user;
    }
}
