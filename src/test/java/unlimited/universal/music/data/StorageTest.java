/*
 * Exercises the storage rules through the app's DataManager and presenters. Before each test the
 * splash presenter sets up the History and Favorite playlists; the tests then add, remove and read
 * tracks, playlists, recent searches, the saved playing list and preferences. Order is decided by
 * timestamps, so tests that need a newest-first result call tick() between writes to make each
 * stamp later than the one before. PlaylistPresenter results are read back from the Calls proxy,
 * which holds only the latest argument of each view method.
 */
package unlimited.universal.music.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.data.realm.model.SearchModel;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.host.Host;
import unlimited.universal.music.ui.main.MainMvpView;
import unlimited.universal.music.ui.main.MainPresenter;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistMvpView;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistPresenter;
import unlimited.universal.music.ui.main.fragment.search.SearchMvpView;
import unlimited.universal.music.ui.main.fragment.search.SearchPresenter;
import unlimited.universal.music.ui.splash.SplashMvpView;
import unlimited.universal.music.ui.splash.SplashPresenter;
import unlimited.universal.music.utils.rx.SchedulerProvider;

/**
 * The storage rules the playlist, history, favorite, search and restore jobs rest on, through the
 * app's own DataManager and presenters.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    /**
     * These are the ids of the built-in playlists; tests add to them directly by id.
     */
    private static final String HISTORY = "___HISTORY___";
    private static final String FAVORITE = "___FAVORITE___";

    private DataManager data;
    private final Calls calls = new Calls();

    @Before
    public void setUp() {
        data = Calls.dataManager();
        // Runs before every test so that History and Favorite exist; adding to a playlist that
        // does not exist stores nothing.
        new SplashPresenter<SplashMvpView>(data, new SchedulerProvider(), new CompositeDisposable())
                .initPlaylistHistoryFavorite();
    }

    /**
     * Builds a detached track with only an id, a title and a local stream URL; the title lets a
     * test tell which copy was stored.
     */
    private static Track track(String id) {
        Track track = new Track();
        track.setId(id);
        track.setTitle("Track " + id);
        track.setStreamUrl("http://127.0.0.1/streams/" + id);
        return track;
    }

    /** Lets the wall clock, which stamps tracks, playlists and searches, move on. */
    private static void tick() {
        long now = System.currentTimeMillis();
        // Spins until currentTimeMillis is strictly later, so two writes in a row never carry the
        // same stamp and their newest-first order is fixed.
        Host.waitFor("the clock to move", () -> System.currentTimeMillis() > now);
    }

    /**
     * Returns the track ids of a playlist in the order DataManager gives them, which the tests
     * expect to be newest first.
     */
    private List<String> ids(String playlistId) {
        List<String> ids = new ArrayList<>();
        for (Track track : data.getPlaylistTrackById(playlistId)) {
            ids.add(track.getId());
        }
        return ids;
    }

    private PlaylistPresenter<PlaylistMvpView> playlistPresenter() {
        PlaylistPresenter<PlaylistMvpView> presenter =
                new PlaylistPresenter<>(data, new SchedulerProvider(), new CompositeDisposable());
        presenter.onAttach(calls.view(PlaylistMvpView.class));
        return presenter;
    }

    private String createPlaylist(PlaylistPresenter<PlaylistMvpView> presenter, String title) {
        presenter.createPlaylist(title);
        // Reads the new playlist back from the createPlaylistSuccess call; this works only because
        // createPlaylist reports to the view before it returns.
        return calls.<PlaylistModel>arg("createPlaylistSuccess").getPlaylistId();
    }

    @Test
    public void addingKeepsOneSharedTrackOncePerPlaylistNewestFirst() {
        String mine = createPlaylist(playlistPresenter(), "Mine");

        // An unknown playlist id leaves no track stored at all, not even one that belongs to no
        // playlist.
        data.addTrackToPlaylist(track("1"), "no-such-playlist");
        assertNull(data.findFirst(Track.class, "id", "1"));

        // Trace: Favorite gets 1 twice and then 2, and Mine gets 1. Favorite lists 2 then 1 with
        // no duplicate, and only two Track rows exist, so a single track 1 is shared by both
        // playlists.
        data.addTrackToPlaylist(track("1"), FAVORITE);
        data.addTrackToPlaylist(track("1"), FAVORITE);
        data.addTrackToPlaylist(track("1"), mine);
        data.addTrackToPlaylist(track("2"), FAVORITE);

        assertEquals(Arrays.asList("2", "1"), ids(FAVORITE));
        assertEquals(Arrays.asList("1"), ids(mine));
        assertEquals(2, data.findAll(Track.class).size());
        // The shared track keeps the title of the copies added.
        assertEquals("Track 1", data.getPlaylistTrackById(mine).get(0).getTitle());
    }

    @Test
    public void readdingToHistoryMovesTheTrackToTheTop() {
        // History gets 1, then 2, then 1 again, with ticks between. Re-adding 1 moves it to the
        // top instead of adding a second entry, which gives 1, 2.
        data.addTrackToPlaylist(track("1"), HISTORY);
        tick();
        data.addTrackToPlaylist(track("2"), HISTORY);
        tick();
        data.addTrackToPlaylist(track("1"), HISTORY);

        assertEquals(Arrays.asList("1", "2"), ids(HISTORY));
    }

    @Test
    public void removingTracksLeavesOtherPlaylistsAlone() {
        String mine = createPlaylist(playlistPresenter(), "Mine");
        for (String id : new String[]{"1", "2"}) {
            data.addTrackToPlaylist(track(id), FAVORITE);
            data.addTrackToPlaylist(track(id), mine);
        }

        // Removing track 1 from Favorite leaves Mine's 2, 1 untouched, even though the track row
        // is shared.
        data.removeTrack(track("1"), FAVORITE);
        assertEquals(Arrays.asList("2"), ids(FAVORITE));
        assertEquals(Arrays.asList("2", "1"), ids(mine));

        // Emptying Mine likewise leaves Favorite's 2 in place.
        data.removeAllTracks(mine);
        assertTrue(ids(mine).isEmpty());
        assertEquals(Arrays.asList("2"), ids(FAVORITE));
    }

    @Test
    public void userPlaylistsNewestFirstRenamedAndDeleted() {
        PlaylistPresenter<PlaylistMvpView> presenter = playlistPresenter();
        // Older is created first, and the tick makes Newer's stamp later, so the user playlists
        // list Newer first.
        String older = createPlaylist(presenter, "Older");
        tick();
        String newer = createPlaylist(presenter, "Newer");

        presenter.updateTitlePlaylist("Renamed", older);
        presenter.getPlaylistByUser();
        // The list is read from setupUI only after Host.advance, so its delivery waits on the
        // clock.
        Host.advance(500);

        List<PlaylistModel> shown = calls.arg("setupUI");
        assertEquals(2, shown.size());
        assertEquals(newer, shown.get(0).getPlaylistId());
        assertEquals("Renamed", shown.get(1).getTitle());

        presenter.deletePlaylist(shown.get(0));
        presenter.deletePlaylist(shown.get(1));
        // No user-created playlist remains after both deletions.
        assertEquals(0, data.findAllSorted(PlaylistModel.class, "userCreated", true, "lastModified", Sort.DESCENDING).size());
        presenter.getPlaylistByUser();
        Host.advance(500);
        // With none left, the view gets hasNoData, while History, which is not user-created,
        // survives with its title.
        assertTrue(calls.has("hasNoData"));
        assertEquals("History", data.findFirst(PlaylistModel.class, "playlistId", HISTORY).getTitle());
    }

    @Test
    public void recentSearchesNewestFirstOncePerText() {
        SearchPresenter<SearchMvpView> search =
                new SearchPresenter<>(data, new SchedulerProvider(), new CompositeDisposable());
        // The texts rock, jazz and rock are saved with ticks between; the repeated text is stored
        // once and moved to the top, giving rock, jazz.
        search.saveSearchRecent("rock");
        tick();
        search.saveSearchRecent("jazz");
        tick();
        search.saveSearchRecent("rock");

        List<String> texts = new ArrayList<>();
        for (SearchModel model : data.getSearchRecent()) {
            texts.add(model.getText());
        }
        assertEquals(Arrays.asList("rock", "jazz"), texts);

        // Removal is by text, and clearSearchRecent then empties the whole list.
        search.removeSearchRecent("rock");
        assertEquals("jazz", data.getSearchRecent().get(0).getText());
        assertEquals(1, data.getSearchRecent().size());

        search.clearSearchRecent();
        assertTrue(data.getSearchRecent().isEmpty());
    }

    @Test
    public void playingListIsSavedAndReadBack() {
        MainPresenter<MainMvpView> main = new MainPresenter<>(data, new SchedulerProvider(), new CompositeDisposable());
        // Nothing has been saved yet, so the playing list reads back as null rather than as an
        // empty list.
        assertNull(main.getPlaylistPlaying());

        // Two tracks are saved and then an empty backup is saved, yet the two still come back, so
        // the empty save does not overwrite the stored list.
        main.saveTracksBackup(Arrays.asList(track("7"), track("3")));
        main.savePlaylistPlaying();
        main.saveTracksBackup(new ArrayList<>());
        main.savePlaylistPlaying();

        // A fresh presenter reads the list back, so it is held in storage and not in the first
        // presenter.
        List<Track> restored = new MainPresenter<MainMvpView>(data, new SchedulerProvider(), new CompositeDisposable())
                .getPlaylistPlaying();
        assertEquals(2, restored.size());
        assertEquals("7", restored.get(0).getId());
        assertEquals("http://127.0.0.1/streams/3", restored.get(1).getStreamUrl());

        // After clearing, the read returns null again.
        main.clearPlaylistPlaying();
        assertNull(main.getPlaylistPlaying());
    }

    @Test
    public void preferenceDefaultsAreWhatTheCallersExpect() {
        MainPresenter<MainMvpView> main = new MainPresenter<>(data, new SchedulerProvider(), new CompositeDisposable());
        main.onAttach(calls.view(MainMvpView.class));

        // These are the fresh-install defaults: first launch true, shuffle, repeat and the radio
        // stop time all -1, downloads off, not rated and zero plays. The rating and the play count
        // arrive through view calls.
        assertTrue(data.isFirstLauncher());
        assertEquals(-1, main.getShuffleMode());
        assertEquals(-1, main.getRepeatMode());
        assertEquals(-1, data.getLong("PREF_KEY_TIME_STOP_RADIO"));
        assertFalse(main.isDownloadEnabled());
        main.getRateApp();
        assertEquals(false, calls.arg("isRateApp"));
        main.getCountPlaySongs();
        assertEquals(0, (int) calls.arg("countPlaySongs"));

        // Saved values then replace the defaults.
        data.saveStateNotFirstLauncher();
        main.saveShuffleMode(1);
        main.saveRepeatMode(2);
        assertFalse(data.isFirstLauncher());
        assertEquals(1, main.getShuffleMode());
        assertEquals(2, main.getRepeatMode());
    }
}
