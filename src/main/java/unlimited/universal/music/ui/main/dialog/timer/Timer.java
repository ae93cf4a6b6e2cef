/*
 * Schedules and cancels an exact wake-up alarm that sends MusicPlaybackService its stop action,
 * and turns "mm:ss" or "h:mm:ss" text into seconds. setTimer and cancelTimer build the same
 * service intent, action and request code, so cancelTimer can find the alarm setTimer set.
 * parseTime throws on bad input, and parseTimeStringToSeconds wraps it to return 0 instead.
 */
package unlimited.universal.music.ui.main.dialog.timer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unlimited.universal.music.playback.service.MusicPlaybackService;

public class Timer {
    private static final String TAG = "Timer";

    /**
     * time is an absolute wall-clock instant in milliseconds, as RTC_WAKEUP expects. Any earlier
     * alarm for this intent is cancelled first, so only one stop is pending. For time = now +
     * 90000 the log shows 90.
     */
    public static void setTimer(Context context, long time) {
        Intent intent = new Intent(context, MusicPlaybackService.class);
        intent.setAction(MusicPlaybackService.ACTION_STOP);
        PendingIntent pendingIntent = PendingIntent.getService(context, 123, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        long timeRemaining = (time - System.currentTimeMillis()) / 1000;
        Log.i(TAG, "setTimer: " + timeRemaining);
    }

    public static void cancelTimer(Context context) {
        Intent intent = new Intent(context, MusicPlaybackService.class);
        intent.setAction(MusicPlaybackService.ACTION_STOP);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The intent matches the one built in setTimer, so AlarmManager.cancel removes that alarm;
        // the PendingIntent itself is then cancelled too.
        PendingIntent pendingIntent = PendingIntent.getService(context, 123, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
        Log.i(TAG, "cancelTimer: ");
    }

    public static long parseTime(String str) throws NumberFormatException {
        if (str == null) {
            throw new NumberFormatException("parseTimeString null str");
        }
        if (str.isEmpty()) {
            throw new NumberFormatException("parseTimeString empty str");
        }
        int hour = 0, second = 0, minute = 0;
        String[] splits = str.split(":");
        // Two parts are read as minutes:seconds and three as hours:minutes:seconds. Any other
        // count, such as a lone number, throws, and non-digit parts make Integer.parseInt throw
        // the same exception type.
        switch (splits.length) {
            case 2:
                minute = Integer.parseInt(splits[0]);
                second = Integer.parseInt(splits[1]);
                break;
            case 3:
                hour = Integer.parseInt(splits[0]);
                minute = Integer.parseInt(splits[1]);
                second = Integer.parseInt(splits[2]);
                break;
            default:
                throw new NumberFormatException("parseTimeString failed:" + str);
        }
        // Minutes and seconds are accepted from 0 to 60 inclusive; hours have no upper bound.
        if (minute < 0 || minute > 60 || second < 0 || second > 60 || hour < 0) {
            throw new NumberFormatException("parseTimeString range error:" + str);
        }
        // "1:02:03" gives 3600 + 120 + 3 = 3723; "05:30" gives 330.
        return hour * 3600 + minute * 60 + second;
    }

    /**
     * Null, empty or malformed text all return 0, so a caller cannot tell a failure from "0:00".
     */
    public static long parseTimeStringToSeconds(String time) {
        try {
            return parseTime(time);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
