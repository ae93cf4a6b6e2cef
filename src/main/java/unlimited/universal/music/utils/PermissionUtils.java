package unlimited.universal.music.utils;

import android.os.Build;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * True when the device runs the given API level or a newer one.
     */
    public static boolean checkForVersion(int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }
}
