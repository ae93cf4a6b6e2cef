package unlimited.universal.music.data.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The last playing list as Gson JSON. Its key is fixed, so only one is ever stored.
 */
public class TrackPlaylist extends RealmObject {

    @PrimaryKey
    private int id = 0;
    private String playlist;

    public TrackPlaylist() {
    }

    public TrackPlaylist(String playlist) {
        this.playlist = playlist;
    }

    public String getPlaylist() {
        return playlist;
    }
}
