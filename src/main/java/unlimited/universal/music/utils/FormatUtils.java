/*
 * Shortens counts using Locale.US, so the decimal mark is a dot on every device.
 */
package unlimited.universal.music.utils;

import java.util.Locale;

public final class FormatUtils {

    private FormatUtils() {
    }

    /**
     * A compact count: 950 stays "950", 1234 becomes "1.2K", 3400000 becomes "3.4M".
     */
    public static String format(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            // %.1f rounds, so 999999 gives "1000.0K" rather than "1.0M".
            return String.format(Locale.US, "%.1fK", count / 1000.0);
        }
        return String.format(Locale.US, "%.1fM", count / 1000000.0);
    }
}
