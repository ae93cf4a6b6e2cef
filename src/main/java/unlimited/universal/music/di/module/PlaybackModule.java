/*
 * Provides the playback stack inside PlayerScope. The Context given to the constructor is exposed
 * as a binding; playback uses it to build a Playback with audio and Wi-Fi services.
 * playbackManager then combines that Playback with the metadata mapper, DataManager and the same
 * Context. Because each method is scoped, one component keeps one instance of each.
 */
package unlimited.universal.music.di.module;

import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;

import dagger.Provides;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.mapper.Mapper;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.di.PlayerScope;
import unlimited.universal.music.playback.MediaPlayback;
import unlimited.universal.music.playback.MediaPlayback21;
import unlimited.universal.music.playback.PlaybackManager;
import unlimited.universal.music.playback.control.Playback;
import unlimited.universal.music.utils.PermissionUtils;

@dagger.Module
public class PlaybackModule {
    /**
     * Kept for the module's lifetime and returned by context, so every binding here shares this
     * one Context.
     */
    private Context mContext;

    public PlaybackModule(Context context) {
        mContext = context;
    }


    /**
     * Makes the constructor's Context injectable, which is how playback and playbackManager
     * receive it.
     */
    @Provides
    @PlayerScope
    Context context() {
        return mContext;
    }

    @Provides
    @PlayerScope
    Playback playback(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // WifiManager is obtained through the application context, while AudioManager uses the
        // given context directly.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // WifiLock is created unheld and passed into the Playback; this method neither acquires
        // nor releases it.
        WifiManager.WifiLock wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "music_player_lock");
        // MediaPlayback21 is built on Lollipop (API 21) and newer; otherwise MediaPlayback is
        // built.
        return PermissionUtils.checkForVersion(Build.VERSION_CODES.LOLLIPOP) ? new MediaPlayback21(context, audioManager, wifiLock) : new MediaPlayback(context, audioManager, wifiLock);
    }

    /**
     * Within one PlayerScope component, this receives the same scoped Playback and Context as
     * other consumers there.
     */
    @Provides
    @PlayerScope
    PlaybackManager playbackManager(Playback playback, Mapper<MediaMetadataCompat, Track> mapper, DataManager dataManager, Context context) {
        return new PlaybackManager(playback, mapper, dataManager, context);
    }
}
