/*
 * Drives the main screen under Robolectric to check the dialogs around tracks and playlists: the
 * track options sheet, adding to favorites and playlists, creating, renaming and deleting
 * playlists, the rating prompt and the sleep timer. Each test starts a fresh MainActivity through
 * Host and works only through taps. It reads results back from fragments found by tag, list rows
 * forced through a layout pass, toasts and started intents. The helpers share the controller,
 * activity and fragment manager set in launch. Each tap and each fragment lookup lets pending work
 * run first, so a step can assert right after the call.
 */
package unlimited.universal.music.ui.main.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unlimited.universal.music.R;
import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.host.Host;
import unlimited.universal.music.manager.MvpApp;
import unlimited.universal.music.ui.main.MainActivity;
import unlimited.universal.music.ui.main.dialog.add_playlist.AddPlaylistDialog;
import unlimited.universal.music.ui.main.dialog.bottom.BottomDialogFragment;
import unlimited.universal.music.ui.main.dialog.create_playlist.CreatePlaylistDialog;
import unlimited.universal.music.ui.main.dialog.rate.RateDialog;
import unlimited.universal.music.ui.main.dialog.timer.TimerDialog;
import unlimited.universal.music.ui.main.fragment.genres.GenresFragment;
import unlimited.universal.music.ui.main.fragment.home.HomeFragment;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistFragment;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserFragment;
import unlimited.universal.music.ui.main.tabplaylist.TabPlaylistFragment;

/**
 * Jobs 8, 14, 16 and the sleep-timer dialog of job 13, driven through the main screen as a user
 * would: track options, the add-to-playlist and create dialogs, playlist options, the rate
 * prompt and the timer choices.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Positions in the home screen's tab list, whose order is Search, Playlist, Favorite, History,
     * Charts, Genres, so 1 is Playlist, 2 is Favorite and 5 is Genres.
     */
    private static final int TAB_PLAYLIST = 1;
    private static final int TAB_FAVORITE = 2;
    private static final int TAB_GENRES = 5;

    /**
     * Kept beside the activity so relaunch can drive the old activity through pause, stop and
     * destroy before a new one starts.
     */
    private ActivityController<MainActivity> activity;
    private MainActivity main;
    private FragmentManager fm;

    @Before
    public void setUp() {
        // The playing id is static and outlives the activity, so it is cleared here to keep one
        // test's playback from showing up in the next.
        MainActivity.mIdPlaying = null;
        launch();
    }

    private void launch() {
        activity = Host.launch();
        main = activity.get();
        fm = main.getSupportFragmentManager();
    }

    private void relaunch() {
        // Tearing the activity down fully before launching again lets the rating tests check that
        // stored preferences, not in-memory state, decide what the next launch shows.
        activity.pause().stop().destroy();
        launch();
    }

    @Test
    public void trackOptionsAddToFavoriteAndPlaylistsRemoveAndRefreshOpenLists() {
        RecyclerView tracks = openGenreTracks();
        String title = text(row(tracks, 0), R.id.tv_song_title);

        tap(row(tracks, 0).findViewById(R.id.view_more));
        // The options sheet is looked up by its simple class name; after adding to favorites it
        // must be gone, which shown reports as null.
        tap(view(shown(fm, BottomDialogFragment.class), R.id.ll_add_favorite));
        assertEquals("Added to Favorite", ShadowToast.getTextOfLatestToast());
        assertNull(shown(fm, BottomDialogFragment.class));

        tap(row(tracks, 0).findViewById(R.id.view_more));
        tap(view(shown(fm, BottomDialogFragment.class), R.id.ll_add_playlist));
        AddPlaylistDialog add = shown(fm, AddPlaylistDialog.class);
        // Two playlists are created from inside the add dialog, which stays open; "Gym" was
        // created last and is expected at row 0, so the list is newest first.
        createInline(add, "Road");
        createInline(add, "Gym");
        RecyclerView choices = (RecyclerView) view(add, R.id.rv_select_playlist);
        assertEquals(2, choices.getAdapter().getItemCount());
        assertEquals("Gym", text(row(choices, 0), R.id.tv_playlist_title));
        assertEquals("Road", text(row(choices, 1), R.id.tv_playlist_title));
        // Both rows are ticked, so saving adds the track to both playlists; each later shows "1
        // tracks".
        tap(row(choices, 0));
        tap(row(choices, 1));
        assertTrue(((CheckBox) row(choices, 0).findViewById(R.id.checkbox_playlist)).isChecked());
        tap(view(add, R.id.btn_save));
        assertEquals("Added to playlist", ShadowToast.getTextOfLatestToast());
        assertNull(shown(fm, AddPlaylistDialog.class));

        // Back closes the genres screen so the Favorite tab can be tapped on home; the 500 advance
        // gives the favorite list time to load.
        main.onBackPressed();
        tab(TAB_FAVORITE);
        Host.advance(500);
        RecyclerView favorite = (RecyclerView) view(shown(fm, PlaylistUserFragment.class), R.id.rv_tracks);
        assertEquals(title, text(row(favorite, 0), R.id.tv_song_title));
        main.onBackPressed();

        RecyclerView playlists = openPlaylists();
        assertEquals("1 tracks", text(row(playlists, 0), R.id.tv_playlist_size));
        assertEquals("1 tracks", text(row(playlists, 1), R.id.tv_playlist_size));

        PlaylistFragment screen = shown(fm, PlaylistFragment.class);
        tap(row(playlists, 0).findViewById(R.id.fl_playlist_more));
        tap(view(shown(screen.getChildFragmentManager(), BottomDialogFragment.class), R.id.ll_play_all));
        // The playing queue lives in a TabPlaylistFragment outside the main container, so the
        // manager's fragments are scanned and the last match is kept.
        RecyclerView queue = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TabPlaylistFragment) {
                queue = (RecyclerView) view(f, R.id.rv_playlist);
            }
        }
        assertEquals(1, queue.getAdapter().getItemCount());
        assertEquals(title, text(row(queue, 0), R.id.tv_song_title));
        // Play all is confirmed through the media session: the wait ends only once a playback
        // state exists and reports STATE_PLAYING.
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(main);
        Host.waitFor("the playlist to play", () -> controller.getPlaybackState() != null
                && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING);
        main.onBackPressed();

        // Row 1 is "Road"; after its only track is deleted, both the open screen and the playlists
        // list still held behind it must refresh: Road to "0 tracks" and empty image, Gym
        // untouched at "1 tracks".
        tap(row(playlists, 1));
        Host.advance(500);
        PlaylistUserFragment road = shown(fm, PlaylistUserFragment.class);
        RecyclerView roadTracks = (RecyclerView) view(road, R.id.rv_tracks);
        assertEquals(title, text(row(roadTracks, 0), R.id.tv_song_title));
        tap(row(roadTracks, 0).findViewById(R.id.view_more));
        tap(view(shown(fm, BottomDialogFragment.class), R.id.ll_delete));
        assertEquals(0, roadTracks.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(road, R.id.img_nodata).getVisibility());
        assertEquals("0 tracks", text(row(playlists, 1), R.id.tv_playlist_size));
        assertEquals("1 tracks", text(row(playlists, 0), R.id.tv_playlist_size));

        // Added back from the playing list: the open playlist screen and its size follow.
        tap(row(queue, 0).findViewById(R.id.view_more));
        tap(view(shown(fm, BottomDialogFragment.class), R.id.ll_add_playlist));
        add = shown(fm, AddPlaylistDialog.class);
        tap(row((RecyclerView) view(add, R.id.rv_select_playlist), 1));
        tap(view(add, R.id.btn_save));
        assertEquals(title, text(row(roadTracks, 0), R.id.tv_song_title));
        assertEquals("1 tracks", text(row(playlists, 1), R.id.tv_playlist_size));
    }

    @Test
    public void optionsWithoutATypeKeepEveryRow() {
        // Every argument is null, so no type selects which rows to hide; both the play-all and
        // favorite rows must stay visible.
        BottomDialogFragment.newInstance(null, null, null, null, null).show(fm, "BottomDialogFragment");
        BottomDialogFragment dialog = shown(fm, BottomDialogFragment.class);
        assertEquals(View.VISIBLE, view(dialog, R.id.ll_play_all).getVisibility());
        assertEquals(View.VISIBLE, view(dialog, R.id.ll_add_favorite).getVisibility());
    }

    @Test
    public void playlistsCreateNewestFirstPlayEmptyRenameDelete() {
        RecyclerView playlists = openPlaylists();
        PlaylistFragment screen = shown(fm, PlaylistFragment.class);
        // The empty-state image shows before any playlist exists and must hide once one is
        // created.
        assertEquals(View.VISIBLE, view(screen, R.id.img_nodata).getVisibility());

        create(view(screen, R.id.tv_control_right), fm, "Mix");
        // Playlists are ordered by creation time, so the test waits until the clock has moved past
        // the first creation; otherwise "Mix" and "Road" could share a time and their order would
        // not be fixed.
        long created = System.currentTimeMillis();
        Host.waitFor("a later creation time", () -> System.currentTimeMillis() > created);
        create(view(screen, R.id.tv_control_right), fm, "Road");
        assertEquals(View.GONE, view(screen, R.id.img_nodata).getVisibility());
        // Leaving and reopening the tab proves the newest-first order comes from storage, not only
        // from the in-memory adapter.
        main.onBackPressed();
        playlists = openPlaylists();
        screen = shown(fm, PlaylistFragment.class);
        assertEquals("Road", text(row(playlists, 0), R.id.tv_playlist_title));
        assertEquals("Mix", text(row(playlists, 1), R.id.tv_playlist_title));
        // The options sheet and rename dialog for a playlist row are shown in the playlist
        // screen's child manager, not the activity's.
        FragmentManager child = screen.getChildFragmentManager();

        tap(row(playlists, 1).findViewById(R.id.fl_playlist_more));
        tap(view(shown(child, BottomDialogFragment.class), R.id.ll_play_all));
        // "Mix" has no tracks, so play all gives this toast instead of starting playback.
        assertEquals("This playlist is empty", ShadowToast.getTextOfLatestToast());

        tap(row(playlists, 1).findViewById(R.id.fl_playlist_more));
        tap(view(shown(child, BottomDialogFragment.class), R.id.ll_edit));
        CreatePlaylistDialog rename = shown(child, CreatePlaylistDialog.class);
        // The rename dialog opens filled with the current title, and saving updates row 1 in
        // place.
        assertEquals("Mix", ((EditText) view(rename, R.id.et_playlist_title)).getText().toString());
        ((EditText) view(rename, R.id.et_playlist_title)).setText("Chill");
        tap(view(rename, R.id.btn_save));
        assertNull(shown(child, CreatePlaylistDialog.class));
        assertEquals("Chill", text(row(playlists, 1), R.id.tv_playlist_title));

        // Row 0 is "Road"; deleting it leaves one row, "Chill", which then moves to row 0 and is
        // deleted too, bringing back the empty image.
        tap(row(playlists, 0).findViewById(R.id.fl_playlist_more));
        tap(view(shown(child, BottomDialogFragment.class), R.id.ll_delete));
        assertEquals(1, playlists.getAdapter().getItemCount());
        assertEquals("Chill", text(row(playlists, 0), R.id.tv_playlist_title));
        tap(row(playlists, 0).findViewById(R.id.fl_playlist_more));
        tap(view(shown(child, BottomDialogFragment.class), R.id.ll_delete));
        assertEquals(View.VISIBLE, view(screen, R.id.img_nodata).getVisibility());

        main.onBackPressed();
        playlists = openPlaylists();
        // Reopening confirms both deletions were stored.
        assertEquals(0, playlists.getAdapter().getItemCount());
    }

    @Test
    public void fifthPlayPromptsRatingUntilRatedAcrossLaunches() {
        RecyclerView tracks = openGenreTracks();

        // Five plays bring up the prompt; "later" must close it, start no store activity and leave
        // the rated flag false in the DataManager.
        play(tracks, 5);
        RateDialog later = shown(fm, RateDialog.class);
        tap(view(later, R.id.btn_rate_later));
        assertNull(shown(fm, RateDialog.class));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(data().getBoolean("PREF_KEY_IS_RATE_APP"));

        // Three plays before the relaunch and two after bring the prompt back, so the reason it
        // appears survives a relaunch.
        play(tracks, 3);
        relaunch();
        tracks = openGenreTracks();
        play(tracks, 2);
        tap(view(shown(fm, RateDialog.class), R.id.btn_rate_now));
        assertNull(shown(fm, RateDialog.class));
        assertTrue(data().getBoolean("PREF_KEY_IS_RATE_APP"));
        // Rating now stores the flag and opens the store page for this package through a market
        // URI.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());

        // Once rated, further plays in this launch and in the next one never show the prompt.
        play(tracks, 5);
        assertNull(shown(fm, RateDialog.class));
        relaunch();
        play(openGenreTracks(), 5);
        assertNull(shown(fm, RateDialog.class));
    }

    @Test
    public void ratingWithoutAStoreAppStillClosesThePrompt() {
        play(openGenreTracks(), 5);
        // With activity checks on, Robolectric throws when no activity resolves an intent,
        // standing for a device without a store app; the prompt must still close.
        shadowOf(main.getApplication()).checkActivities(true);
        tap(view(shown(fm, RateDialog.class), R.id.btn_rate_now));
        assertNull(shown(fm, RateDialog.class));
    }

    @Test
    public void sleepTimerChoiceStartsCountdownAndStopEndsIt() {
        TextView timer = main.findViewById(R.id.tv_timer);
        tap(main.findViewById(R.id.fl_sleep));
        tap(view(shown(fm, TimerDialog.class), R.id.ll_timer_15_minutes));
        assertNull(shown(fm, TimerDialog.class));
        // The pattern accepts 15:00 or any 14:xx, since the countdown may already have ticked down
        // by the time the wait first reads the text.
        Host.waitFor("the countdown", () -> timer.getText().toString().matches("1[45]:\\d\\d"));
        assertEquals(View.VISIBLE, timer.getVisibility());

        tap(main.findViewById(R.id.fl_sleep));
        // With a countdown running, the timer dialog shows a stop row; stopping hides the
        // countdown text and unselects the sleep button.
        View stop = view(shown(fm, TimerDialog.class), R.id.ll_timer_stop);
        assertEquals(View.VISIBLE, stop.getVisibility());
        tap(stop);
        assertEquals(View.GONE, timer.getVisibility());
        assertFalse(main.findViewById(R.id.fl_sleep).isSelected());
    }

    private RecyclerView openGenreTracks() {
        tab(TAB_GENRES);
        RecyclerView tracks = (RecyclerView) view(shown(fm, GenresFragment.class), R.id.rv_track);
        // Waits for at least five rows, because the rating tests tap up to five distinct rows
        // through play.
        Host.waitFor("genre tracks", () -> tracks.getAdapter().getItemCount() >= 5);
        return tracks;
    }

    private RecyclerView openPlaylists() {
        tab(TAB_PLAYLIST);
        Host.advance(500);
        return (RecyclerView) view(shown(fm, PlaylistFragment.class), R.id.rv_playlist);
    }

    /**
     * Taps rows 0 to times-1, one play each, so times must not exceed the rows already bound; the
     * 800 advance lets the prompt check run after the last play.
     */
    private void play(RecyclerView tracks, int times) {
        for (int i = 0; i < times; i++) {
            tap(row(tracks, i));
        }
        Host.advance(800);
    }

    private void createInline(AddPlaylistDialog add, String title) {
        create(view(add, R.id.ll_create_new_playlist), fm, title);
        // Creating from the add dialog must return to it rather than close it.
        assertNotNull(shown(fm, AddPlaylistDialog.class));
    }

    /**
     * The create dialog is looked up in the given manager, which must be the one the opener shows
     * it in.
     */
    private void create(View opener, FragmentManager manager, String title) {
        tap(opener);
        CreatePlaylistDialog dialog = shown(manager, CreatePlaylistDialog.class);
        ((EditText) view(dialog, R.id.et_playlist_title)).setText(title);
        tap(view(dialog, R.id.btn_save));
        assertNull(shown(manager, CreatePlaylistDialog.class));
    }

    private void tab(int position) {
        tap(row((RecyclerView) view(shown(fm, HomeFragment.class), R.id.rv_tab), position));
    }

    /** A tap after a pause long enough not to count as a double click. */
    private static void tap(View v) {
        // The 600 advance before the click clears the app's double-click window after the previous
        // tap; performClick returning false, meaning no listener, fails the test.
        Host.advance(600);
        assertTrue(v.performClick());
        Host.idle();
    }

    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        // Pending fragment transactions run first, so a just-shown dialog is found and a
        // just-dismissed one yields null. Fragments here are tagged with their simple class name.
        Host.idle();
        return type.cast(manager.findFragmentByTag(type.getSimpleName()));
    }

    private static View view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row's view once a layout pass has placed it. */
    private static View row(RecyclerView list, int position) {
        // Without a window the list is never laid out, so it is measured and laid out at a fixed
        // 1080 by 8000 size; that height leaves room for every row the tests read, and a position
        // left unbound would make findViewHolderForAdapterPosition return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static DataManager data() {
        // Reads the app's own DataManager through the MvpApp component, so assertions see what the
        // screens stored.
        return ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
    }
}
