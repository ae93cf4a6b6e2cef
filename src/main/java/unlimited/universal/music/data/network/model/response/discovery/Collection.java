/*
 * One discovery section as Gson reads it: a wrapper around its card.
 */
package unlimited.universal.music.data.network.model.response.discovery;

import com.google.gson.annotations.SerializedName;

/**
 * One discovery section.
 */
public class Collection {

    /**
     * Stays null when a section has no such key.
     */
    @SerializedName("multiple_content_selection_card")
    private MultipleContentSelectionCard multipleContentSelectionCard;

    public MultipleContentSelectionCard getMultipleContentSelectionCard() {
        return multipleContentSelectionCard;
    }
}
