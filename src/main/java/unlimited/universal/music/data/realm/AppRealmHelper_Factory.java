/*
 * Supplies AppRealmHelper instances for dependency injection, pulling a Context from the stored
 * provider on each get call.
 */
package unlimited.universal.music.data.realm;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRealmHelper_Factory implements Factory<AppRealmHelper> {
  private final Provider<Context> contextProvider;

  public AppRealmHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppRealmHelper get() {
    // Each call constructs a new helper, which reruns Realm.init and resets the default
    // configuration.
    return new AppRealmHelper(contextProvider.get());
  }

  public static AppRealmHelper_Factory create(Provider<Context> contextProvider) {
    return new AppRealmHelper_Factory(contextProvider);
  }
}
