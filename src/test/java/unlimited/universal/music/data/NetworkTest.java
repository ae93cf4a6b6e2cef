/*
 * Drives the search, songs, genres, home and splash presenters against the local server from Host,
 * each attached to a recording proxy view from Calls, and checks what reaches that view. Each step
 * calls a presenter, blocks in Host.waitFor until the expected view method has been recorded, and
 * then reads that method's first argument. calls.clear() between steps keeps an earlier result
 * from satisfying the next wait. The client id saved by data() shows up inside the mapped stream
 * URLs. tearDown resets the download flag and the API URL property so that the unreachable-server
 * test cannot carry its address into later tests.
 */
package unlimited.universal.music.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.host.Host;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.ui.base.MvpView;
import unlimited.universal.music.ui.main.fragment.genres.GenresMvpView;
import unlimited.universal.music.ui.main.fragment.genres.GenresPresenter;
import unlimited.universal.music.ui.main.fragment.home.HomeMvpView;
import unlimited.universal.music.ui.main.fragment.home.HomePresenter;
import unlimited.universal.music.ui.main.fragment.search.SearchMvpView;
import unlimited.universal.music.ui.main.fragment.search.SearchPresenter;
import unlimited.universal.music.ui.main.fragment.songs.SongsMvpView;
import unlimited.universal.music.ui.main.fragment.songs.SongsPresenter;
import unlimited.universal.music.ui.splash.SplashMvpView;
import unlimited.universal.music.ui.splash.SplashPresenter;
import unlimited.universal.music.utils.rx.SchedulerProvider;

/**
 * The API calls the list screens and the splash make, and how their answers reach the screen,
 * against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Saved as the client id before the requests; the stream URL assertions and the splash config
     * check expect exactly this value.
     */
    private static final String CLIENT = "stub-client-1";

    private final Calls calls = new Calls();

    @After
    public void tearDown() {
        Host.server().setDownloadFlag(false);
        // The unreachable-server test overwrites this property, so it is pointed back at the
        // server URL after every test.
        System.setProperty("music.api.url", Host.server().url());
    }

    /** The app's DataManager, talking to the stand-in, with the client id the config gives. */
    private static DataManager data() {
        // Called only for its side effect; the returned server is discarded.
        Host.server();
        DataManager data = Calls.dataManager();
        data.saveClientId(CLIENT);
        return data;
    }

    /**
     * Attaches the presenter to a recording proxy of the view interface and returns the presenter,
     * so a test can build and attach it in one expression.
     */
    private <V extends MvpView, P extends BasePresenter<V>> P attach(P presenter, Class<V> view) {
        presenter.onAttach(calls.view(view));
        return presenter;
    }

    /**
     * Blocks until the named view method has been recorded at least once since the last clear().
     */
    private void await(String method) {
        Host.waitFor(method, () -> calls.has(method));
    }

    private static SchedulerProvider schedulers() {
        return new SchedulerProvider();
    }

    @Test
    public void searchPagesFiftyAtATimeAndReportsNoData() {
        SearchPresenter<SearchMvpView> search =
                attach(new SearchPresenter<>(data(), schedulers(), new CompositeDisposable()), SearchMvpView.class);
        Set<String> ids = new HashSet<>();

        // Page 0 returns 50 tracks and page 1 returns 8; because the set of ids reaches 58, the
        // two pages share no track.
        search.search("song", 0);
        await("searchResult");
        assertTrue(calls.has("searchResultHasData") && calls.has("hideLoadingSearch"));
        List<Track> first = calls.arg("searchResult");
        assertEquals(50, first.size());
        first.forEach(t -> ids.add(t.getId()));

        calls.clear();
        search.search("song", 1);
        await("searchResult");
        List<Track> second = calls.arg("searchResult");
        assertEquals(8, second.size());
        second.forEach(t -> ids.add(t.getId()));
        assertEquals(58, ids.size());
        // The short second page of 8 does not bring searchResultHasData, while the full first page
        // of 50 did.
        assertFalse(calls.has("searchResultHasData"));

        calls.clear();
        // A query that matches nothing still calls searchResult, which the await relies on, and
        // adds searchResultNoData.
        search.search("no such words", 0);
        await("searchResult");
        assertTrue(calls.has("searchResultNoData"));
    }

    @Test
    public void suggestionsBecomeHints() {
        SearchPresenter<SearchMvpView> search =
                attach(new SearchPresenter<>(data(), schedulers(), new CompositeDisposable()), SearchMvpView.class);

        // A two-letter prefix yields six suggestions, which reach the view as plain title strings.
        search.getSearchHint("so");
        await("setupSearchHint");

        List<String> hints = calls.arg("setupSearchHint");
        assertEquals(6, hints.size());
        assertEquals("Song of the Harbor", hints.get(0));
    }

    @Test
    public void playlistAndChartTracksAreMapped() {
        SongsPresenter<SongsMvpView> songs =
                attach(new SongsPresenter<>(data(), schedulers(), new CompositeDisposable()), SongsMvpView.class);

        songs.getPlaylist("music:playlists:501");
        await("showPlaylist");
        List<Track> tracks = calls.arg("showPlaylist");
        assertEquals(9, tracks.size());
        Track first = tracks.get(0);
        assertEquals("1051", first.getId());
        assertEquals("Soft Rain Song", first.getTitle());
        assertEquals("Still Meadow", first.getUserName());
        assertEquals(1166541, (int) first.getPlaybackCount());
        // A stream URL is built from the server URL, streams/, the track id and the saved client
        // id as a query parameter, e.g. streams/1051?client_id=stub-client-1.
        assertEquals(Host.server().url() + "streams/1051?client_id=" + CLIENT, first.getStreamUrl());
        assertTrue(calls.has("hideLoading"));

        calls.clear();
        // The calls were cleared first, so this wait ends only on the chart's own showPlaylist
        // call.
        songs.getPlaylistCharts("music:charts:901");
        await("showPlaylist");
        tracks = calls.arg("showPlaylist");
        assertEquals(50, tracks.size());
        assertEquals("1058", tracks.get(0).getId());
        assertEquals("Hollow Pines", tracks.get(0).getUserName());
    }

    @Test
    public void genreTracksAreMappedWithStreamsFromTheirUrn() {
        GenresPresenter<GenresMvpView> genres =
                attach(new GenresPresenter<>(data(), schedulers(), new CompositeDisposable()), GenresMvpView.class);

        genres.getGenres("pop");
        await("showTracks");

        List<Track> tracks = calls.arg("showTracks");
        assertEquals(10, tracks.size());
        Track top = tracks.get(0);
        assertEquals("1004", top.getId());
        assertEquals("Mika Rowe", top.getUserName());
        assertEquals(2445590, (int) top.getPlaybackCount());
        // Genre tracks get the same stream URL shape, here built from id 1004.
        assertEquals(Host.server().url() + "streams/1004?client_id=" + CLIENT, top.getStreamUrl());
        assertTrue(calls.has("hideLoadingLayout"));
    }

    @Test
    public void configFlagFalseClearsAStoredFlag() {
        DataManager data = data();
        // A placeholder id plus a stored true download flag give the splash's config fetch
        // something to overwrite.
        data.saveClientId("YOUR_CLIENT_ID");
        data.saveDownloadEnabled(true);
        Host.server().setDownloadFlag(false);
        SplashPresenter<SplashMvpView> splash =
                attach(new SplashPresenter<>(data, schedulers(), new CompositeDisposable()), SplashMvpView.class);

        splash.nextActivity();
        // The wait ends once the config has replaced the placeholder with CLIENT; by then the
        // server's false flag has cleared the stored true.
        Host.waitFor("the config", () -> CLIENT.equals(data.getClientId()));
        assertFalse(data.isDownloadEnabled());
        // The main screen does not open as soon as the config arrives, only after the clock is
        // moved on.
        assertFalse(calls.has("openMainActivity"));
        Host.advance(1200);
        assertTrue(calls.has("openMainActivity"));
    }

    @Test
    public void unreachableServerReachesTheScreenAsAnError() {
        // Points the API at a local address that the test treats as unreachable, and tearDown puts
        // the server URL back. The DataManager is fetched directly rather than through data(), so
        // no client id is saved.
        System.setProperty("music.api.url", "http://127.0.0.1:9/");
        DataManager data = Calls.dataManager();
        HomePresenter<HomeMvpView> home =
                attach(new HomePresenter<>(data, schedulers(), new CompositeDisposable()), HomeMvpView.class);

        home.getCategories();
        await("onError");
        assertTrue(calls.has("hideLoading"));
        assertFalse(calls.has("showCategories"));

        calls.clear();
        SearchPresenter<SearchMvpView> search =
                attach(new SearchPresenter<>(data, schedulers(), new CompositeDisposable()), SearchMvpView.class);
        // A failed search still reports no data to the view, and the error reaches the view as
        // well.
        search.search("song", 1);
        await("searchResultNoData");
        assertTrue(calls.has("onError"));
    }
}
