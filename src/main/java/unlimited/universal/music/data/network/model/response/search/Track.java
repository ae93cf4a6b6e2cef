package unlimited.universal.music.data.network.model.response.search;

import com.google.gson.annotations.SerializedName;

/**
 * A track found by search.
 */
public class Track {

    private String urn;

    @SerializedName("artwork_url_template")
    private String artworkUrlTemplate;

    /** Milliseconds. */
    private Integer duration;

    @SerializedName("stream_url")
    private String streamUrl;

    private String title;

    @SerializedName("_embedded")
    private Embedded embedded;

    @SerializedName("waveform_url")
    private String waveformUrl;

    public String getUrn() {
        return urn;
    }

    /** Artwork URL with a "{size}" placeholder. */
    public String getArtworkUrlTemplate() {
        return artworkUrlTemplate;
    }

    /** Duration in milliseconds. */
    public Integer getDuration() {
        return duration;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getTitle() {
        return title;
    }

    public Embedded getEmbedded() {
        return embedded;
    }

    /** URL of the waveform image; MapperUtils.convertToWaveForm gives the URL of its data. */
    public String getWaveformUrl() {
        return waveformUrl;
    }
}
