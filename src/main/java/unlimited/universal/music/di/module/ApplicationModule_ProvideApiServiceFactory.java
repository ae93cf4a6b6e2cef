/*
 * Produces the ApiService binding for injection. get resolves an AppApiHelper from its provider
 * and passes it to ApplicationModule.provideApiService, which returns the ApiService the graph
 * injects. A null result is rejected with a NullPointerException.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.data.network.ApiService;
import unlimited.universal.music.data.network.AppApiHelper;

public final class ApplicationModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApplicationModule module;

  /**
   * Resolved on every get call, so whether the same AppApiHelper is reused is up to this
   * provider's scoping.
   */
  private final Provider<AppApiHelper> appApiHelperProvider;

  public ApplicationModule_ProvideApiServiceFactory(ApplicationModule module, Provider<AppApiHelper> appApiHelperProvider) {
    this.module = module;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public ApiService get() {
    // The helper is fetched before the module call because provideApiService takes it as its
    // argument.
    return Preconditions.checkNotNull(module.provideApiService(appApiHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideApiServiceFactory create(ApplicationModule module, Provider<AppApiHelper> appApiHelperProvider) {
    return new ApplicationModule_ProvideApiServiceFactory(module, appApiHelperProvider);
  }

  /**
   * Takes the AppApiHelper directly, skipping the provider, with the same null check as get.
   */
  public static ApiService proxyProvideApiService(ApplicationModule instance, AppApiHelper appApiHelper) {
    return Preconditions.checkNotNull(instance.provideApiService(appApiHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
