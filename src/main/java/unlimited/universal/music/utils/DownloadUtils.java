/*
 * downloadTrack works out the folder on the caller's thread, then queues the download on one
 * shared background thread. Downloads therefore run one at a time, in call order. A track counts
 * as downloaded only when a regular file named exactly by its id exists.
 */
package unlimited.universal.music.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps downloaded tracks in one folder, one file per track id.
 */
public final class DownloadUtils {

    private static final String TAG = "DownloadUtils";
    /**
     * One thread means two requests for the same id never write the same .part file at once. The
     * second request finds the finished file and returns, or retries if the first one failed.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private DownloadUtils() {
    }

    public static String getRootDirPath(Context context) {
        return new File(context.getApplicationContext().getFilesDir(), "tracks").getAbsolutePath();
    }

    /**
     * The downloaded file of the track, or null when it has not been downloaded.
     */
    public static File checkTrackExists(String rootDir, String trackId) {
        File file = new File(rootDir, trackId);
        return file.isFile() ? file : null;
    }

    /**
     * Saves the stream in the background. It is written under a temporary name and renamed when
     * complete, so a partial download is never found by checkTrackExists.
     */
    public static void downloadTrack(Context context, String trackId, String streamUrl) {
        String rootDir = getRootDirPath(context);
        EXECUTOR.execute(() -> {
            // Checked again on the worker, because a download queued earlier may have produced the
            // file by now.
            if (checkTrackExists(rootDir, trackId) != null) {
                return;
            }
            File dir = new File(rootDir);
            File part = new File(dir, trackId + ".part");
            HttpURLConnection connection = null;
            try {
                // The mkdirs result is ignored. If the folder can't be made, opening the .part
                // file throws and the catch handles it.
                dir.mkdirs();
                connection = (HttpURLConnection) new URL(streamUrl).openConnection();
                // Any status other than 200 is logged and nothing is written.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.i(TAG, "downloadTrack: " + connection.getResponseCode() + " " + streamUrl);
                    return;
                }
                // Both streams close before the rename, so the renamed file holds every byte that
                // was read.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                // If the rename fails, the .part file is left in place.
                if (!part.renameTo(new File(dir, trackId))) {
                    Log.i(TAG, "downloadTrack: rename failed " + trackId);
                }
            } catch (Exception e) {
                Log.i(TAG, "downloadTrack: " + e);
                // Removes a partial file after any failure, including a connection that breaks
                // partway through the copy.
                part.delete();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
