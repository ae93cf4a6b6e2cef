package unlimited.universal.music.data.network.model.response.search;

/**
 * A track found by search: the same fields as a playlist's track.
 */
public class Track extends unlimited.universal.music.data.network.model.response.playlist.Collection {
}
