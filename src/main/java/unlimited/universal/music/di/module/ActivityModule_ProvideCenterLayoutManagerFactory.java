/*
 * Builds CenterLayoutManager instances for injection by passing the current AppCompatActivity to
 * ActivityModule.provideCenterLayoutManager. The activity comes from a Provider held alongside the
 * module, so it is looked up at each get() call, not at construction. A null result from the
 * module is rejected. The static proxy takes the activity directly.
 */
package unlimited.universal.music.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.widgets.CenterLayoutManager;

public final class ActivityModule_ProvideCenterLayoutManagerFactory
    implements Factory<CenterLayoutManager> {
  private final ActivityModule module;

  /**
   * Supplies the activity that the module method receives as its argument.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideCenterLayoutManagerFactory(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CenterLayoutManager get() {
    // The activity is fetched from the provider first and handed to the module. If the module
    // returns null, checkNotNull throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCenterLayoutManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideCenterLayoutManagerFactory create(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideCenterLayoutManagerFactory(module, activityProvider);
  }

  /**
   * Same null-checked module call as get(), for callers that already have both the module and the
   * activity.
   */
  public static CenterLayoutManager proxyProvideCenterLayoutManager(
      ActivityModule instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideCenterLayoutManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
