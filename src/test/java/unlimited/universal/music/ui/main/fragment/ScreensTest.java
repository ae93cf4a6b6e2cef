/*
 * Checks the list screens reached from the home screen: topics, charts, genres, search with
 * suggestions, paging and recent searches, user playlists, favorites, settings and the player
 * opened by shuffle play. Tests tap rows and controls of a launched MainActivity, then read back
 * adapter data sets, texts, visibilities and started intents. The top helper finds the screen now
 * in the main container, and most lookups go through its view. So a step that changes screen must
 * let time pass before the next lookup, which tap and back do by advancing Host by 600. The
 * screens load from the address in the music.api.url system property, which one test points
 * elsewhere and tearDown restores.
 */
package unlimited.universal.music.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unlimited.universal.music.R;
import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.network.model.response.discovery.Collection;
import unlimited.universal.music.data.network.model.response.discovery.Collection_;
import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.data.realm.model.SearchModel;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.host.Host;
import unlimited.universal.music.manager.MvpApp;
import unlimited.universal.music.ui.adapter.BaseRecyclerAdapter;
import unlimited.universal.music.ui.main.MainActivity;
import unlimited.universal.music.ui.main.fragment.categories.CategoriesFragment;
import unlimited.universal.music.ui.main.fragment.charts.ChartsFragment;
import unlimited.universal.music.ui.main.fragment.genres.GenresFragment;
import unlimited.universal.music.ui.main.fragment.home.HomeFragment;
import unlimited.universal.music.ui.main.fragment.playlist.PlaylistFragment;
import unlimited.universal.music.ui.main.fragment.playlist_user.PlaylistUserFragment;
import unlimited.universal.music.ui.main.fragment.search.SearchFragment;
import unlimited.universal.music.ui.main.fragment.setting.SettingFragment;
import unlimited.universal.music.ui.main.fragment.songs.SongsFragment;

/**
 * The list screens (jobs 2-9, 17, 18), driven through the main screen as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Set by launch; tests that never launch leave it null, and every helper reading the screen
     * needs it.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        // The playing id is static, so it is cleared to keep playback from one test out of the
        // next.
        MainActivity.mIdPlaying = null;
    }

    @After
    public void tearDown() {
        // Points the API back at the test server after each test, since one test sets an address
        // with nothing behind it and later tests would load nothing.
        System.setProperty("music.api.url", Host.server().url());
    }

    @Test
    public void homeShowsTabsAndTopicsAndOpensSongsAndCategories() {
        launch();
        assertTrue(top() instanceof HomeFragment);
        assertEquals(List.of("Search", "Playlist", "Favorite", "History", "Charts", "Genres"), items(R.id.rv_tab));
        RecyclerView topics = list(R.id.rv_category);
        assertEquals(List.of("Chill Moods", "Get Moving", "Editor Picks"), topicTitles(topics));

        // Card 0 of topic 0 opens a songs screen whose nine tracks start with id 1051.
        tapCard(topics, 0, 0);
        assertTrue(top() instanceof SongsFragment);
        assertEquals("Chill Evenings", text(R.id.tv_category_title));
        assertTracks(9, "1051");

        back();
        // Show more opens every card of the topic as a list; row 1 there opens a songs screen of
        // eleven tracks starting at 1041.
        tap(holder(topics, 0).findViewById(R.id.v_show_more));
        assertTrue(top() instanceof CategoriesFragment);
        assertEquals("Chill Moods", text(R.id.tv_title));
        assertEquals(3, list(R.id.rv_categories).getAdapter().getItemCount());
        tap(holder(list(R.id.rv_categories), 1));
        assertTrue(top() instanceof SongsFragment);
        assertTracks(11, "1041");

        back();
        back();
        View searchTab = holder(activity.findViewById(R.id.rv_tab), 0);
        // The immediate second click falls inside the double-click window, so the search screen
        // opens only once and the back stack holds two entries.
        searchTab.performClick();
        tap(searchTab);
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void reusedCardsAndRowsShowNoTitleForACollectionWithout() {
        launch();
        // Cards inside a topic row and rows on the categories screen are both checked for leftover
        // titles when a holder is bound again.
        RecyclerView cards = holder(list(R.id.rv_category), 0).findViewById(R.id.rv_list_snap);
        assertRebindClearsTitles(cards, R.id.tv_list_title, R.id.tv_list_subtitle);
        tap(holder(list(R.id.rv_category), 0).findViewById(R.id.v_show_more));
        assertRebindClearsTitles(list(R.id.rv_categories), R.id.tv_category_title, R.id.tv_subcategory_title);
    }

    @Test
    public void chartsShowOnlyChartSectionsAndOpenChartTracks() {
        launch();
        openTab(4);
        assertTrue(top() instanceof ChartsFragment);
        RecyclerView charts = list(R.id.rv_charts);
        assertEquals(List.of("TOP 50", "NEW & HOT"), topicTitles(charts));

        tapCard(charts, 0, 0);
        assertTrue(top() instanceof SongsFragment);
        assertEquals("Top 50", text(R.id.tv_category_title));
        assertTracks(50, "1058");

        back();
        tap(holder(charts, 0).findViewById(R.id.v_show_more));
        assertTrue(top() instanceof CategoriesFragment);
        tap(holder(list(R.id.rv_categories), 1));
        assertEquals("Top Electronic", text(R.id.tv_category_title));
        assertTracks(10, "1022");
    }

    @Test
    public void genresLoadTheFirstGenreThenTheTappedOne() {
        launch();
        openTab(5);
        assertTrue(top() instanceof GenresFragment);
        // The genres screen first loads the first genre's tracks, ids 1001 to 1010; tapping genre
        // 1 replaces them with 1011 to 1020.
        assertTracksIn(R.id.rv_track, 1001, 1010);

        tap(holder(list(R.id.rv_genre), 1));
        assertTracksIn(R.id.rv_track, 1011, 1020);
    }

    @Test
    public void searchSuggestsSearchesPagesAndShowsNoData() {
        launch();
        openTab(0);
        assertTrue(top() instanceof SearchFragment);
        RecyclerView hints = list(R.id.rv_search_hint);
        searchView().setQuery("so", false);
        // "so" yields six suggestions; tapping one copies its text into the query, hides the list
        // and searches it, giving one track.
        Host.waitFor("suggestions", () -> hints.getAdapter().getItemCount() == 6);
        assertEquals(View.VISIBLE, hints.getVisibility());
        String hint = ((TextView) holder(hints, 0).findViewById(R.id.tv_search_hint)).getText().toString();
        tap(holder(hints, 0));
        assertEquals(View.GONE, hints.getVisibility());
        assertEquals(hint, searchView().getQuery().toString());
        Host.waitFor("the suggestion's track", () -> items(R.id.rv_search_result).size() == 1);

        searchView().setQuery("song", true);
        // "song" gives 50 results, and scrolling to the last one loads a second page for 58 in
        // all.
        assertPages(50, 58);

        searchNoMatch();
        assertEquals(0, list(R.id.rv_search_result).getAdapter().getItemCount());
    }

    @Test
    public void recentSearchesAreSavedSearchedAgainRemovedAndCleared() {
        launch();
        openTab(0);
        searchNoMatch();
        searchView().setQuery("song", true);
        assertPages(50, 58);
        searchNoMatch();
        // Recent searches are newest first and "zzzz" searched twice is kept once, so three
        // searches leave two entries.
        assertEquals(List.of("zzzz", "song"), recentTexts());

        back();
        openTab(0);
        assertEquals(List.of("zzzz", "song"), recentTexts());
        // Tapping "song" searches it again and moves it to the front, so clearing row 1 removes
        // "zzzz" and leaves ["song"] on screen and in storage.
        tap(holder(list(R.id.rv_search_recent), 1));
        assertEquals("song", searchView().getQuery().toString());
        assertPages(50, 58);

        tap(holder(list(R.id.rv_search_recent), 1).findViewById(R.id.fl_clear_recent));
        assertEquals(List.of("song"), recentTexts());
        assertEquals(1, dataManager().getSearchRecent().size());
        tap(view(R.id.ll_clear_all));
        assertEquals(List.of(), recentTexts());
        assertTrue(dataManager().getSearchRecent().isEmpty());
    }

    @Test
    public void searchSubmittedJustBeforeLeavingIsDropped() {
        // The test scheduler stands in for the computation scheduler so the search's delay only
        // elapses when advanced by hand; errors no subscriber receives reach the plugin error
        // handler and are collected.
        TestScheduler clock = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            launch();
            openTab(0);
            searchView().setQuery("song", true);
            back();
            // The submitted search comes due only after the screen is gone; the list must stay
            // empty, meaning it ended without an error nobody received.
            clock.advanceTimeBy(300, TimeUnit.MILLISECONDS);
            Host.idle();
            assertEquals(List.of(), errors);
        } finally {
            // Restores the default schedulers and error handler so later tests run in real time.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void playlistsShowEmptyStateThenCreatedPlaylistsNewestFirst() {
        launch();
        openTab(1);
        assertTrue(top() instanceof PlaylistFragment);
        assertEquals(View.VISIBLE, view(R.id.img_nodata).getVisibility());

        createPlaylist("First");
        createPlaylist("Second");
        assertEquals(View.GONE, view(R.id.img_nodata).getVisibility());
        assertEquals(List.of("Second", "First"), playlistTitles());
        // Row 1 is "First", the older playlist; tracks are added straight through the DataManager
        // to test only the screens reading them.
        String firstId = ((PlaylistModel) items(R.id.rv_playlist).get(1)).getPlaylistId();
        dataManager().addTrackToPlaylist(track("1001"), firstId);
        dataManager().addTrackToPlaylist(track("1002"), firstId);

        back();
        openTab(1);
        assertEquals(List.of("Second", "First"), playlistTitles());
        assertEquals("2 tracks", playlistSize(1));
        tap(holder(list(R.id.rv_playlist), 1));
        assertTrue(top() instanceof PlaylistUserFragment);
        assertEquals("First", text(R.id.tv_title));
        // Within a playlist the last added track, 1002, is listed first.
        assertEquals(List.of("1002", "1001"), trackIds(R.id.rv_tracks));

        // The right control on a playlist screen removes every track, and the playlists list shows
        // "0 tracks" after going back.
        tap(view(R.id.tv_control_right));
        assertEquals(0, list(R.id.rv_tracks).getAdapter().getItemCount());
        back();
        assertEquals("0 tracks", playlistSize(1));
    }

    @Test
    public void favoriteShowsItsTracksAndRemoveAllEmptiesIt() {
        launch();
        // Favorites are stored as a playlist with this fixed id, which the Favorite tab reads.
        dataManager().addTrackToPlaylist(track("1001"), "___FAVORITE___");
        dataManager().addTrackToPlaylist(track("1002"), "___FAVORITE___");
        openTab(2);
        assertTrue(top() instanceof PlaylistUserFragment);
        assertEquals("Favorite", text(R.id.tv_title));
        assertEquals(List.of("1002", "1001"), trackIds(R.id.rv_tracks));

        tap(view(R.id.tv_control_right));
        assertEquals(0, list(R.id.rv_tracks).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.img_nodata).getVisibility());
        assertTrue(dataManager().getPlaylistTrackById("___FAVORITE___").isEmpty());
    }

    @Test
    public void removeAllOnAPlaylistScreenWithoutAnIdEmptiesIt() {
        launch();
        // The screen is added directly with a null id; removing all must still leave it on top
        // showing the empty image.
        activity.addFragment(activity.getSupportFragmentManager(), PlaylistUserFragment.newInstance(null, "Mix"), "PlaylistUserFragment");
        Host.advance(600);
        tap(view(R.id.tv_control_right));
        assertTrue(top() instanceof PlaylistUserFragment);
        assertEquals(View.VISIBLE, view(R.id.img_nodata).getVisibility());
    }

    @Test
    public void settingsShowVersionAndRatingOpensTheStore() {
        launch();
        tap(view(R.id.fl_setting));
        assertTrue(top() instanceof SettingFragment);
        assertEquals("Version 2.42.5", text(R.id.tv_version));

        tap(view(R.id.fl_setting_feedback));
        // Feedback starts no activity here, while rating starts the store page for this package.
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(view(R.id.fl_setting_rating));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=unlimited.universal.music", store.getDataString());

        // A device with no store app
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(view(R.id.fl_setting_rating));
        assertTrue(top() instanceof SettingFragment);
    }

    @Test
    public void shufflePlayOpensThePlayerWhoseTabShares() {
        launch();
        tapCard(list(R.id.rv_category), 0, 0);
        assertTracks(9, "1051");
        // Shuffle play shows the player controls and fills the queue with all nine tracks of the
        // songs screen.
        tap(view(R.id.fl_shuffle_play));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewControl).getVisibility());
        RecyclerView queue = activity.findViewById(R.id.viewPager).findViewById(R.id.rv_playlist);
        assertEquals(9, queue.getAdapter().getItemCount());

        tap(activity.findViewById(R.id.fl_share));
        // Share wraps an ACTION_SEND intent in a chooser, and the shared text ends with the
        // package name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("unlimited.universal.music"));
    }

    @Test
    public void withoutTheApiScreensStopLoadingAndSearchShowsNoData() {
        // Set before launch to an address on port 9 of the local host, where the test expects
        // nothing to answer, so each screen's load fails; each loading indicator must hide and
        // search must show the no-data image.
        System.setProperty("music.api.url", "http://127.0.0.1:9/");
        launch();
        Host.waitFor("home to give up", () -> view(R.id.pb_loading).getVisibility() == View.GONE);
        assertEquals(0, list(R.id.rv_category).getAdapter().getItemCount());
        openTab(4);
        Host.waitFor("charts to give up", () -> view(R.id.pb_loading).getVisibility() == View.GONE);
        back();
        openTab(5);
        Host.waitFor("genres to give up", () -> view(R.id.rl_progress).getVisibility() == View.GONE);
        back();
        openTab(0);
        searchView().setQuery("song", true);
        Host.waitFor("the no-data image", () -> view(R.id.img_nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.rl_progress).getVisibility());
    }

    // ---------------------------------------------------------------- driving the screens

    private Fragment top() {
        // Keeps the last fragment in the main container, taken as the screen now on top; null if
        // none is there.
        Fragment top = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container) {
                top = f;
            }
        }
        return top;
    }

    private void back() {
        activity.onBackPressed();
        Host.advance(600);
    }

    /** Taps a view and lets the double-tap window and the presenters' delays pass. */
    private static void tap(View view) {
        // Unlike DialogsTest, the click comes first and the result is not asserted, so a click the
        // app ignores still lets the test go on.
        view.performClick();
        Host.advance(600);
    }

    private void openTab(int position) {
        RecyclerView tabs = activity.findViewById(R.id.rv_tab);
        tap(holder(tabs, position));
    }

    private void launch() {
        // Only the activity is kept; this class never drives its lifecycle further.
        activity = Host.launch().get();
    }

    private <T extends View> T view(int id) {
        // Reads from the top screen's view at call time, so a reference taken before a screen
        // change points at the old screen.
        return top().getView().findViewById(id);
    }

    private RecyclerView list(int id) {
        return view(id);
    }

    private SearchView searchView() {
        return view(R.id.searchView);
    }

    private void searchNoMatch() {
        searchView().setQuery("zzzz", true);
        // The wait ends once the no-data image shows, so the empty search has finished.
        Host.waitFor("the no-data image", () -> view(R.id.img_nodata).getVisibility() == View.VISIBLE);
    }

    private void assertPages(int first, int both) {
        RecyclerView results = list(R.id.rv_search_result);
        Host.waitFor("the first page", () -> results.getAdapter().getItemCount() == first);
        // Scrolling to the last row of the first page makes the list load the next page; for
        // search, 50 then 58.
        results.scrollToPosition(first - 1);
        Host.waitFor("the second page", () -> results.getAdapter().getItemCount() == both);
    }

    private String text(int id) {
        return ((TextView) top().getView().findViewById(id)).getText().toString();
    }

    private static View holder(RecyclerView list, int position) {
        // Waits for the adapter to hold the row, then scrolls to it and advances Host by 20 so it
        // is laid out and has a holder.
        Host.waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        Host.advance(20);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Binds the first row's holder again, to a collection with no short title or subtitle. */
    private static void assertRebindClearsTitles(RecyclerView list, int title, int subtitle) {
        View row = holder(list, 0);
        // Row 0's holder is bound to item 1, replaced by a collection whose short title is empty;
        // a holder that kept item 0's text would fail.
        List<Collection_> items = ((BaseRecyclerAdapter<Collection_, ?>) list.getAdapter()).getDataSet();
        items.set(1, new Gson().fromJson("{\"short_title\": \"\", \"count\": 3}", Collection_.class));
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), 1);
        assertEquals("", ((TextView) row.findViewById(title)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(subtitle)).getText().toString());
    }

    private static void tapCard(RecyclerView topics, int topic, int card) {
        // Finds the topic row, then the card in that row's inner list.
        tap(holder(holder(topics, topic).findViewById(R.id.rv_list_snap), card));
    }

    private <T> List<T> items(int id) {
        // Unchecked cast; the caller picks the element type matching the list's adapter.
        return ((BaseRecyclerAdapter<T, ?>) list(id).getAdapter()).getDataSet();
    }

    private List<String> topicTitles(RecyclerView topics) {
        // Each topic's title comes from its multiple content selection card, not from the
        // collection itself.
        Host.waitFor("the topics", () -> topics.getAdapter().getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        for (Object c : ((BaseRecyclerAdapter<?, ?>) topics.getAdapter()).getDataSet()) {
            titles.add(((Collection) c).getMultipleContentSelectionCard().getTitle());
        }
        return titles;
    }

    private List<String> trackIds(int id) {
        // Waits for at least one row, so an empty list times out here instead of returning no ids.
        Host.waitFor("the tracks", () -> list(id).getAdapter().getItemCount() > 0);
        List<String> ids = new ArrayList<>();
        for (Object t : items(id)) {
            ids.add(((Track) t).getId());
        }
        return ids;
    }

    private void assertTracks(int count, String firstId) {
        List<String> ids = trackIds(R.id.rv_song);
        assertEquals(count, ids.size());
        assertEquals(firstId, ids.get(0));
    }

    private void assertTracksIn(int id, int from, int to) {
        // Retried until every id is in range, since the list may still hold the previous genre's
        // tracks for a while after the tap.
        Host.waitFor("tracks " + from + "-" + to, () -> {
            List<String> ids = trackIds(id);
            return ids.stream().allMatch(t -> Integer.parseInt(t) >= from && Integer.parseInt(t) <= to);
        });
    }

    private List<String> recentTexts() {
        List<String> texts = new ArrayList<>();
        for (Object m : items(R.id.rv_search_recent)) {
            texts.add(((SearchModel) m).getText());
        }
        return texts;
    }

    private List<String> playlistTitles() {
        List<String> titles = new ArrayList<>();
        for (Object p : items(R.id.rv_playlist)) {
            titles.add(((PlaylistModel) p).getTitle());
        }
        return titles;
    }

    private String playlistSize(int position) {
        return ((TextView) holder(list(R.id.rv_playlist), position).findViewById(R.id.tv_playlist_size)).getText().toString();
    }

    private void createPlaylist(String title) {
        tap(view(R.id.tv_control_right));
        // The create dialog is found by tag in the activity's manager; its save closes it.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("CreatePlaylistDialog");
        ((EditText) dialog.getView().findViewById(R.id.et_playlist_title)).setText(title);
        tap(dialog.getView().findViewById(R.id.btn_save));
    }

    private static Track track(String id) {
        // Builds a track with the given id and title "Track " plus the id, enough for playlist
        // screens and sorting checks.
        return new Track(id, "Track " + id, null, null, null, null, "User", 60000, 1, 0, 0);
    }

    private static DataManager dataManager() {
        return ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
    }
}
