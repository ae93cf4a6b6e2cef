/*
 * Play statistics of a track, as read by Gson from its embedded stats.
 */
package unlimited.universal.music.data.network.model.response.playlist;

import com.google.gson.annotations.SerializedName;

/**
 * Statistics of a track.
 */
public class Stats {

    /**
     * Null when the response has no playback count.
     */
    @SerializedName("playback_count")
    private Integer playbackCount;

    public Integer getPlaybackCount() {
        return playbackCount;
    }
}
