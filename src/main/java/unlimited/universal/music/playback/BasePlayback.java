/*
 * Holds the player-independent half of playback. play, pause and stop manage audio focus, the
 * Wi-Fi lock and the noisy receiver, then hand the player work to the abstract startPlayer,
 * resumePlayer, pausePlayer and stopPlayer. Focus changes arrive through onAudioFocusChange and
 * are stored in mCurrentAudioFocusState, then applied by updatePlayer, so a subclass reads that
 * field to choose volume or whether to pause. mCurrentUrl decides whether play resumes or
 * restarts. callback gets onStop from here; the subclass reports every other event.
 */
package unlimited.universal.music.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.wifi.WifiManager;

import unlimited.universal.music.playback.control.Playback;

/**
 * What every player shares: the current URL, audio focus, the Wi-Fi lock held while playing and
 * the pause when audio becomes noisy (headphones unplugged). Subclasses drive the actual player.
 */
public abstract class BasePlayback implements Playback, AudioManager.OnAudioFocusChangeListener {

    /**
     * Values of mCurrentAudioFocusState.
     */
    protected static final int AUDIO_NO_FOCUS_NO_DUCK = 0;
    protected static final int AUDIO_NO_FOCUS_CAN_DUCK = 1;
    protected static final int AUDIO_FOCUSED = 2;

    protected final Context mContext;
    /**
     * Compared with the URL passed to play: equal means resume, while a different URL or null
     * means start over. stop and invalidateCurrent set it to null to force a restart.
     */
    protected String mCurrentUrl;
    protected int mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
    /**
     * May stay null; the one call made through it in this class checks it first.
     */
    protected Playback.Callback callback;

    private final AudioManager mAudioManager;
    private final WifiManager.WifiLock mWifiLock;
    /**
     * Lets pause and stop call unregister without their own check, since Context throws when asked
     * to unregister a receiver it does not hold. It also keeps register from adding the receiver
     * twice.
     */
    private boolean mNoisyReceiverRegistered;

    private final BroadcastReceiver mNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Pauses only when isPlaying, as the subclass defines it, is true; pause then also
            // unregisters this receiver.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && isPlaying()) {
                pause();
            }
        }
    };

    public BasePlayback(Context context, AudioManager audioManager, WifiManager.WifiLock wifiLock) {
        mContext = context;
        mAudioManager = audioManager;
        mWifiLock = wifiLock;
    }

    @Override
    public void setCallback(Playback.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void play(String url) {
        // Focus is requested on every play, even a resume, and the result is stored before the
        // subclass starts or resumes, so it can check the focus state.
        requestAudioFocus();
        if (!mWifiLock.isHeld()) {
            mWifiLock.acquire();
        }
        // url must be non-null, since equals is called on it.
        if (url.equals(mCurrentUrl)) {
            resumePlayer();
        } else {
            mCurrentUrl = url;
            startPlayer();
        }
    }

    @Override
    public void pause() {
        pausePlayer();
        unregisterNoiseReceiver();
        releaseWifiLock();
    }

    @Override
    public void stop() {
        stopPlayer();
        mCurrentUrl = null;
        unregisterNoiseReceiver();
        // Only stop gives focus back; pause keeps it, so a paused player still receives focus
        // changes.
        mAudioManager.abandonAudioFocus(this);
        mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
        releaseWifiLock();
        if (callback != null) {
            callback.onStop();
        }
    }

    @Override
    public void invalidateCurrent() {
        mCurrentUrl = null;
    }

    /**
     * A transient loss remembers whether playback should come back with the focus; a permanent
     * loss does not.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                mCurrentAudioFocusState = AUDIO_FOCUSED;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                mCurrentAudioFocusState = AUDIO_NO_FOCUS_CAN_DUCK;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
                checkPlayOnFocusGain();
                break;
            default:
                mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK;
                break;
        }
        updatePlayer();
    }

    protected void registerNoiseReceiver() {
        if (!mNoisyReceiverRegistered) {
            mContext.registerReceiver(mNoisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            mNoisyReceiverRegistered = true;
        }
    }

    private void unregisterNoiseReceiver() {
        if (mNoisyReceiverRegistered) {
            mContext.unregisterReceiver(mNoisyReceiver);
            mNoisyReceiverRegistered = false;
        }
    }

    private void requestAudioFocus() {
        int result = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        mCurrentAudioFocusState = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? AUDIO_FOCUSED : AUDIO_NO_FOCUS_NO_DUCK;
    }

    private void releaseWifiLock() {
        if (mWifiLock.isHeld()) {
            mWifiLock.release();
        }
    }

    /**
     * Prepares mCurrentUrl from its beginning and plays it when focus allows.
     */
    public abstract void startPlayer();

    public abstract void pausePlayer();

    public abstract void resumePlayer();

    public abstract void stopPlayer();

    /**
     * Applies the current focus state to the player.
     */
    public abstract void updatePlayer();

    /**
     * Records whether playback should resume when focus comes back.
     */
    public abstract void checkPlayOnFocusGain();
}
