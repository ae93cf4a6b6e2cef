/*
 * Each save writes one key through apply, and each getter returns a fixed default when the key is
 * missing.
 */
package unlimited.universal.music.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

import unlimited.universal.music.di.ApplicationContext;
import unlimited.universal.music.di.PreferenceInfo;

/**
 * Settings kept in one SharedPreferences file, named by the @PreferenceInfo binding.
 */
@Singleton
public class AppPreferencesHelper implements PreferencesHelper {

    /**
     * Opened once at construction in private mode, so only this app reads the file.
     */
    private final SharedPreferences mPrefs;

    @Inject
    public AppPreferencesHelper(@ApplicationContext Context context,
                                @PreferenceInfo String prefFileName) {
        mPrefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public void save(String keyId, boolean value) {
        // apply stores the value in memory at once and writes the file in the background, so a
        // read right after a save already sees it.
        mPrefs.edit().putBoolean(keyId, value).apply();
    }

    @Override
    public void save(String keyId, String value) {
        mPrefs.edit().putString(keyId, value).apply();
    }

    @Override
    public void save(String keyId, float value) {
        mPrefs.edit().putFloat(keyId, value).apply();
    }

    @Override
    public void save(String keyId, int value) {
        mPrefs.edit().putInt(keyId, value).apply();
    }

    @Override
    public void save(String keyId, long value) {
        mPrefs.edit().putLong(keyId, value).apply();
    }

    @Override
    public boolean getBoolean(String keyId) {
        // Missing key reads as false.
        return mPrefs.getBoolean(keyId, false);
    }

    @Override
    public boolean getBooleanDefaultTrue(String keyId) {
        // Same key space as getBoolean, but a missing key reads as true.
        return mPrefs.getBoolean(keyId, true);
    }

    @Override
    public String getString(String keyId) {
        return mPrefs.getString(keyId, null);
    }

    @Override
    public long getLong(String keyId) {
        // A missing key gives -1, so a stored -1 reads the same as a missing one; the same holds
        // for getInt and getFloat.
        return mPrefs.getLong(keyId, -1);
    }

    @Override
    public int getInt(String keyId) {
        // SharedPreferences throws ClassCastException when the key holds a value of another type.
        return mPrefs.getInt(keyId, -1);
    }

    @Override
    public float getFloat(String keyId) {
        return mPrefs.getFloat(keyId, -1);
    }

    @Override
    public void remove(String keyId) {
        // After removal, the getters return their defaults for this key.
        mPrefs.edit().remove(keyId).apply();
    }
}
