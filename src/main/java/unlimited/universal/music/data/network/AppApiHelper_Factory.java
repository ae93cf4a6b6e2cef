package unlimited.universal.music.data.network;

import dagger.internal.Factory;

public final class AppApiHelper_Factory implements Factory<AppApiHelper> {
  /**
   * The helper has no dependencies, so one shared factory serves every create() call; get()
   * still builds a new helper each time (the component's DoubleCheck keeps the singleton).
   */
  private static final AppApiHelper_Factory INSTANCE = new AppApiHelper_Factory();

  @Override
  public AppApiHelper get() {
    return new AppApiHelper();
  }

  public static AppApiHelper_Factory create() {
    return INSTANCE;
  }

  public static AppApiHelper newAppApiHelper() {
    return new AppApiHelper();
  }
}
