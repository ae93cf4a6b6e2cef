package unlimited.universal.music.utils;

import unlimited.universal.music.data.network.AppApiHelper;

/**
 * Conversions between the web API's urns and URLs and what the app stores and plays.
 */
public final class MapperUtils {

    private static final String PNG = ".png";
    private static final String JSON = ".json";

    private MapperUtils() {
    }

    /**
     * The id part of an urn: the text after the last ':' (e.g. "a:tracks:123" gives "123"). A
     * bare id comes back unchanged; null gives null.
     */
    public static String convertToId(String urn) {
        if (urn == null) return null;
        return urn.substring(urn.lastIndexOf(':') + 1);
    }

    /**
     * The playable URL of a track: the API stream URL with the client id added as the
     * {@code client_id} query parameter. Null gives null.
     */
    public static String convertToStream(String streamUrl, String clientId) {
        if (streamUrl == null) return null;
        char separator = streamUrl.indexOf('?') >= 0 ? '&' : '?';
        return streamUrl + separator + "client_id=" + (clientId == null ? "" : clientId);
    }

    /**
     * The playable URL of a track known only by its urn (genre charts carry no stream URL):
     * {@code <base URL>streams/<id>?client_id=<clientId>}. Null urn gives null.
     */
    public static String convertToStreamGenre(String urn, String clientId) {
        if (urn == null) return null;
        return AppApiHelper.baseUrl() + "streams/" + convertToId(urn)
                + "?client_id=" + (clientId == null ? "" : clientId);
    }

    /**
     * The URL of a track's waveform data: its waveform image URL ({@code .../<id>.png}) with the
     * ".png" ending replaced by ".json". Other URLs come back unchanged; null gives null.
     */
    public static String convertToWaveForm(String waveformUrl) {
        if (waveformUrl == null) return null;
        if (waveformUrl.toLowerCase().endsWith(PNG)) {
            return waveformUrl.substring(0, waveformUrl.length() - PNG.length()) + JSON;
        }
        return waveformUrl;
    }
}
