/*
 * Connects an activity to the music playback service through a media browser and drives the player
 * UI from the session's media controller. State and metadata changes go to abstract hooks that
 * subclasses implement. The browser connects in onStart and disconnects in onStop, so setUpMedia
 * must be called before onStart for any connection to happen. While playback is playing or
 * buffering, a background timer posts updateProgress onto the main thread every 100 ms.
 * setUpAudioManager keeps a volume seek bar in step with system volume through a settings
 * observer, and onDestroy removes the observer and stops the timer.
 */
package unlimited.universal.music.ui.main;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.media.AudioManager;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unlimited.universal.music.playback.PlaybackManager;
import unlimited.universal.music.playback.audio.VolumeContentObserver;
import unlimited.universal.music.playback.control.QueueManager;
import unlimited.universal.music.playback.service.MusicPlaybackService;
import unlimited.universal.music.ui.base.BaseActivity;

public abstract class MainMediaCompat extends BaseActivity {
    private final static String TAG = "MainMediaCompat";
    /**
     * The first progress tick comes 10 ms after scheduling, and ticks repeat every 100 ms after
     * that.
     */
    private static final long PROGRESS_UPDATE_INTERVAL = 100;
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 10;
    /**
     * Created on the thread that builds the activity, which is the main thread, so posted progress
     * updates touch views on the UI thread.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mUpdateProgressTask = this::updateProgress;
    /**
     * This single background thread only times the ticks. The work itself is posted to mHandler.
     */
    private final ScheduledExecutorService mExecutorService = Executors.newSingleThreadScheduledExecutor();
    protected PlaybackStateCompat mLastState;
    private MediaBrowserCompat mBrowserCompat;
    private ScheduledFuture<?> mScheduleFuture;
    private VolumeContentObserver mVolumeContentObserver;
    protected PlaybackManager mPlaybackManager;

    private MediaBrowserCompat.ConnectionCallback mConnectionCallback = new MediaBrowserCompat.ConnectionCallback() {
        @Override
        public void onConnected() {
            super.onConnected();
            // The session token is only available once the browser is connected, so the controller
            // is built here and not in setUpMedia.
            MediaSessionCompat.Token token = mBrowserCompat.getSessionToken();
            try {
                // A controller already set on the activity is reused. A new one is made from the
                // token only when none is set.
                MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(MainMediaCompat.this);
                if (mediaController == null) {
                    mediaController = new MediaControllerCompat(MainMediaCompat.this, token);
                }
                MediaControllerCompat.setMediaController(MainMediaCompat.this, mediaController);
                // Registered on each connect. onStop unregisters it, so repeated start and stop
                // cycles don't stack callbacks.
                mediaController.registerCallback(mControllerCallback);


                // Quick controls appear only when there is metadata and a state other than error,
                // none or stopped.
                if (shouldShowControls()) {
                    showControlQuick();
                    setPlaylistPlaying();
                } else {
                    Log.d(TAG, "connectionCallback.onConnected: hiding controls because metadata is null");
                    hideControlQuick();
                }
                // Seeds the UI with the current state and metadata, because the callback reports
                // only later changes.
                PlaybackStateCompat state = mediaController.getPlaybackState();
                updatePlaybackState(state);
                MediaMetadataCompat metadata = mediaController.getMetadata();
                if (metadata != null) {
                    updateArt(metadata);
                    updateDuration(metadata);
                }
                updateProgress();
                // For example, a STATE_PAUSED state refreshes progress once through updateProgress
                // but starts no repeating timer.
                if (state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING ||
                        state.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
                    scheduleProgressBarUpdate();
                }
            } catch (RemoteException e) {
                // A RemoteException here is only printed, and the UI stays as it was.
                e.printStackTrace();
            }
        }
    };

    protected void scheduleProgressBarUpdate() {
        // Cancelling first keeps at most one repeating task alive when this is called twice.
        stopProgressBarUpdate();
        // After onDestroy shuts the executor down, scheduling would throw
        // RejectedExecutionException, so this check makes the call do nothing.
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                    () -> mHandler.post(mUpdateProgressTask),
                    PROGRESS_UPDATE_INITIAL_INTERVAL,
                    PROGRESS_UPDATE_INTERVAL, TimeUnit.MILLISECONDS);
        }
    }

    protected void stopProgressBarUpdate() {
        if (mScheduleFuture != null) {
            // cancel(false) lets a tick that is already running finish, and an update already
            // posted to the handler can still run once.
            mScheduleFuture.cancel(false);
        }
    }

    private MediaControllerCompat.Callback mControllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // Only the state is forwarded. Starting or stopping the progress timer on a state
            // change is up to the subclass's updatePlaybackState.
            updatePlaybackState(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            // Null metadata leaves duration and artwork unchanged.
            if (metadata != null) {
                updateDuration(metadata);
                updateArt(metadata);
            } else {
                Log.i(TAG, "onMetadataChanged: null");
            }
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        // Null until setUpMedia has run, and then no connection is attempted.
        if (mBrowserCompat != null) {
            mBrowserCompat.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBrowserCompat != null) {
            mBrowserCompat.disconnect();
        }
        // The controller stays set on the activity after disconnecting, which lets onConnected
        // reuse it next time.
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(this);
        if (controllerCompat != null) {
            controllerCompat.unregisterCallback(mControllerCallback);
        }
    }

    protected abstract void setPlaylistPlaying();

    protected abstract void updateProgress();

    protected abstract void showControlQuick();

    protected abstract void hideControlQuick();

    protected abstract void updatePlaybackState(PlaybackStateCompat state);

    protected abstract void updateArt(MediaMetadataCompat metadata);

    protected abstract void updateDuration(MediaMetadataCompat metadata);

    protected abstract void setProgressVolumeSeekBar(int volume);

    protected abstract void setUpVolumeSeekBar(AudioManager audioManager);

    protected void setUpMedia() {
        // Passing a null root-hints bundle requests the service's default browse root.
        mBrowserCompat = new MediaBrowserCompat(this,
                new ComponentName(this, MusicPlaybackService.class),
                mConnectionCallback,
                null);
        MusicPlaybackService playbackService = new MusicPlaybackService();
        mPlaybackManager = playbackService.getPlaybackManager();
    }

    protected void setUpAudioManager() {
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        setUpVolumeSeekBar(audioManager);
        mVolumeContentObserver = new VolumeContentObserver(this, new Handler());
        // Each volume change the observer reports is passed on to setProgressVolumeSeekBar.
        mVolumeContentObserver.setOnAudioChangeListener(this::setProgressVolumeSeekBar);
        // Observes Settings.System with descendants included, so changes under that tree are
        // reported.
        getApplicationContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, mVolumeContentObserver);
    }

    protected MediaControllerCompat.TransportControls transportControls() {
        return MediaControllerCompat.getMediaController(this).getTransportControls();
    }

    protected MediaControllerCompat.TransportControls getControls() {
        return MediaControllerCompat.getMediaController(this).getTransportControls();
    }

    protected void updateQueue(QueueManager queueManager) {
        // A null queue is ignored. Otherwise the playback manager takes the queue and is then
        // asked to handle a resume request.
        if (queueManager != null) {
            mPlaybackManager.setQueueManager(queueManager);
            mPlaybackManager.handleResumeRequest();
        }
    }

    @SuppressLint("SwitchIntDef")
    protected boolean shouldShowControls() {
        // Returns false when there is no controller, metadata or state. For a STATE_PAUSED state,
        // for example, the switch falls to default and returns true.
        MediaControllerCompat mediaControllerCompat = MediaControllerCompat.getMediaController(this);
        if (mediaControllerCompat == null ||
                mediaControllerCompat.getMetadata() == null ||
                mediaControllerCompat.getPlaybackState() == null) {
            return false;
        }
        switch (mediaControllerCompat.getPlaybackState().getState()) {
            case PlaybackStateCompat.STATE_ERROR:
            case PlaybackStateCompat.STATE_NONE:
            case PlaybackStateCompat.STATE_STOPPED:
                return false;
            default:
                return true;
        }
    }

    @Override
    protected void onDestroy() {
        getApplicationContext().getContentResolver()
                .unregisterContentObserver(mVolumeContentObserver);
        super.onDestroy();
        // The repeating task is cancelled before shutdown. After shutdown the executor accepts no
        // new schedules.
        stopProgressBarUpdate();
        mExecutorService.shutdown();
    }
}
