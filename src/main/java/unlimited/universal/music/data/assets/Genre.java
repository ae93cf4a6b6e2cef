package unlimited.universal.music.data.assets;

/**
 * A genre of assets/json/genres.json; selected is 1 for the one shown, else 0.
 */
public class Genre {

    private String name;
    private String alias;
    private int selected;

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
