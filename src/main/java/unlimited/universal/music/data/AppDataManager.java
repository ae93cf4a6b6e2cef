/*
 * Implements the app-wide DataManager by forwarding each call to one of three helpers: network
 * requests go to ApiService, key-value settings to PreferencesHelper, and local database work to
 * RealmHelper. Dagger builds it through the injected constructor, and @Singleton lets a scoped
 * component share one instance. On top of the forwarded calls it adds named settings, such as
 * first launch, shuffle, repeat, client id and download, each tied to a fixed preference key. It
 * also saves recent searches as timestamped Realm records.
 */
package unlimited.universal.music.data;

import android.content.Context;

import io.reactivex.Single;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import retrofit2.Call;

import unlimited.universal.music.data.network.ApiService;
import unlimited.universal.music.data.network.model.response.WaveForm;
import unlimited.universal.music.data.network.model.response.chart.DiscoveryChart;
import unlimited.universal.music.data.network.model.response.discovery.Discovery;
import unlimited.universal.music.data.network.model.response.genre.GenreDetail;
import unlimited.universal.music.data.network.model.response.playlist.DiscoveryDetail;
import unlimited.universal.music.data.network.model.response.search.Search;
import unlimited.universal.music.data.prefs.PreferencesHelper;
import unlimited.universal.music.data.realm.RealmHelper;
import unlimited.universal.music.data.realm.model.SearchModel;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.di.ApplicationContext;

@Singleton
public class AppDataManager implements DataManager {

    private static final String TAG = "AppDataManager";
    private final Context mContext;

    /**
     * The three helpers that all the work is handed to; they are set once in the constructor and
     * never replaced.
     */
    private final PreferencesHelper mPreferencesHelper;
    private final RealmHelper mRealmHelper;
    private final ApiService mApiService;

    @Inject
    public AppDataManager(@ApplicationContext Context context,PreferencesHelper preferencesHelper,
                          RealmHelper realmHelper, ApiService apiService) {
        mContext = context;
        mPreferencesHelper = preferencesHelper;
        mRealmHelper = realmHelper;
        mApiService = apiService;

    }
    /**
     * Network methods return the Single or Call from ApiService unchanged, so subscribing,
     * executing and choosing threads are left to the caller.
     */
    @Override
    public Single<Discovery> getCategories(Map<String, String> options) {
        return mApiService.getCategories(options);
    }

    @Override
    public Single<DiscoveryDetail> getPlaylist(String urn, Map<String, String> options) {
        return mApiService.getPlaylist(urn, options);
    }

    @Override
    public Single<GenreDetail> getGenres(Map<String, String> options) {
        return mApiService.getGenres(options);
    }

    @Override
    public Call<ResponseBody> getSearchHint(Map<String, String> options) {
        return mApiService.getSearchHint(options);
    }

    @Override
    public Single<Search> search(Map<String, String> options) {
        return mApiService.search(options);
    }

    @Override
    public Single<DiscoveryChart> getPlaylistChart(String urn, Map<String, String> options) {
        return mApiService.getPlaylistChart(urn, options);
    }

    @Override
    public Call<ResponseBody> getConfig() {
        return mApiService.getConfig();
    }

    /**
     * Unlike the other network calls, this one takes a full URL instead of a map of query options.
     */
    @Override
    public Single<WaveForm> getWaveForm(String url) {
        return mApiService.getWaveForm(url);
    }


    /**
     * The overload is picked by the static type of the value: save("k", 1) reaches the int
     * version, save("k", 1L) the long version and save("k", "x") the String version. Each one
     * forwards to the matching PreferencesHelper overload.
     */
    @Override
    public void save(String keyId, boolean value) {
        mPreferencesHelper.save(keyId, value);
    }

    @Override
    public void save(String keyId, String value) {
        mPreferencesHelper.save(keyId, value);
    }

    @Override
    public void save(String keyId, float value) {
        mPreferencesHelper.save(keyId, value);
    }

    @Override
    public void save(String keyId, int value) {
        mPreferencesHelper.save(keyId, value);
    }

    @Override
    public void save(String keyId, long value) {
        mPreferencesHelper.save(keyId, value);
    }

    /**
     * The value returned for a key that was never saved is decided by PreferencesHelper, not here.
     */
    @Override
    public boolean getBoolean(String keyId) {
        return mPreferencesHelper.getBoolean(keyId);
    }

    @Override
    public boolean getBooleanDefaultTrue(String keyId) {
        return mPreferencesHelper.getBooleanDefaultTrue(keyId);
    }

    @Override
    public String getString(String keyId) {
        return mPreferencesHelper.getString(keyId);
    }

    @Override
    public long getLong(String keyId) {
        return mPreferencesHelper.getLong(keyId);
    }

    @Override
    public int getInt(String keyId) {
        return mPreferencesHelper.getInt(keyId);
    }

    @Override
    public float getFloat(String keyId) {
        return mPreferencesHelper.getFloat(keyId);
    }

    @Override
    public void remove(String keyId) {
        mPreferencesHelper.remove(keyId);
    }

    /**
     * Both clear methods act on the Realm database through RealmHelper, not on preferences;
     * preference entries are removed one key at a time with remove.
     */
    @Override
    public void clear() {
        mRealmHelper.clear();
    }

    @Override
    public <T extends RealmObject> void clear(Class<T> clazz) {
        mRealmHelper.clear(clazz);
    }

    @Override
    public <T extends RealmObject> void delete(T model) {
        mRealmHelper.delete(model);
    }

    /**
     * This generic save accepts only RealmObject subclasses, so it never competes with the
     * preference overloads above, which take a key and a value.
     */
    @Override
    public <T extends RealmObject> void save(T model) {
        mRealmHelper.save(model);
    }

    @Override
    public <T extends RealmObject> T findFirst(Class<T> clazz, String field, int value) {
        return mRealmHelper.findFirst(clazz, field, value);
    }

    @Override
    public <T extends RealmObject> T findFirst(Class<T> clazz, String field, String value) {
        return mRealmHelper.findFirst(clazz, field, value);
    }

    @Override
    public <T extends RealmObject> T findFirst(Class<T> clazz) {
        return mRealmHelper.findFirst(clazz);
    }

    /**
     * The find methods return whatever RealmHelper gives back; the RealmResults here are
     * raw-typed, so callers cast the elements themselves.
     */
    @Override
    public <T extends RealmObject> RealmResults findAll(Class<T> clazz) {
        return mRealmHelper.findAll(clazz);
    }

    @Override
    public <T extends RealmObject> RealmResults findAllSorted(Class<T> clazz, String field, Boolean value, String sortField, Sort sort) {
        return mRealmHelper.findAllSorted(clazz, field, value, sortField, sort);
    }

    @Override
    public <T extends RealmObject> RealmResults findAllSorted(Class<T> clazz, String field, Sort sort) {
        return mRealmHelper.findAllSorted(clazz, field, sort);
    }

    @Override
    public <T extends RealmObject> RealmResults findAllAsync(Class<T> clazz) {
        return mRealmHelper.findAllAsync(clazz);
    }

    @Override
    public <T extends RealmObject> RealmResults findAllSortedAsync(Class<T> clazz, String field, Sort sort) {
        return mRealmHelper.findAllSortedAsync(clazz, field, sort);
    }

    @Override
    public <T extends RealmObject> T findOneAsync(Class<T> clazz, String field, int value) {
        return mRealmHelper.findOneAsync(clazz, field, value);
    }

    @Override
    public <T extends RealmObject> RealmResults findAllSortedAsync(Class<T> clazz, String field, int value, String sortField, Sort sort) {
        return mRealmHelper.findAllSortedAsync(clazz, field, value, sortField, sort);
    }

    /**
     * Reads and writes the same PREF_KEY_IS_FIRST_LAUNCH key as saveStateNotFirstLauncher, which
     * stores false there, so the two key strings must stay identical.
     */
    @Override
    public boolean isFirstLauncher() {
        return getBooleanDefaultTrue("PREF_KEY_IS_FIRST_LAUNCH");
    }

    @Override
    public void saveStateNotFirstLauncher() {
        save("PREF_KEY_IS_FIRST_LAUNCH", false);
    }

    /**
     * saveShuffleMode and getShuffleMode share PREF_KEY_SHUFFLE_MODE; before the first save,
     * getShuffleMode returns whatever getInt gives for a missing key.
     */
    @Override
    public void saveShuffleMode(int shuffle) {
        save("PREF_KEY_SHUFFLE_MODE", shuffle);
    }

    @Override
    public int getShuffleMode() {
        return getInt("PREF_KEY_SHUFFLE_MODE");
    }

    /**
     * The repeat pair works the same way on PREF_KEY_REPEAT_MODE, storing the caller's int as it
     * is.
     */
    @Override
    public void saveRepeatMode(int repeat) {
        save("PREF_KEY_REPEAT_MODE", repeat);
    }

    @Override
    public int getRepeatMode() {
        return getInt("PREF_KEY_REPEAT_MODE");
    }

    /**
     * Each call stores a new SearchModel holding the text and the current time in milliseconds, so
     * a later search gets a larger timestamp.
     */
    @Override
    public void saveSearchRecent(String search) {
        mRealmHelper.save(new SearchModel(search, System.currentTimeMillis()));
    }

    /**
     * saveClientId and getClientId share PREF_KEY_CLIENT_ID; the stored value is what the mappers
     * receive as clientId when building stream URLs.
     */
    @Override
    public void saveClientId(String value) {
        mPreferencesHelper.save("PREF_KEY_CLIENT_ID", value);
    }

    @Override
    public String getClientId() {
        return mPreferencesHelper.getString("PREF_KEY_CLIENT_ID");
    }

    /**
     * saveDownloadEnabled and isDownloadEnabled share the PREF_KEY_BOOL_OFF key and go straight to
     * the preferences helper.
     */
    @Override
    public void saveDownloadEnabled(boolean enabled) {
        mPreferencesHelper.save("PREF_KEY_BOOL_OFF", enabled);
    }

    @Override
    public boolean isDownloadEnabled() {
        return mPreferencesHelper.getBoolean("PREF_KEY_BOOL_OFF");
    }

    /**
     * Recent searches are read back through RealmHelper, which decides their order and count.
     */
    @Override
    public List<SearchModel> getSearchRecent() {
        return mRealmHelper.getSearchRecent();
    }

    /**
     * The playlist methods identify a playlist only by its string id and forward that id to
     * RealmHelper unchanged.
     */
    @Override
    public List<Track> getPlaylistTrackById(String playlistId) {
        return mRealmHelper.getPlaylistTrackById(playlistId);
    }

    @Override
    public void addTrackToPlaylist(Track track, String playlistId) {
        mRealmHelper.addTrackToPlaylist(track, playlistId);
    }

    @Override
    public void removeAllTracks(String playlistId) {
        mRealmHelper.removeAllTracks(playlistId);
    }

    @Override
    public void removeTrack(Track track, String playlistId) {
        mRealmHelper.removeTrack(track, playlistId);
    }

    @Override
    public void updateTitlePlaylist(String newTitle, String playlistId) {
        mRealmHelper.updateTitlePlaylist(newTitle, playlistId);
    }

    @Override
    public void deletePlaylist(String playlistId) {
        mRealmHelper.deletePlaylist(playlistId);
    }


}
