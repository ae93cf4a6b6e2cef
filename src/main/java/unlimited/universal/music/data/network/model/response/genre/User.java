package unlimited.universal.music.data.network.model.response.genre;

/**
 * Uploader of a track.
 */
public class User {

    private String username;

    public String getUsername() {
        return username;
    }
}
