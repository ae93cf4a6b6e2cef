/*
 * Launches MainActivity under Robolectric, opens the Genres tab and taps rows of its track list,
 * then follows playback through the media controller, the PlaybackManager from the service bound
 * through Host, and the views. Host.advance moves the clock that drives progress, completion and
 * timers. The helpers chain together: launchAndOpenGenres launches and waits for the genre tracks,
 * and tapTrack scrolls, lays out and clicks, then blocks in waitForPlaying until the controller
 * and the playback both report that track as playing. relaunch tears down the activity and starts
 * a new one, so persisted modes, the timer and the last list can be checked. setUp clears the
 * static playing id and tearDown turns the server's download flag off.
 */
package unlimited.universal.music.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import unlimited.universal.music.R;
import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.host.Host;
import unlimited.universal.music.manager.MvpApp;
import unlimited.universal.music.playback.control.QueueManager;
import unlimited.universal.music.ui.adapter.TrackAdapter;
import unlimited.universal.music.ui.main.MainActivity;
import unlimited.universal.music.ui.main.fragment.genres.GenresFragment;
import unlimited.universal.music.ui.main.tabplayer.TabPlayerFragment;
import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistFragment;
import unlimited.universal.music.utils.DownloadUtils;

/**
 * Jobs 10-13, 15 and 19-21: a track tapped in a list plays through the service, the control
 * panel drives it, and the modes, sleep timer and last list outlive a relaunch.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * Holds the controller of the latest launch; relaunch replaces it and mMain together.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mMain;

    @Before
    public void setUp() {
        // This field is static, so it outlives an activity; clearing it stops a track playing in
        // an earlier test from being taken as the one already playing.
        MainActivity.mIdPlaying = null;
    }

    @After
    public void tearDown() {
        // The download test turns this flag on, so it is switched off for the tests that follow.
        Host.server().setDownloadFlag(false);
    }

    /** Jobs 10, 15, 21: a tap plays its list through the service; pause, play, noisy audio. */
    @Test
    public void tapPlaysItsListThroughTheService() {
        List<Track> tracks = launchAndOpenGenres();
        Track track = tracks.get(1);
        tapTrack(1);

        // The session metadata mirror the tapped track: the title, the artist taken from the user
        // name, and the duration in milliseconds.
        MediaMetadataCompat metadata = controller().getMetadata();
        assertEquals(track.getTitle(), metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        assertEquals(track.getUserName(), metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        assertEquals((long) track.getDuration(), metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        View player = fragment(TabPlayerFragment.class).getView();
        assertEquals(track.getTitle(), text(player, R.id.tv_song_title));
        // The end time shows the duration in whole seconds; e.g. 185000 ms gives 185 s, shown as
        // 03:05.
        assertEquals(DateUtils.formatElapsedTime(track.getDuration() / 1000), text(player, R.id.tv_end_time));
        RecyclerView queue = fragment(TabPlaylistFragment.class).getView().findViewById(R.id.rv_playlist);
        // Only the queue row at the playing position shows the visualizer.
        assertEquals(View.VISIBLE, row(queue, 1).findViewById(R.id.visualizer).getVisibility());
        assertEquals(View.GONE, row(queue, 0).findViewById(R.id.visualizer).getVisibility());
        // Playing a track puts it at the top of History.
        assertEquals(track.getId(), dataManager().getPlaylistTrackById("___HISTORY___").get(0).getId());
        AudioManager audio = (AudioManager) mMain.getSystemService(Context.AUDIO_SERVICE);
        // Playback requested full audio focus and posts exactly one notification.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, shadowOf(audio).getLastAudioFocusRequest().durationHint);
        assertEquals(1, notifications());
        // Progress ticks follow the clock
        Host.advance(5000);
        // Five seconds on the clock make the start time read 00:05 and bring the progress bar to
        // at least 5000.
        Host.waitFor("the elapsed time", () -> "00:05".equals(text(player, R.id.tv_start_time)));
        assertTrue(((ProgressBar) mMain.findViewById(R.id.progress_track)).getProgress() >= 5000);

        // Pausing keeps the notification, and a second press resumes playback.
        click(R.id.img_control_playpause);
        waitForState(PlaybackStateCompat.STATE_PAUSED);
        assertEquals(1, notifications());
        click(R.id.img_control_playpause);
        waitForState(PlaybackStateCompat.STATE_PLAYING);

        // Headphones out
        mMain.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // A noisy-audio broadcast pauses playback.
        waitForState(PlaybackStateCompat.STATE_PAUSED);

        // Backing out of the full player shows the quick control bar with the playing title.
        mMain.onBackPressed();
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.fl_control_quick_parent).getVisibility());
        assertEquals(track.getTitle(), text(mMain.getWindow().getDecorView(), R.id.tv_quick_media_title_track));
    }

    /** Jobs 10, 11, 15: next, previous, completion and the repeat modes; History order. */
    @Test
    public void controlsAndCompletionMoveThroughTheQueue() {
        List<Track> tracks = launchAndOpenGenres();
        tapTrack(0);

        // Next moves from track 0 to track 1.
        click(R.id.fl_control_next);
        waitForPlaying(tracks.get(1));
        // 3 to 5 whole seconds in, previous restarts the track; from 6 s on it goes back.
        Host.advance(3000);
        click(R.id.fl_control_prev);
        waitForPlaying(tracks.get(1));
        // The restart shows as a position below 1000 ms.
        assertTrue(manager().getPlayback().getPosition() < 1000);
        // Six more seconds pass, so previous now goes back to track 0.
        Host.advance(6000);
        click(R.id.fl_control_prev);
        waitForPlaying(tracks.get(0));

        // Running past the end of track 0 starts track 1 with no tap.
        Host.advance(tracks.get(0).getDuration() + 100);
        waitForPlaying(tracks.get(1));

        // Without repeat, finishing the last track stops playback instead of wrapping.
        int last = tracks.size() - 1;
        tapTrack(last);
        Host.advance(tracks.get(last).getDuration() + 100);
        waitForState(PlaybackStateCompat.STATE_STOPPED);

        // With repeat set to one, finishing the last track replays it from near the start.
        click(R.id.fl_control_repeat); // one
        tapTrack(last);
        Host.advance(tracks.get(last).getDuration() + 100);
        waitForPlaying(tracks.get(last));
        assertTrue(manager().getPlayback().getPosition() < 1000);

        click(R.id.fl_control_repeat); // all
        Host.advance(tracks.get(last).getDuration() + 100);
        // With repeat set to all, the end of the last track wraps to track 0. Plays went 0, 1, 1,
        // 0, 1, last, last, 0, so History, newest first and each track once, holds 0, last, 1.
        waitForPlaying(tracks.get(0));
        // History: each played track once, newest first
        assertEquals(ids(Arrays.asList(tracks.get(0), tracks.get(last), tracks.get(1))),
                ids(dataManager().getPlaylistTrackById("___HISTORY___")));
    }

    /** Job 11: shuffle keeps the playing track first and off restores the order; modes persist. */
    @Test
    public void shuffleAndRepeatApplyToTheQueueAndOutliveARelaunch() {
        List<Track> tracks = launchAndOpenGenres();
        tapTrack(3);
        PlaybackManager manager = manager();

        Host.advance(600);
        // Turning shuffle on moves the playing track to index 0 and keeps every track.
        click(R.id.fl_control_shuffle);
        assertEquals(0, manager.getQueueManager().currentIndex());
        assertEquals(tracks.get(3).getId(), manager.getQueueManager().current().getId());
        assertEquals(tracks.size(), manager.getQueueManager().size());
        // Next goes to whatever track the shuffle put after it.
        click(R.id.fl_control_next);
        Track second = manager.getQueueManager().current();
        waitForPlaying(second);

        Host.advance(600);
        // Turning shuffle off restores the tapped list's order and keeps the current track.
        click(R.id.fl_control_shuffle);
        assertEquals(ids(tracks), ids(manager.getQueueManager().getTracks()));
        assertEquals(second.getId(), manager.getQueueManager().current().getId());

        // Repeat one and shuffle on are set just before the relaunch, so the new activity must
        // read them back.
        click(R.id.fl_control_repeat); // one
        Host.advance(600);
        click(R.id.fl_control_shuffle);
        relaunch();

        tracks = openGenres();
        // Track 3 is not the one still playing, so the tap starts it afresh.
        tapTrack(3);
        // Shuffle survived the relaunch, because the tapped track is again at index 0.
        assertEquals(0, manager.getQueueManager().currentIndex());
        assertEquals(tracks.get(3).getId(), manager.getQueueManager().current().getId());
        // Repeat one survived too, because completion replays track 3.
        Host.advance(tracks.get(3).getDuration() + 100);
        waitForPlaying(tracks.get(3));
        assertTrue(manager().getPlayback().getPosition() < 1000);
    }

    /** Job 10: artwork that loads after another track was tapped is not put on that track. */
    @Test
    public void artworkLoadedAfterAnotherTapStaysWithItsTrack() {
        List<Track> tracks = launchAndOpenGenres();
        List<MediaMetadataCompat> published = new ArrayList<>();
        controller().registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onMetadataChanged(MediaMetadataCompat metadata) {
                published.add(metadata);
            }
        });
        // Both rows are fetched before clicking and the second click follows at once, so the first
        // track's artwork request is still pending when the second track becomes current.
        View first = row(trackList(), 0);
        View second = row(trackList(), 1);
        first.performClick();
        second.performClick();
        waitForPlaying(tracks.get(1));
        // Metadata are collected from the controller callback in arrival order.
        Host.waitFor("the artwork", () -> artworks(published, tracks.get(1)) > 0);

        // Once the first track's own load has finished, its bitmap has been handed on.
        String artUrl = published.get(0).getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI);
        boolean[] loaded = {false};
        // Loads the first published artwork URL with {size} replaced by large and waits for it;
        // Host.idle then lets any pending callbacks run.
        Glide.with(mMain.getApplicationContext()).asBitmap().load(artUrl.replace("{size}", "large"))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        loaded[0] = true;
                    }
                });
        Host.waitFor("the first track's artwork", () -> loaded[0]);
        Host.idle();
        // The first published metadata still belong to track 0, and track 1 carried artwork
        // exactly once, so the late bitmap was not published under track 1.
        assertEquals(tracks.get(0).getId(), published.get(0).getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
        assertEquals(1, artworks(published, tracks.get(1)));
    }

    /** Job 12. */
    @Test
    public void volumeBarFollowsAndSetsTheMusicStream() {
        launch();
        AudioManager audio = (AudioManager) mMain.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = mMain.findViewById(R.id.seekBarVolume);
        // The bar's range is the music stream's maximum volume.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());

        // Moving the bar sets the stream volume directly.
        bar.setProgress(2);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A volume change made elsewhere is noticed through a content-change notice on the speaker
        // volume setting, after which the bar shows 6.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        mMain.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        Host.idle();
        assertEquals(6, bar.getProgress());
    }

    /** Jobs 13, 21: the timer's alarm stops playback through the service's stop action. */
    @Test
    public void sleepTimerStopsPlaybackThroughTheServiceAndResumesOnRelaunch() throws Exception {
        launchAndOpenGenres();
        tapTrack(0);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) mMain.getSystemService(Context.ALARM_SERVICE));

        // Choosing 15 minutes shows the countdown at 15:00 and schedules an alarm 15 minutes
        // ahead, within a 1000 ms tolerance.
        chooseTimer(R.id.ll_timer_15_minutes);
        TextView countdown = mMain.findViewById(R.id.tv_timer);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        Host.waitFor("the countdown", () -> "15:00".equals(countdown.getText().toString()));
        long end = System.currentTimeMillis() + 15 * 60 * 1000;
        assertEquals(end, alarms.getNextScheduledAlarm().triggerAtTime, 1000);

        // After the relaunch the countdown resumes within the 14: minute and the alarm time is
        // unchanged.
        relaunch();
        TextView resumed = mMain.findViewById(R.id.tv_timer);
        assertEquals(View.VISIBLE, resumed.getVisibility());
        Host.waitFor("the resumed countdown", () -> resumed.getText().toString().startsWith("14:"));
        assertEquals(end, alarms.getNextScheduledAlarm().triggerAtTime, 1000);

        // Choosing stop hides the countdown and cancels the alarm.
        chooseTimer(R.id.ll_timer_stop);
        assertEquals(View.GONE, resumed.getVisibility());
        assertNull(alarms.getNextScheduledAlarm());

        chooseTimer(R.id.ll_timer_30_minutes);
        // Firing the 30-minute alarm by hand sends its intent, and delivering the pending service
        // intents lets the service stop playback and remove its notification.
        alarms.getNextScheduledAlarm().operation.send();
        Host.deliverServiceIntents();
        waitForState(PlaybackStateCompat.STATE_STOPPED);
        assertEquals(0, notifications());
    }

    /** Job 19. */
    @Test
    public void withTheDownloadFlagAPlayedTrackIsDownloadedAndThenPlaysFromItsFile() throws Exception {
        // With the server's flag on, a played track is saved under the download root in a file
        // named by the track id.
        Host.server().setDownloadFlag(true);
        List<Track> tracks = launchAndOpenGenres();
        tapTrack(2);
        File file = new File(DownloadUtils.getRootDirPath(mMain), tracks.get(2).getId());
        Host.waitFor("the download", file::isFile);

        // Tapping the same track again makes the playback use the file path instead of the stream
        // URL.
        tapTrack(2);
        assertEquals(file.getAbsolutePath(), ((BasePlayback) manager().getPlayback()).mCurrentUrl);
    }

    /** Job 20. */
    @Test
    public void relaunchRestoresTheLastListInTheQuickBar() {
        List<Track> tracks = launchAndOpenGenres();
        // Track 4 is playing when the activity is torn down.
        tapTrack(4);
        relaunch();

        assertEquals(View.VISIBLE, mMain.findViewById(R.id.fl_control_quick_parent).getVisibility());
        QueueManager before = manager().getQueueManager();
        // Clicking the quick bar builds a new QueueManager from the saved list, in the same order
        // and at index 4, and the queue view lists every track.
        click(R.id.fl_control_quick);
        QueueManager queue = manager().getQueueManager();
        assertTrue(queue != before);
        assertEquals(ids(tracks), ids(queue.getTracks()));
        assertEquals(4, queue.currentIndex());
        RecyclerView list = fragment(TabPlaylistFragment.class).getView().findViewById(R.id.rv_playlist);
        assertEquals(tracks.size(), list.getAdapter().getItemCount());
    }

    // --- helpers ---

    private void launch() {
        mController = Host.launch();
        mMain = mController.get();
    }

    private void relaunch() {
        // Moves the clock first, then runs the full pause, stop and destroy sequence, so the old
        // activity is gone before the new launch.
        Host.advance(500);
        mController.pause().stop().destroy();
        launch();
    }

    private List<Track> launchAndOpenGenres() {
        launch();
        return openGenres();
    }

    /**
     * Taps the Genres tab on Home and waits for the first genre's tracks.
     */
    private List<Track> openGenres() {
        RecyclerView tabs = mMain.findViewById(R.id.rv_tab);
        // Lays out first; without this the tab strip has no child rows to search.
        layout();
        // Every tab labelled Genres is clicked, because the loop does not stop at the first match.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if ("Genres".contentEquals(((TextView) tab.findViewById(R.id.tv_tab)).getText())) {
                tab.performClick();
            }
        }
        Host.idle();
        // trackList returns null until the fragment and its view exist, so polling can begin
        // before they are created.
        Host.waitFor("the genre's tracks", () -> trackList() != null
                && trackList().getAdapter().getItemCount() > 0);
        // Returns the adapter's own data set, so tests compare against the exact order the list
        // shows.
        return ((TrackAdapter) trackList().getAdapter()).getDataSet();
    }

    private RecyclerView trackList() {
        GenresFragment genres = fragment(GenresFragment.class);
        return genres == null || genres.getView() == null ? null : genres.getView().findViewById(R.id.rv_track);
    }

    /**
     * Taps a row of the genre list and waits until that track plays.
     */
    private void tapTrack(int position) {
        RecyclerView list = trackList();
        // Scrolling before row() lays the list out lets a far position get a view holder.
        list.scrollToPosition(position);
        row(list, position).performClick();
        // The expected track is taken from the adapter at the same position.
        waitForPlaying(((TrackAdapter) list.getAdapter()).getItem(position));
    }

    private void chooseTimer(int row) {
        // Moves the clock, opens the sleep dialog, then clicks the chosen row inside the dialog
        // found by its TimerDialog tag.
        Host.advance(600);
        click(R.id.fl_sleep);
        Fragment dialog = mMain.getSupportFragmentManager().findFragmentByTag("TimerDialog");
        ((DialogFragment) dialog).getDialog().findViewById(row).performClick();
        Host.idle();
    }

    private View row(RecyclerView list, int position) {
        layout();
        // This lookup returns null for a position with no laid-out row, and the assert message
        // then names the position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private void layout() {
        Host.idle();
        // Measures and lays out the whole window at a fixed 1080 by 1920 so that RecyclerViews
        // bind their visible rows.
        View root = mMain.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private void click(int id) {
        mMain.findViewById(id).performClick();
        // Idles after each click so posted work has run before the test checks anything.
        Host.idle();
    }

    private void waitForPlaying(Track track) {
        // The controller's metadata id, the controller's state and the PlaybackManager's own
        // playback must all agree, so the wait does not end while only one side has moved on.
        Host.waitFor(track.getTitle() + " playing", () -> {
            MediaControllerCompat c = controller();
            return c.getMetadata() != null && c.getPlaybackState() != null
                    && track.getId().equals(c.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
                    && c.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING
                    && manager().getPlayback().getState() == PlaybackStateCompat.STATE_PLAYING;
        });
    }

    /** How many published metadata of the track carry artwork. */
    private static int artworks(List<MediaMetadataCompat> published, Track track) {
        // Counts only the metadata of this track that carry a bitmap, not just an art URI.
        int count = 0;
        for (MediaMetadataCompat m : published) {
            if (track.getId().equals(m.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
                    && m.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART) != null) {
                count++;
            }
        }
        return count;
    }

    private void waitForState(int state) {
        // Only the controller's state is checked here, unlike in waitForPlaying.
        Host.waitFor("state " + state, () -> controller().getPlaybackState() != null
                && controller().getPlaybackState().getState() == state);
    }

    private MediaControllerCompat controller() {
        // This is the media controller attached to the current activity.
        return MediaControllerCompat.getMediaController(mMain);
    }

    private PlaybackManager manager() {
        // Binds the playback service through Host on each call and asks it for its manager, so the
        // result follows the current service.
        return Host.bindPlaybackService().get().getPlaybackManager();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first attached fragment of the type, or null when none is attached.
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private int notifications() {
        NotificationManager nm = (NotificationManager) mMain.getSystemService(Context.NOTIFICATION_SERVICE);
        // Counts the notifications the shadow manager holds at the moment.
        return shadowOf(nm).getAllNotifications().size();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> ids(List<Track> tracks) {
        List<String> ids = new ArrayList<>();
        for (Track t : tracks) {
            ids.add(t.getId());
        }
        return ids;
    }

    private static DataManager dataManager() {
        // This is the same DataManager lookup that the data tests use.
        return ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
    }
}
