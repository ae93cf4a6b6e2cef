/*
 * Drives a MediaPlayer through the BasePlayback hooks, tracking a PlaybackStateCompat value in
 * mState and a play-when-ready request in mPlayOnFocusGain. startPlayer prepares asynchronously.
 * onPrepared, resumePlayer and focus changes all end in configPlayer, the only place that starts
 * the player or sets its volume. Completion, errors and pauses are reported to the callback.
 */
package unlimited.universal.music.playback;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.support.v4.media.session.PlaybackStateCompat;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Playback on Android's MediaPlayer, for devices below API 21.
 */
public class MediaPlayback extends BasePlayback implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private MediaPlayer mMediaPlayer;
    private int mState = PlaybackStateCompat.STATE_NONE;
    /**
     * Tells configPlayer to start playback on its next pass. configPlayer clears it after each
     * pass that reaches the start check, so it acts as a one-shot request.
     */
    private boolean mPlayOnFocusGain;

    @Inject
    public MediaPlayback(Context context, AudioManager audioManager, WifiManager.WifiLock wifiLock) {
        super(context, audioManager, wifiLock);
    }

    @Override
    public void startPlayer() {
        mPlayOnFocusGain = true;
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
        } else {
            // A reused player needs reset before a new setDataSource, which otherwise throws
            // IllegalStateException.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setDataSource(mCurrentUrl);
            // BUFFERING blocks configPlayer, seekTo and getPosition until onPrepared, since the
            // player cannot start or seek before it is prepared.
            mState = PlaybackStateCompat.STATE_BUFFERING;
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            mState = PlaybackStateCompat.STATE_ERROR;
            if (callback != null) {
                callback.onError();
            }
        }
    }

    @Override
    public void pausePlayer() {
        if (mState == PlaybackStateCompat.STATE_PLAYING) {
            mMediaPlayer.pause();
            mState = PlaybackStateCompat.STATE_PAUSED;
            if (callback != null) {
                callback.onPause();
            }
        }
        // Cleared even when not playing, so a pause during buffering cancels the start that
        // onPrepared would otherwise make.
        mPlayOnFocusGain = false;
    }

    @Override
    public void resumePlayer() {
        if (mMediaPlayer != null) {
            mPlayOnFocusGain = true;
            configPlayer();
        }
    }

    @Override
    public void updatePlayer() {
        configPlayer();
    }

    @Override
    public void stopPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPlayOnFocusGain = false;
        mState = PlaybackStateCompat.STATE_STOPPED;
    }

    @Override
    public void checkPlayOnFocusGain() {
        // Called on a transient focus loss. If playing, the flag becomes true, so configPlayer
        // restarts playback when AUDIOFOCUS_GAIN arrives; if paused, it becomes false and the
        // player stays paused.
        mPlayOnFocusGain = mState == PlaybackStateCompat.STATE_PLAYING;
    }

    /**
     * Starts or pauses by the focus state, once the source is prepared.
     */
    private void configPlayer() {
        if (mMediaPlayer == null || mState == PlaybackStateCompat.STATE_BUFFERING) {
            return;
        }
        if (mCurrentAudioFocusState == AUDIO_NO_FOCUS_NO_DUCK) {
            // pausePlayer clears the flag, so it is saved and restored here to keep the
            // resume-on-gain request alive.
            boolean playOnFocusGain = mPlayOnFocusGain;
            pausePlayer();
            mPlayOnFocusGain = playOnFocusGain;
            return;
        }
        registerNoiseReceiver();
        // Ducked focus plays at 0.2 of full volume; the only other state that gets here is full
        // focus, which plays at 1.0.
        float volume = mCurrentAudioFocusState == AUDIO_NO_FOCUS_CAN_DUCK ? 0.2f : 1.0f;
        mMediaPlayer.setVolume(volume, volume);
        if (mPlayOnFocusGain && mState != PlaybackStateCompat.STATE_PLAYING) {
            mMediaPlayer.start();
            mState = PlaybackStateCompat.STATE_PLAYING;
            if (callback != null) {
                callback.onPlay();
            }
        }
        mPlayOnFocusGain = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mState = PlaybackStateCompat.STATE_PAUSED;
        configPlayer();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mState = PlaybackStateCompat.STATE_PAUSED;
        if (callback != null) {
            callback.onCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mState = PlaybackStateCompat.STATE_ERROR;
        if (callback != null) {
            callback.onError();
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void seekTo(int position) {
        if (mMediaPlayer != null && mState != PlaybackStateCompat.STATE_BUFFERING) {
            registerNoiseReceiver();
            mMediaPlayer.seekTo(position);
        }
    }

    @Override
    public long getPosition() {
        return mMediaPlayer != null && mState != PlaybackStateCompat.STATE_BUFFERING
                ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void setState(int state) {
        mState = state;
    }

    @Override
    public int getState() {
        return mState;
    }

    @Override
    public boolean isPlaying() {
        return mPlayOnFocusGain || mState == PlaybackStateCompat.STATE_PLAYING;
    }
}
