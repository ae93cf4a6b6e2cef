/*
 * Realm entity for one playlist that can also be passed between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them
 * and rebuilds the tracks into a new RealmList. CREATOR is the hook Android uses to reach that
 * constructor.
 */
package unlimited.universal.music.data.realm.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A playlist: History and Favorite have fixed ids and userCreated false; the user's own have
 * UUIDs and userCreated true.
 */
public class PlaylistModel extends RealmObject implements Parcelable {

    /**
     * Primary key, so at most one stored playlist has a given id.
     */
    @PrimaryKey
    private String playlistId;
    private String title;
    private boolean userCreated;
    private RealmList<Track> tracks;
    private long lastModified;
    /**
     * The playlist's own artwork URL; empty when it has none.
     */
    private String displayArtwork;

    /**
     * Realm needs a public no-argument constructor to instantiate stored objects.
     */
    public PlaylistModel() {
    }

    protected PlaylistModel(Parcel in) {
        playlistId = in.readString();
        title = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        userCreated = in.readByte() != 0;
        tracks = new RealmList<>();
        // createTypedArrayList rebuilds each track through Track.CREATOR; the new RealmList is not
        // attached to any Realm until the model is saved.
        tracks.addAll(in.createTypedArrayList(Track.CREATOR));
        lastModified = in.readLong();
        displayArtwork = in.readString();
    }

    public static final Creator<PlaylistModel> CREATOR = new Creator<PlaylistModel>() {
        @Override
        public PlaylistModel createFromParcel(Parcel in) {
            return new PlaylistModel(in);
        }

        @Override
        public PlaylistModel[] newArray(int size) {
            return new PlaylistModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playlistId);
        dest.writeString(title);
        dest.writeByte((byte) (userCreated ? 1 : 0));
        // writeTypedList runs each Track's writeToParcel in turn; these writes must keep the same
        // order as the reads in the Parcel constructor, or every later field lands in the wrong
        // slot.
        dest.writeTypedList(tracks);
        dest.writeLong(lastModified);
        dest.writeString(displayArtwork);
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isUserCreated() {
        return userCreated;
    }

    public void setUserCreated(boolean userCreated) {
        this.userCreated = userCreated;
    }

    public RealmList<Track> getTracks() {
        return tracks;
    }

    public void setTracks(RealmList<Track> tracks) {
        this.tracks = tracks;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getDisplayArtwork() {
        return displayArtwork;
    }
}
