/*
 * Reads the width in pixels from the current display metrics, so it changes with orientation.
 */
package unlimited.universal.music.utils;

import android.content.Context;

public final class DeviceDimensionsHelper {

    private DeviceDimensionsHelper() {
    }

    /**
     * Screen width in pixels.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
