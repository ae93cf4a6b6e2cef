package unlimited.universal.music.data.model;

/**
 * A user playlist as a row of the add-to-playlist dialog, unchecked at first.
 */
public class PlaylistChecked {

    private final String id;
    private final String title;
    private boolean checked;

    public PlaylistChecked(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
