/*
 * Single event sink: callers pass one of the integer codes declared here, plus a view, a payload
 * object, and dialog-type and playlist-id strings. Every code is distinct, so one switch can tell
 * the events apart.
 */
package unlimited.universal.music.listener;

import android.view.View;

public interface OnEventController {

    int EVENT_TRACK_CLICK = 1001;
    int EVENT_TRACK_CLICK_PANEL_EXPANDED = 1002;
    int EVENT_TRACK_MORE_CLICK = 1003;
    int EVENT_REMOVE_ALL_TRACK_OF_PLAYLIST = 2000;
    int EVENT_TRACK_MORE_CLICK_TAB_PLAYER = 3000;

    void onEvent(int event, View view, Object object, String typeDialog, String playlistId);
}
