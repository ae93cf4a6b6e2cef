/*
 * Runs playback in the background as a MediaBrowserService whose media session forwards transport
 * controls to the injected PlaybackManager. onCreate injects the manager, builds the session and
 * registers this service as the manager's service callback and metadata listener. From then on the
 * manager reports start, stop, state and metadata back here. Each state update is mirrored into
 * the session and kept in mState, which decides whether a metadata change redraws the notification
 * and whether a stop ends the service. The notification is rebuilt only when the manager asks for
 * it or when metadata arrives while playing or paused.
 */
package unlimited.universal.music.playback.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.manager.MvpApp;
import unlimited.universal.music.playback.PlaybackManager;
import unlimited.universal.music.ui.main.MainActivity;

/**
 * Plays in the background: a media session driven by the PlaybackManager, a notification while
 * playing or paused, and the stop action that the sleep timer's alarm sends.
 */
public class MusicPlaybackService extends MediaBrowserServiceCompat
        implements PlaybackManager.PlaybackServiceCallback, PlaybackManager.MetadataUpdateListener {

    /**
     * Intent action that onStartCommand checks for; a start with this action asks the manager to
     * stop.
     */
    public static final String ACTION_STOP = "unlimited.universal.music.stop";
    private static final String TAG = "MusicPlaybackService";
    private static final String ROOT_ID = "__ROOT__";
    private static final String CHANNEL_ID = "playback";
    /**
     * startForeground, notify and cancel all use this one id, so they all act on the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 412;

    @Inject
    PlaybackManager mPlaybackManager;

    private MediaSessionCompat mSession;
    private MediaMetadataCompat mMetadata;
    /**
     * Stays STATE_NONE until the first state update, so metadata that arrives earlier builds no
     * notification and onPlaybackStop does nothing.
     */
    private int mState = PlaybackStateCompat.STATE_NONE;
    /**
     * One-shot request set by onNotificationRequired and used up by the next state update, so the
     * notification is built with the new state rather than the old one.
     */
    private boolean mNotificationRequired;

    @Override
    public void onCreate() {
        super.onCreate();
        ((MvpApp) getApplication()).getPlayerComponent().inject(this);
        mSession = new MediaSessionCompat(this, TAG);
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mSession.setCallback(mPlaybackManager.getMediaSessionCallback());
        mSession.setSessionActivity(openPlayerIntent());
        // Publishing the token lets connected MediaBrowser clients reach the session's controls.
        setSessionToken(mSession.getSessionToken());
        mPlaybackManager.setServiceCallback(this);
        mPlaybackManager.setUpdateListener(this);
    }

    /**
     * The manager of the app's one player graph. It also answers on an instance that was never
     * started, which is how activities reach it.
     */
    public PlaybackManager getPlaybackManager() {
        // The field is null on an instance that never went through onCreate, so injection goes
        // through the static application instance, which does not depend on the system having
        // attached this service.
        if (mPlaybackManager == null) {
            MvpApp.getInstance().getPlayerComponent().inject(this);
        }
        return mPlaybackManager;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent may be null, so the action is checked null-safely; any other start, such as
        // the one from onPlaybackStart, only keeps the service in the started state.
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            mPlaybackManager.handleStopRequest();
        }
        // Not sticky, so if the process is killed the system does not recreate the service on its
        // own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stop is requested while the session is not yet released, so anything the stop pushes
        // back into this service still reaches a live session.
        mPlaybackManager.handleStopRequest();
        mSession.release();
        super.onDestroy();
    }

    /**
     * Only this app may browse the service.
     */
    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Returning null refuses the connection to every other package.
        return getPackageName().equals(clientPackageName) ? new BrowserRoot(ROOT_ID, null) : null;
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // There is no catalogue: every parent id gets an empty list.
        result.sendResult(new ArrayList<>());
    }

    @Override
    public void onPlaybackStart() {
        // An active session receives the media buttons and transport controls enabled by the flags
        // in onCreate.
        mSession.setActive(true);
        // Started as well as bound, so playback outlives the activity.
        startService(new Intent(getApplicationContext(), MusicPlaybackService.class));
    }

    @Override
    public void onNotificationRequired() {
        mNotificationRequired = true;
    }

    /**
     * Comes for pause and stop; only a stop removes the notification and ends the service.
     */
    @Override
    public void onPlaybackStop() {
        // mState holds the last state from onPlaybackStateUpdated. After a PAUSED update this call
        // leaves the session and the notification in place; after a STOPPED update it tears both
        // down.
        if (mState == PlaybackStateCompat.STATE_STOPPED) {
            mSession.setActive(false);
            // Drops foreground status and its notification; the explicit cancel also clears a
            // notification that was posted with notify while paused.
            stopForeground(true);
            NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
            stopSelf();
        }
    }

    @Override
    public void onPlaybackStateUpdated(PlaybackStateCompat newState) {
        // The state is stored before the notification is built because updateNotification reads
        // mState to pick the icon and foreground mode. For example, onNotificationRequired
        // followed by a PLAYING update builds a notification with the play icon and calls
        // startForeground.
        mState = newState.getState();
        mSession.setPlaybackState(newState);
        if (mNotificationRequired) {
            mNotificationRequired = false;
            updateNotification();
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        mMetadata = metadata;
        mSession.setMetadata(metadata);
        // Redrawn only while playing or paused, so metadata arriving in a stopped or error state
        // does not bring the notification back.
        if (mState == PlaybackStateCompat.STATE_PLAYING || mState == PlaybackStateCompat.STATE_PAUSED) {
            updateNotification();
        }
    }

    @Override
    public void onMetadataRetrieveError() {
        mPlaybackManager.updatePlaybackState(PlaybackStateCompat.STATE_ERROR);
    }

    /**
     * In the foreground while playing; when paused the notification stays but may be swiped away.
     */
    private void updateNotification() {
        // Notification channels exist from Android O on; creating a channel again with the same id
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // The icon shows play while playing and pause in every other state. setOnlyAlertOnce keeps
        // repeated rebuilds from alerting again, and MediaStyle with the session token ties the
        // system's controls to this session.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(mState == PlaybackStateCompat.STATE_PLAYING ? R.drawable.ic_control_play : R.drawable.ic_control_pause)
                .setContentIntent(openPlayerIntent())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mSession.getSessionToken()));
        // Without metadata the notification has no title, text or art.
        if (mMetadata != null) {
            builder.setContentTitle(mMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                    .setContentText(mMetadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
                    .setLargeIcon(mMetadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART));
        }
        // While playing, the service stays in the foreground. Otherwise stopForeground(false) ends
        // foreground status but keeps the notification, and notify posts the rebuilt version under
        // the same id.
        if (mState == PlaybackStateCompat.STATE_PLAYING) {
            startForeground(NOTIFICATION_ID, builder.build());
        } else {
            stopForeground(false);
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, builder.build());
        }
    }

    private PendingIntent openPlayerIntent() {
        // SINGLE_TOP delivers the intent to a MainActivity that is already on top instead of
        // starting another one; the boolean extra is set to true for MainActivity to read.
        Intent intent = new Intent(this, MainActivity.class)
                .putExtra(MainActivity.EXTRA_CURRENT_MEDIA_DESCRIPTION, true)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT gives one shared PendingIntent whose extras are
        // refreshed, used for both the session activity and the notification.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
