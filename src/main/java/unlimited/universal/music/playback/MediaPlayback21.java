/*
 * Plays one URL at a time through an ExoPlayer instance, turning the inherited audio focus state
 * into a pause, reduced-volume playback or full-volume playback, and turning ExoPlayer events into
 * callback calls. startPlayer creates the player lazily, prepares mCurrentUrl and then runs
 * configPlayer, which is also the path taken by resumePlayer and updatePlayer. Two flags link
 * these steps: mPlayOnFocusGain records that playback should begin at the next configPlayer pass,
 * and mPause records that the last request was a pause, so a READY event is reported as onPause
 * instead of onPlay. Once stopPlayer releases the player, only startPlayer can create a new one.
 */
package unlimited.universal.music.playback;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaPlayback21 extends BasePlayback implements Player.EventListener {
    private static final String TAG = "MediaPlayback21";
    /**
     * Null until the first startPlayer call and again after stopPlayer; the guarded methods do
     * nothing, or return defaults, while it is null.
     */
    private SimpleExoPlayer mExoPlayer;
    /**
     * Pending request to begin playback; configPlayer consumes it once focus permits, and
     * isPlaying counts it as playing.
     */
    private boolean mPlayOnFocusGain;
    /**
     * Set by pausePlayer and cleared by every configPlayer pass that has focus; it decides whether
     * a READY state is reported as onPause or onPlay.
     */
    private boolean mPause = false;


    @Inject
    public MediaPlayback21(Context context, AudioManager audioManager, WifiManager.WifiLock wifiLock) {
        super(context, audioManager, wifiLock);
    }

    @Override
    public void pausePlayer() {
        if (mExoPlayer != null) {
            mPause = true;
            mExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void resumePlayer() {
        if (mExoPlayer != null) {
            mPlayOnFocusGain = true;
            configPlayer();
        }
    }

    @Override
    public void updatePlayer() {
        configPlayer();
    }

    /**
     * Start/setup the exoplayer instance. The instance pointer is created if it doesn't exist and
     * the current url is prepared for playback.
     */
    @Override
    public void startPlayer() {
        // Setting the flag first makes the closing configPlayer call start playback as soon as
        // focus allows, and makes isPlaying report true in the meantime.
        mPlayOnFocusGain = true;
        // The player and its listener registration are created only once and then reused for later
        // tracks; only stopPlayer clears them.
        if (mExoPlayer == null) {
            mExoPlayer = ExoPlayerFactory.newSimpleInstance(
                    new DefaultRenderersFactory(mContext),
                    new DefaultTrackSelector(),
                    new DefaultLoadControl());

            // Set the ExoPlayer event listener to this holder
            mExoPlayer.addListener(this);
        }
        AudioAttributes audioAttributes =
                new AudioAttributes.Builder()
                        .setContentType(C.CONTENT_TYPE_MUSIC)
                        .setUsage(C.USAGE_MEDIA)
                        .build();
        mExoPlayer.setAudioAttributes(audioAttributes);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                mContext,
                Util.getUserAgent(mContext, "uamp"),
                null /* listener */);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // Each call builds a fresh extractor-based source for mCurrentUrl, so every startPlayer
        // call reloads the stream from the beginning.
        ExtractorMediaSource.Factory mediaSourceFactory = new ExtractorMediaSource.Factory(dataSourceFactory);
        mediaSourceFactory.setExtractorsFactory(extractorsFactory);
        final ExtractorMediaSource mediaSource = mediaSourceFactory
                .createMediaSource(Uri.parse(mCurrentUrl));
        // Preparing the new source replaces whatever the reused player held before.
        mExoPlayer.prepare(mediaSource);
        configPlayer();
    }

    /**
     * Precondition: mExoPlayer is non-null, because it is dereferenced without a check; it is
     * called at the end of startPlayer and by resumePlayer and updatePlayer.
     */
    private void configPlayer() {
        // No focus pauses; a focus loss that allows ducking plays at 20% volume; any other state
        // plays at full volume.
        if (mCurrentAudioFocusState == AUDIO_NO_FOCUS_NO_DUCK) {
            // We have no audio focus. We will eventually do pausing/playing when we get audio focus.
            pause();
        } else {
            // The noise receiver is registered on every pass that may play, as seekTo also does.
            registerNoiseReceiver();

            if (mCurrentAudioFocusState == AUDIO_NO_FOCUS_CAN_DUCK) {
                // Focus lost but ducking allowed: lower the volume
                mExoPlayer.setVolume(0.2F);
            } else {
                mExoPlayer.setVolume(1.0F);
            }
            // 如果我们有焦点，可以播放
            mPause = false;
            Log.i(TAG, "configPlayer: " + mPlayOnFocusGain);
            // mPause has just been cleared whenever focus allows playback, so the next READY event
            // reports onPlay; the start flag is cleared after use, so later passes such as
            // updatePlayer adjust the volume without forcing playback back on after a pause.
            if (mPlayOnFocusGain) {
                mExoPlayer.setPlayWhenReady(true);
                mPlayOnFocusGain = false;
            }
        }
    }

    @Override
    public void stopPlayer() {
        // Clearing the reference and the flag returns the object to its initial state: getState
        // reports STATE_NONE and isPlaying reports false until startPlayer runs again.
        if (mExoPlayer != null) {
            mExoPlayer.release();
            mExoPlayer.removeListener(this);
            mExoPlayer = null;
            mPlayOnFocusGain = false;
        }
    }

    @Override
    public void seekTo(int position) {
        if (mExoPlayer != null) {
            // The int position is widened to ExoPlayer's millisecond seek argument; the noise
            // receiver is registered first, as in configPlayer.
            registerNoiseReceiver();
            mExoPlayer.seekTo(position);
        }
    }

    @Override
    public long getPosition() {
        // Milliseconds from the player, or 0 while none exists.
        return mExoPlayer != null ? mExoPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void setState(int state) {

    }

    @Override
    public int getState() {
        // Maps ExoPlayer states to media session states; with no player the result is STATE_NONE.
        if (mExoPlayer == null)
            return PlaybackStateCompat.STATE_NONE;
        switch (mExoPlayer.getPlaybackState()) {
            case Player.STATE_IDLE:
            // An idle or ended player is reported as paused, not as stopped.
            case Player.STATE_ENDED:
                return PlaybackStateCompat.STATE_PAUSED;
            case Player.STATE_BUFFERING:
                return PlaybackStateCompat.STATE_BUFFERING;
            // READY counts as playing only while playWhenReady is set, so after pausePlayer the
            // same READY state maps to PAUSED.
            case Player.STATE_READY:
                return mExoPlayer.getPlayWhenReady() ?
                        PlaybackStateCompat.STATE_PLAYING :
                        PlaybackStateCompat.STATE_PAUSED;
            default:
                return PlaybackStateCompat.STATE_NONE;
        }
    }

    @Override
    public boolean isPlaying() {
        // A pending start request counts as playing, so this returns true between startPlayer and
        // the moment focus lets the player run.
        return mPlayOnFocusGain || (mExoPlayer != null && mExoPlayer.getPlayWhenReady());
    }

    @Override
    public void checkPlayOnFocusGain() {
        // Takes a snapshot of whether the player is currently set to play, so the next
        // configPlayer pass resumes playback only if it was running; this is false without a
        // player.
        mPlayOnFocusGain = mExoPlayer != null && mExoPlayer.getPlayWhenReady();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // ExoPlayer calls this when either playWhenReady or the playback state changes, so a pause
        // or resume on a ready player also arrives in the READY branch.
        switch (playbackState) {
            case Player.STATE_READY:
                Log.i(TAG, "onPlayerStateChanged: " + getState());
                if (callback != null) {
                    // Both a pause and a start arrive as READY, so mPause tells the two apart.
                    if (mPause) {
                        callback.onPause();
                    } else {
                        callback.onPlay();
                    }
                }
                break;
            // The end of the track is forwarded as completion; BUFFERING and IDLE are not
            // reported.
            case Player.STATE_ENDED:
                if (callback != null) {
                    callback.onCompletion();
                }
                break;
            case Player.STATE_BUFFERING:
            case Player.STATE_IDLE:
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Any playback error reaches the callback as a bare onError, without the exception.
        if (callback != null) {
            callback.onError();
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }
}
