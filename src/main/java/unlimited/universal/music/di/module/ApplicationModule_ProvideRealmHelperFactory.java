/*
 * Produces the RealmHelper binding. get resolves an AppRealmHelper from its provider and passes it
 * to ApplicationModule.provideRealmHelper, whose return value is what callers receive as
 * RealmHelper. A null result from the module is turned into a NullPointerException.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.data.realm.AppRealmHelper;
import unlimited.universal.music.data.realm.RealmHelper;

public final class ApplicationModule_ProvideRealmHelperFactory implements Factory<RealmHelper> {
  private final ApplicationModule module;

  /**
   * Looked up on each get call. Whether every RealmHelper request sees the same AppRealmHelper
   * depends on this provider's scope.
   */
  private final Provider<AppRealmHelper> appRealmHelperProvider;

  public ApplicationModule_ProvideRealmHelperFactory(ApplicationModule module, Provider<AppRealmHelper> appRealmHelperProvider) {
    this.module = module;
    this.appRealmHelperProvider = appRealmHelperProvider;
  }

  @Override
  public RealmHelper get() {
    // The concrete helper must be resolved first, since the module method needs it as input.
    return Preconditions.checkNotNull(module.provideRealmHelper(appRealmHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRealmHelperFactory create(ApplicationModule module, Provider<AppRealmHelper> appRealmHelperProvider) {
    return new ApplicationModule_ProvideRealmHelperFactory(module, appRealmHelperProvider);
  }

  /**
   * Static path for a caller that already has both the module and an AppRealmHelper; the null
   * check is the same as in get.
   */
  public static RealmHelper proxyProvideRealmHelper(ApplicationModule instance, AppRealmHelper appRealmHelper) {
    return Preconditions.checkNotNull(instance.provideRealmHelper(appRealmHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
