package unlimited.universal.music.data.network.model.response.discovery;

import com.google.gson.annotations.SerializedName;

/**
 * A titled card holding a list of playlists or charts. Titles starting with "Charts:" mark chart
 * cards.
 */
public class MultipleContentSelectionCard {

    private String title;

    @SerializedName("selection_items")
    private SelectionItems selectionItems;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SelectionItems getSelectionItems() {
        return selectionItems;
    }
}
