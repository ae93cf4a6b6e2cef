package unlimited.universal.music.data.network.model.response.genre;

import com.google.gson.annotations.SerializedName;

import unlimited.universal.music.data.network.model.response.playlist.User;

/**
 * A track of a genre chart. Unlike playlist tracks it carries a numeric id, a plain artwork URL and
 * no stream URL.
 */
public class Track {

    private Long id;

    @SerializedName("artwork_url")
    private String artworkUrl;

    /** Milliseconds. */
    private Integer duration;

    private String urn;

    private String title;

    @SerializedName("playback_count")
    private Integer playbackCount;

    @SerializedName("waveform_url")
    private String waveformUrl;

    private User user;

    public Long getId() {
        return id;
    }

    public String getArtworkUrl() {
        return artworkUrl;
    }

    /** Duration in milliseconds. */
    public Integer getDuration() {
        return duration;
    }

    public String getUrn() {
        return urn;
    }

    public String getTitle() {
        return title;
    }

    public Integer getPlaybackCount() {
        return playbackCount;
    }

    public String getWaveformUrl() {
        return waveformUrl;
    }

    public User getUser() {
        return user;
    }
}
