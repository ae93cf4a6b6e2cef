/*
 * Track row callbacks: a click delivers a QueueManager and the view, and the more action delivers
 * a Track, a dialog type and a playlist id.
 */
package unlimited.universal.music.listener;

import android.view.View;

import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.playback.control.QueueManager;

public interface OnTrackListener {
    void onTrackClick(QueueManager queueManager, View view);

    void onMoreClick(Track track, String typeDialog, String playlistId);
}
