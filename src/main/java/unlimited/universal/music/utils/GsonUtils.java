/*
 * Shares one Gson instance; Gson is thread-safe, so any thread may use it.
 */
package unlimited.universal.music.utils;

import com.google.gson.Gson;

public final class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static Gson getInstance() {
        return GSON;
    }
}
