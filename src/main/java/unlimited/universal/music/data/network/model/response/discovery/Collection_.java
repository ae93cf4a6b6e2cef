/*
 * A playlist or chart entry of a discovery card, filled by Gson and carried in screen arguments as
 * a Parcelable.
 */
package unlimited.universal.music.data.network.model.response.discovery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One playlist or chart of a discovery card. Parcelable, as screens pass it in their arguments.
 */
public class Collection_ implements Parcelable {

    private String urn;

    @SerializedName("artwork_url_template")
    private String artworkUrlTemplate;

    @SerializedName("short_title")
    private String shortTitle;

    @SerializedName("short_subtitle")
    private String shortSubtitle;

    private Integer count;

    /**
     * Gson builds instances through this no-argument constructor.
     */
    public Collection_() {
    }

    protected Collection_(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them; swapping two lines
        // would mix up the values.
        urn = in.readString();
        artworkUrlTemplate = in.readString();
        shortTitle = in.readString();
        shortSubtitle = in.readString();
        // readValue with writeValue keeps a null count as null, which readInt would not do.
        count = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild the object when the arguments are read back.
     */
    public static final Creator<Collection_> CREATOR = new Creator<Collection_>() {
        @Override
        public Collection_ createFromParcel(Parcel in) {
            return new Collection_(in);
        }

        @Override
        public Collection_[] newArray(int size) {
            return new Collection_[size];
        }
    };

    public String getUrn() {
        return urn;
    }

    /** Artwork URL with a "{size}" placeholder. */
    public String getArtworkUrlTemplate() {
        return artworkUrlTemplate;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getShortSubtitle() {
        return shortSubtitle;
    }

    /** Number of tracks. */
    public Integer getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        // Zero: the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urn);
        dest.writeString(artworkUrlTemplate);
        dest.writeString(shortTitle);
        dest.writeString(shortSubtitle);
        dest.writeValue(count);
    }
}
