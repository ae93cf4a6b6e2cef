/*
 * Dagger factory that builds AppDataManager from four providers, one for each constructor
 * argument, in the same order as the constructor. The static create method and the constructor are
 * equivalent ways to make the factory.
 */
package unlimited.universal.music.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import unlimited.universal.music.data.network.ApiService;
import unlimited.universal.music.data.prefs.PreferencesHelper;
import unlimited.universal.music.data.realm.RealmHelper;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AppDataManager_Factory(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RealmHelper> realmHelperProvider,
      Provider<ApiService> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.realmHelperProvider = realmHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Each call builds a new AppDataManager and asks every provider for a fresh value, since this
   * factory keeps no cached instance.
   */
  @Override
  public AppDataManager get() {
    return new AppDataManager(
        contextProvider.get(),
        preferencesHelperProvider.get(),
        realmHelperProvider.get(),
        apiServiceProvider.get());
  }

  public static AppDataManager_Factory create(
      Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RealmHelper> realmHelperProvider,
      Provider<ApiService> apiServiceProvider) {
    return new AppDataManager_Factory(
        contextProvider, preferencesHelperProvider, realmHelperProvider, apiServiceProvider);
  }
}
