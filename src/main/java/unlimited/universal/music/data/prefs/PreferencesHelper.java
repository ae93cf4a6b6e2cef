package unlimited.universal.music.data.prefs;

/**
 * Key-value settings. Unset keys read as -1 for int and long, false for getBoolean and true for
 * getBooleanDefaultTrue.
 */
public interface PreferencesHelper {

    void save(String keyId, boolean value);

    void save(String keyId, String value);

    void save(String keyId, float value);

    void save(String keyId, int value);

    void save(String keyId, long value);

    boolean getBoolean(String keyId);

    boolean getBooleanDefaultTrue(String keyId);

    String getString(String keyId);

    long getLong(String keyId);

    int getInt(String keyId);

    float getFloat(String keyId);

    void remove(String keyId);
}
