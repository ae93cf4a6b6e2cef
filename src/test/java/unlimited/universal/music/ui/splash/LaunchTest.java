/*
 * Launches the app through Host and checks three outcomes. The first launch stores History and
 * Favorite under fixed ids, keeps the client id and download flag from the Host server's config,
 * and clears the first-launch flag. A second launch does not overwrite an edited playlist. A
 * config URL that cannot be reached still opens MainActivity. The tests share the Host server and
 * the music.api.url system property.
 */
package unlimited.universal.music.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.host.Host;
import unlimited.universal.music.manager.MvpApp;
import unlimited.universal.music.ui.main.MainActivity;

/**
 * Job 1: the launcher seeds History and Favorite once, reads the config and opens the main
 * screen, also when the config request fails.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void tearDown() {
        // Resets the server flag and the URL property that single tests change, since both would
        // otherwise carry over to later tests in the same JVM.
        Host.server().setDownloadFlag(false);
        System.setProperty("music.api.url", Host.server().url());
    }

    private static DataManager dataManager() {
        // Assumes the Robolectric application is MvpApp and reads the store through its component.
        return ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
    }

    @Test
    public void firstLaunchSeedsPlaylistsReadsConfigAndOpensMain() {
        // Makes the server report downloads as enabled, so the download assertion checks a value
        // taken from the config.
        Host.server().setDownloadFlag(true);
        MainActivity main = Host.launch().get();

        assertNotNull(main);
        DataManager data = dataManager();
        PlaylistModel history = data.findFirst(PlaylistModel.class, "playlistId", "___HISTORY___");
        PlaylistModel favorite = data.findFirst(PlaylistModel.class, "playlistId", "___FAVORITE___");
        assertEquals("History", history.getTitle());
        assertEquals("Favorite", favorite.getTitle());
        assertEquals("stub-client-1", data.getClientId());
        assertTrue(data.isDownloadEnabled());
        assertTrue(!data.isFirstLauncher());
    }

    @Test
    public void secondLaunchDoesNotSeedAgain() {
        Host.launch();
        DataManager data = dataManager();
        PlaylistModel favorite = data.findFirst(PlaylistModel.class, "playlistId", "___FAVORITE___");
        // Renames the stored favorite. If the second launch seeded again, the title would go back
        // to "Favorite", as the first test shows.
        favorite.setTitle("Kept");

        Host.launch();

        assertEquals("Kept", data.findFirst(PlaylistModel.class, "playlistId", "___FAVORITE___").getTitle());
    }

    @Test
    public void unreachableConfigStillOpensMain() {
        // Sends the config request to a local address that the test treats as unreachable. The
        // launch must still give a MainActivity and leave the default client id.
        System.setProperty("music.api.url", "http://127.0.0.1:9/");
        MainActivity main = Host.launch().get();

        assertNotNull(main);
        assertEquals("YOUR_CLIENT_ID", dataManager().getClientId());
    }
}
