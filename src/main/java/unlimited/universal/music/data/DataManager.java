/*
 * Joins the ApiService, PreferencesHelper and RealmHelper contracts into one interface and adds
 * named settings, so callers can depend on a single type for all data access.
 */
package unlimited.universal.music.data;

import unlimited.universal.music.data.network.ApiService;
import unlimited.universal.music.data.prefs.PreferencesHelper;
import unlimited.universal.music.data.realm.RealmHelper;

public interface DataManager extends ApiService, PreferencesHelper, RealmHelper {

    boolean isFirstLauncher();

    void saveStateNotFirstLauncher();

    void saveShuffleMode(int shuffle);

    int getShuffleMode();

    void saveRepeatMode(int repeat);

    int getRepeatMode();

    void saveSearchRecent(String search);

    void saveClientId(String value);

    String getClientId();

    void saveDownloadEnabled(boolean enabled);

    boolean isDownloadEnabled();
}
