/*
 * Realm entity for one track, also passed between Android components as a Parcelable. The full
 * constructor sets every field. The Parcel constructor feeds it values read in the order
 * writeToParcel writes them, and CREATOR hands Android that constructor. The remaining methods are
 * plain accessors over the stored fields.
 */
package unlimited.universal.music.data.realm.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One track. A stored track is shared by every playlist that holds it; duration is in
 * milliseconds and the artwork URL may hold a "{size}" template.
 */
public class Track extends RealmObject implements Parcelable {

    /**
     * Primary key, so at most one stored Track has a given id.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String artworkUrl;
    private String permalinkUrl;
    private String waveformUrl;
    private String streamUrl;
    private String userName;
    /**
     * The three counts are boxed Integer so they can be null; they are parcelled with writeValue
     * and readValue, which carry null, unlike writeInt.
     */
    private Integer duration;
    private Integer playbackCount;
    private Integer favoritings_count;
    /**
     * When the track was last added to History; the history sort key.
     */
    private long lastModified;

    /**
     * Realm requires this no-argument constructor.
     */
    public Track() {
    }

    /**
     * Takes every field in declaration order; the Parcel constructor relies on this parameter
     * order.
     */
    public Track(String id, String title, String artworkUrl, String permalinkUrl, String waveformUrl,
                 String streamUrl, String userName, Integer duration, Integer playbackCount,
                 Integer favoritings_count, long lastModified) {
        this.id = id;
        this.title = title;
        this.artworkUrl = artworkUrl;
        this.permalinkUrl = permalinkUrl;
        this.waveformUrl = waveformUrl;
        this.streamUrl = streamUrl;
        this.userName = userName;
        this.duration = duration;
        this.playbackCount = playbackCount;
        this.favoritings_count = favoritings_count;
        this.lastModified = lastModified;
    }

    protected Track(Parcel in) {
        // Java evaluates arguments left to right, so the reads happen in parameter order: seven
        // strings, three Integers, then the long. This must mirror writeToParcel exactly; adding a
        // field in only one of the two places shifts every later value, for example putting the
        // user name into streamUrl.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), (Integer) in.readValue(Integer.class.getClassLoader()),
                (Integer) in.readValue(Integer.class.getClassLoader()),
                (Integer) in.readValue(Integer.class.getClassLoader()), in.readLong());
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(artworkUrl);
        dest.writeString(permalinkUrl);
        dest.writeString(waveformUrl);
        dest.writeString(streamUrl);
        dest.writeString(userName);
        // writeValue tags each value with its type, so a null Integer reads back as null rather
        // than 0.
        dest.writeValue(duration);
        dest.writeValue(playbackCount);
        dest.writeValue(favoritings_count);
        // Written raw as a primitive and always last, matching the final readLong in the Parcel
        // constructor.
        dest.writeLong(lastModified);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtworkUrl() {
        return artworkUrl;
    }

    public void setArtworkUrl(String artworkUrl) {
        this.artworkUrl = artworkUrl;
    }

    public String getPermalinkUrl() {
        return permalinkUrl;
    }

    public void setPermalinkUrl(String permalinkUrl) {
        this.permalinkUrl = permalinkUrl;
    }

    public String getWaveformUrl() {
        return waveformUrl;
    }

    public void setWaveformUrl(String waveformUrl) {
        this.waveformUrl = waveformUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getPlaybackCount() {
        return playbackCount;
    }

    public void setPlaybackCount(Integer playbackCount) {
        this.playbackCount = playbackCount;
    }

    public Integer getFavoritings_count() {
        return favoritings_count;
    }

    public void setFavoritings_count(Integer favoritings_count) {
        this.favoritings_count = favoritings_count;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
