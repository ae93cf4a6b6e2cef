/*
 * Caches the music stream volume at construction. On each settings change delivered through the
 * handler, it rereads the volume and calls the listener only if the value differs from the cached
 * one. Registering the observer with a content resolver is up to the caller.
 */
package unlimited.universal.music.playback.audio;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Watches system settings and reports the music stream volume whenever it changes.
 */
public class VolumeContentObserver extends ContentObserver {

    private final AudioManager mAudioManager;
    private int mVolume;
    private OnAudioChangeListener mOnAudioChangeListener;

    public VolumeContentObserver(Context context, Handler handler) {
        super(handler);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setOnAudioChangeListener(OnAudioChangeListener onAudioChangeListener) {
        mOnAudioChangeListener = onAudioChangeListener;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Filters out changes to other settings: with 7 cached, a read of 7 makes no call, while a
        // read of 9 caches 9 and reports 9.
        if (volume != mVolume) {
            mVolume = volume;
            if (mOnAudioChangeListener != null) {
                mOnAudioChangeListener.onAudioChange(volume);
            }
        }
    }

    public interface OnAudioChangeListener {
        void onAudioChange(int volume);
    }
}
