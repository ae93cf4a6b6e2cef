/*
 * Drives playback for a media session. Session commands enter through the inner callback, become
 * handle* requests and reach the Playback engine, whose events come back through
 * Playback.Callback. Each play request picks a downloaded file or a stream URL, then publishes
 * metadata for the queue's current track to the MetadataUpdateListener, and adds artwork once
 * Glide has loaded it. Engine events become PlaybackStateCompat updates for the
 * PlaybackServiceCallback, and the repeat mode decides what plays after a track completes. The
 * queue, the listener, the service callback and the unshuffled backup are set from outside after
 * construction, and the engine callbacks use the listener and the service callback without null
 * checks, so both must be set before playback starts.
 */
package unlimited.universal.music.playback;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unlimited.universal.music.R;
import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.mapper.Mapper;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.data.realm.model.TrackPlaylist;
import unlimited.universal.music.di.PlayerScope;
import unlimited.universal.music.playback.control.Playback;
import unlimited.universal.music.playback.control.QueueManager;
import unlimited.universal.music.utils.DownloadUtils;
import unlimited.universal.music.utils.MapperUtils;

/**
 * There is one instance per PlayerScope component, and it serves both as the Playback engine's
 * callback and as the owner of the session callback.
 */
@PlayerScope
public class PlaybackManager implements Playback.Callback {

    private static final String TAG = PlaybackManager.class.getSimpleName();

    /**
     * This is the unshuffled list that the queue is rebuilt from when shuffle is turned off.
     * setTracksBackup replaces this reference rather than copying the list.
     */
    private List<Track> mTracksBackup = new ArrayList<>();

    /**
     * This field is read only in handleShuffleMode, where it is looked up in mTracksBackup to
     * restore the queue position.
     */
    private String mIdPlaying;

    /**
     * Built together with the manager and given to the media session through
     * getMediaSessionCallback.
     */
    private MediaSessionCallback mediaSessionCallback = new MediaSessionCallback();
    private Mapper<MediaMetadataCompat, Track> mMapper;
    /**
     * Null until setQueueManager runs. The resume, next, previous and shuffle handlers do nothing
     * while it is null, but onCompletion and the session's onPlay use it unchecked.
     */
    private QueueManager mQueueManager;
    private MetadataUpdateListener mUpdateListener;
    private PlaybackServiceCallback mServiceCallback;
    /**
     * Holds the last metadata published. The artwork callbacks compare against it and rebuild it,
     * so a late bitmap can be matched to the track it was loaded for.
     */
    private MediaMetadataCompat mMetadata;
    private Playback mPlayback;
    private int mLastState;
    /**
     * Starts at 0, the value of REPEAT_MODE_NONE, so the queue advances without looping until
     * handleRepeatMode is called.
     */
    private int mRepeatMode;
    private Context mContext;
    private DataManager mDataManager;

    @Inject
    public PlaybackManager(Playback playback, Mapper<MediaMetadataCompat, Track> mapper, DataManager dataManager, Context context) {
        this.mPlayback = playback;
        // Registering here sends the engine's play, pause, stop, error and completion events to
        // the overrides in this class.
        this.mPlayback.setCallback(this);
        this.mMapper = mapper;
        mDataManager = dataManager;
        mContext = context;
    }

    public void setIdPlaying(String idPlaying) {
        mIdPlaying = idPlaying;
    }

    public void setTracksBackup(List<Track> tracks) {
        mTracksBackup = tracks;
    }

    public List<Track> getTracksBackup() {
        return mTracksBackup;
    }

    public void setUpdateListener(MetadataUpdateListener listener) {
        mUpdateListener = listener;
    }

    public MediaSessionCallback getMediaSessionCallback() {
        return mediaSessionCallback;
    }

    public QueueManager getQueueManager() {
        return mQueueManager;
    }

    public void setQueueManager(QueueManager queueManager) {
        mQueueManager = queueManager;
    }

    public Playback getPlayback() {
        return mPlayback;
    }

    /**
     * A null track is ignored. The metadata published afterwards comes from the queue's current
     * track, not from this argument, so the queue must already point at it. When isDownloadEnabled()
     * is true, a downloaded file matching the track id is played in place of the stream URL.
     */
    public void handlePlayRequest(Track track) {
        if (track != null) {
            if (mDataManager.isDownloadEnabled()) {
                File result = DownloadUtils.checkTrackExists(DownloadUtils.getRootDirPath(mContext), track.getId());
                if (result != null) {
                    Log.i(TAG, "handlePlayRequest: " + result.getAbsolutePath());
                    Log.i(TAG, "handlePlayRequest: play offline");
                    mPlayback.play(result.getAbsolutePath());
                } else {
                    Log.i(TAG, "handlePlayRequest: play online first");
                    mPlayback.play(track.getStreamUrl());
                }
            } else {
                Log.i(TAG, "handlePlayRequest: download disabled, play online");
                mPlayback.play(track.getStreamUrl());
            }
            updateMetadata();
        }
    }

    /**
     * Builds the action bitmask that the session advertises. Both branches include play/pause,
     * play from media id, play from search and skip next/previous. While playing, ACTION_PAUSE is
     * added, and otherwise ACTION_PLAY is added. Neither branch advertises seeking.
     */
    private long getAvailableActions() {
        if (mPlayback.isPlaying()) {
            return PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID |
                    PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH | PlaybackStateCompat.ACTION_PAUSE |
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        }
        return PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY |
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
    }

    public void handlePauseRequest() {
        mPlayback.pause();
    }

    /**
     * Only a playing engine is affected: the stored TrackPlaylist data is cleared first and then
     * the engine is stopped. While paused or idle, neither step happens.
     */
    public void handleStopRequest() {
        if (mPlayback.isPlaying()) {
            mDataManager.clear(TrackPlaylist.class);
            mPlayback.stop();
        }
    }

    /**
     * The state is pushed before onPlaybackStart, so the service receives the notification request
     * and STATE_PLAYING before the start notice.
     */
    @Override
    public void onPlay() {
        updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
        mServiceCallback.onPlaybackStart();
    }

    /**
     * STATE_STOPPED does not trigger onNotificationRequired in updatePlaybackState, so only the
     * state update and then onPlaybackStop follow.
     */
    @Override
    public void onStop() {
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);
        mServiceCallback.onPlaybackStop();
    }

    /**
     * Engine errors are reported through the metadata listener rather than as a playback state, so
     * the state the session last received stays as it was.
     */
    @Override
    public void onError() {
        mUpdateListener.onMetadataRetrieveError();
    }

    /**
     * Picks the follow-up track from mRepeatMode. With REPEAT_MODE_NONE on the last queued track,
     * hasNext() is false, so the engine is invalidated and onStop publishes STATE_STOPPED. With
     * REPEAT_MODE_ONE, the current track is played again. A mode that matches no case, such as
     * REPEAT_MODE_GROUP, starts nothing and publishes no new state.
     */
    @Override
    public void onCompletion() {
        switch (mRepeatMode) {
            case PlaybackStateCompat.REPEAT_MODE_NONE:
                if (mQueueManager.hasNext()) {
                    handlePlayRequest(mQueueManager.next());
                } else {
                    mPlayback.invalidateCurrent();
                    onStop();
                }
                break;
            case PlaybackStateCompat.REPEAT_MODE_ALL:
                Track track = mQueueManager.repeatAll();
                mPlayback.invalidateCurrent();
                handlePlayRequest(track);
                break;
            case PlaybackStateCompat.REPEAT_MODE_ONE:
                Track current = mQueueManager.current();
                mPlayback.invalidateCurrent();
                handlePlayRequest(current);
                break;
        }
    }

    /**
     * Replays the queue's current track through the full play path, including the offline-file
     * check, rather than asking the engine to resume.
     */
    public void handleResumeRequest() {
        if (mQueueManager != null) {
            handlePlayRequest(mQueueManager.current());
        }
    }

    public void handleNextRequest() {
        if (mQueueManager != null) {
            mPlayback.invalidateCurrent();
            handlePlayRequest(mQueueManager.next());
        }
    }

    public void handlePrevRequest() {
        if (mQueueManager != null) {
            // toSeconds truncates. At 4900 ms the result is 4, which restarts the current track.
            // At 2900 ms the result is 2 and at 6000 ms it is 6, and both of those step back to
            // the previous track.
            long positionSeconds = TimeUnit.MILLISECONDS.toSeconds(mPlayback.getPosition());
            // The position is read before invalidation because the choice between the two branches
            // depends on it.
            mPlayback.invalidateCurrent();
            // Between 2 and 5 seconds in, restart the current track instead of going back
            if (positionSeconds > 5 || positionSeconds <= 2) {
                handlePlayRequest(mQueueManager.previous());
            } else {
                handlePlayRequest(mQueueManager.current());
            }
        }
    }

    /**
     * Only stored here; the new mode takes effect at the next onCompletion.
     */
    public void handleRepeatMode(int repeatMode) {
        mRepeatMode = repeatMode;
    }

    /**
     * Does nothing while no queue is set. Any mode other than SHUFFLE_MODE_ALL, including
     * SHUFFLE_MODE_NONE, replaces the queue with a new QueueManager over mTracksBackup, positioned
     * at the index found for mIdPlaying. Both setters therefore need to be current for the
     * restored queue to point at the playing track.
     */
    public void handleShuffleMode(int shuffleMode) {
        if (mQueueManager != null) {
            switch (shuffleMode) {
                default:
                    mQueueManager = new QueueManager(mTracksBackup, QueueManager.getIndexByIdTrack(mTracksBackup, mIdPlaying));
                    break;
                case PlaybackStateCompat.SHUFFLE_MODE_ALL:
                    if (mQueueManager.isValidIndex()) {
                        if (mQueueManager.current() != null) {
                            Track current = mQueueManager.current();
                            if (current != null) {
                                // Keep the playing track at the head of the shuffled queue
                                Track currentCopy = new Track(current.getId(), current.getTitle(), current.getArtworkUrl(), current.getPermalinkUrl(), current.getWaveformUrl(),
                                        current.getStreamUrl(), current.getUserName(), current.getDuration(), current.getPlaybackCount(), current.getFavoritings_count(), current.getLastModified());
                                // Removing the track first keeps it out of the shuffle. The copy
                                // is added back only after shuffle(), and setIndex(0) makes it
                                // current again.
                                mQueueManager.removeTrack(current);
                                mQueueManager.shuffle();
                                mQueueManager.addTrack(currentCopy, 0);
                                mQueueManager.setIndex(0);
                            }

                        }
                    }
                    break;
            }
        }
    }

    /**
     * A pause also calls onPlaybackStop, but unlike a stop, STATE_PAUSED also requests a
     * notification in updatePlaybackState.
     */
    @Override
    public void onPause() {
        updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
        mServiceCallback.onPlaybackStop();
    }

    /**
     * Reads the engine position before building the state. With a speed of 1.0 and the
     * elapsedRealtime timestamp, session controllers can project the position forward while
     * playing. PLAYING and PAUSED ask the service for a notification before the new state is
     * delivered.
     */
    public void updatePlaybackState(int state) {
        long position = mPlayback.getPosition();
        mLastState = state;
        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED) {
            mServiceCallback.onNotificationRequired();
        }
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(getAvailableActions())
                .setState(state, position, 1.0f, SystemClock.elapsedRealtime());
        mServiceCallback.onPlaybackStateUpdated(stateBuilder.build());
    }

    /**
     * This does nothing unless a listener and a current queue track exist. Metadata is published
     * twice: at once without artwork, then again when the bitmap loads. Only onResourceReady is
     * handled, so a failed load sends no second update, and a bitmap that arrives after the
     * track has changed is dropped.
     */
    private void updateMetadata() {
        if (mUpdateListener != null && mQueueManager != null && mQueueManager.current() != null) {
            // Starts from the mapper's output for the current track and adds queue details.
            // TRACK_NUMBER is 1-based, so index 0 in a queue of 12 becomes track 1 of 12. MEDIA_ID
            // is replaced with MapperUtils.convertToId of the track id.
            mMetadata = new MediaMetadataCompat.Builder(mMapper.map(mQueueManager.current()))
                    .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, mQueueManager.size())
                    .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, mQueueManager.currentIndex() + 1)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DISC_NUMBER, mPlayback.getPosition())
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, MapperUtils.convertToId(mQueueManager.current().getId()))
                    .build();
            mUpdateListener.onMetadataChanged(mMetadata);
            // Captured before the asynchronous load, so each callback can tell whether mMetadata
            // still belongs to the same track.
            final String mediaId = mMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            final String artUrl = mMetadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
            if (!TextUtils.isEmpty(artUrl)) {
                // A URL carrying the {size} placeholder is rewritten before loading, so a path
                // ending in art-{size}.jpg becomes art-large.jpg.
                if (artUrl.contains("{size}")) {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(artUrl.replace("{size}", "large"))
                            .apply(new RequestOptions()
                            .priority(Priority.IMMEDIATE))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (!mediaId.equals(mMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) return;
                                    mMetadata = new MediaMetadataCompat.Builder(mMetadata)
                                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, resource)
                                            .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, resource)
                                            .build();
                                    mUpdateListener.onMetadataChanged(mMetadata);
                                }
                            });
                } else {
                    Glide.with(mContext)
                            .asBitmap()
                            .load(artUrl)
                            .apply(new RequestOptions()
                            .priority(Priority.IMMEDIATE))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (!mediaId.equals(mMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) return;
                                    mMetadata = new MediaMetadataCompat.Builder(mMetadata)
                                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, resource)
                                            .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, resource)
                                            .build();
                                    mUpdateListener.onMetadataChanged(mMetadata);
                                }
                            });
                }
            } else {
                // Without an art URL, the bundled default image is loaded, so the second metadata
                // update still carries a bitmap.
                Glide.with(mContext)
                        .asBitmap()
                        .load(R.drawable.img_default)
                        .apply(new RequestOptions()
                        .priority(Priority.IMMEDIATE))
                        .into(
                                new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        if (!mediaId.equals(mMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) return;
                                        mMetadata = new MediaMetadataCompat.Builder(mMetadata)
                                                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, resource)
                                                .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, resource)
                                                .build();
                                        mUpdateListener.onMetadataChanged(mMetadata);
                                    }
                                });
            }

        }
    }

    /**
     * Must be set before the engine reports play, pause or stop, because those callbacks call it
     * directly.
     */
    public void setServiceCallback(PlaybackServiceCallback callback) {
        mServiceCallback = callback;
    }

    /**
     * Routes media-session commands into the handlers above. onPlay replays the queue's current
     * track through handlePlayRequest without a null check, so the queue must be set before the
     * session delivers play.
     */
    private class MediaSessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            super.onPlay();
            handlePlayRequest(mQueueManager.current());
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();
            handleNextRequest();
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();
            handlePrevRequest();
        }

        @Override
        public void onPause() {
            super.onPause();
            handlePauseRequest();
        }

        @Override
        public void onSetRepeatMode(int repeatMode) {
            handleRepeatMode(repeatMode);
        }

        @Override
        public void onSetShuffleMode(int shuffleMode) {
            super.onSetShuffleMode(shuffleMode);
            handleShuffleMode(shuffleMode);
        }

        @Override
        public void onStop() {
            super.onStop();
            handleStopRequest();
        }

        @Override
        public void onSeekTo(long pos) {
            super.onSeekTo(pos);
            mPlayback.seekTo((int) pos);
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            super.onCustomAction(action, extras);
        }
    }

    /**
     * Within updatePlaybackState, onNotificationRequired (for playing or paused only) comes before
     * onPlaybackStateUpdated, and onPlaybackStart or onPlaybackStop follows after both.
     */
    public interface PlaybackServiceCallback {
        void onPlaybackStart();

        void onNotificationRequired();

        void onPlaybackStop();

        void onPlaybackStateUpdated(PlaybackStateCompat newState);
    }

    /**
     * onMetadataChanged can arrive twice for one track, first without artwork and then with it.
     * onMetadataRetrieveError is sent for engine errors that reach onError.
     */
    public interface MetadataUpdateListener {
        void onMetadataChanged(MediaMetadataCompat metadata);

        void onMetadataRetrieveError();
    }

}
