package unlimited.universal.music;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "unlimited.universal.music";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2.42.5";
  public static final String URL_END_POINT = "https://api-mobile.soundcloud.com/";
  public static final String CLIENT_ID = "YOUR_CLIENT_ID";
}
