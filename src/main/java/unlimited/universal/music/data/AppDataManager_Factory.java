package unlimited.universal.music.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import unlimited.universal.music.data.network.ApiService;
import unlimited.universal.music.data.prefs.PreferencesHelper;
import unlimited.universal.music.data.realm.RealmHelper;

/**
 * Dagger factory that holds one provider per constructor dependency and resolves them only when
 * get() is called.
 */
public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private final Provider<RealmHelper> mRealmHelperProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AppDataManager_Factory(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider,
      Provider<ApiService> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
    this.mRealmHelperProvider = mRealmHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Never caches: every call asks each provider again and builds a new AppDataManager. Any
   * single-instance behaviour has to come from the scope applied around this factory.
   */
  @Override
  public AppDataManager get() {
    return new AppDataManager(
        contextProvider.get(),
        mPreferencesHelperProvider.get(),
        mRealmHelperProvider.get(),
        apiServiceProvider.get());
  }

  public static AppDataManager_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> mPreferencesHelperProvider,
      Provider<RealmHelper> mRealmHelperProvider,
      Provider<ApiService> apiServiceProvider) {
    return new AppDataManager_Factory(
        contextProvider, mPreferencesHelperProvider, mRealmHelperProvider, apiServiceProvider);
  }
}
