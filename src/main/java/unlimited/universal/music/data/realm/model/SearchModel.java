package unlimited.universal.music.data.realm.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A recent search; saving the same text again only refreshes its time.
 */
public class SearchModel extends RealmObject {

    @PrimaryKey
    private String text;
    private long time;

    public SearchModel() {
    }

    public SearchModel(String text, long time) {
        this.text = text;
        this.time = time;
    }

    public String getText() {
        return text;
    }
}
