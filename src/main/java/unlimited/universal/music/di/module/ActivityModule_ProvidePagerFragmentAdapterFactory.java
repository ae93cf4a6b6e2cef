/*
 * Builds PagerFragmentAdapter instances by giving the current AppCompatActivity to
 * ActivityModule.providePagerFragmentAdapter. The activity is looked up through a Provider at each
 * get() call. A null adapter from the module causes a NullPointerException. The static proxy
 * accepts the activity as a parameter.
 */
package unlimited.universal.music.di.module;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import unlimited.universal.music.ui.adapter.PagerFragmentAdapter;

public final class ActivityModule_ProvidePagerFragmentAdapterFactory
    implements Factory<PagerFragmentAdapter> {
  private final ActivityModule module;

  /**
   * Yields the activity passed to the module when get() runs.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvidePagerFragmentAdapterFactory(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PagerFragmentAdapter get() {
    // The activity is fetched before the module call. A null return is rejected by checkNotNull
    // with the message below.
    return Preconditions.checkNotNull(
        module.providePagerFragmentAdapter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvidePagerFragmentAdapterFactory create(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvidePagerFragmentAdapterFactory(module, activityProvider);
  }

  /**
   * Direct, null-checked module call for a caller that already holds the activity.
   */
  public static PagerFragmentAdapter proxyProvidePagerFragmentAdapter(
      ActivityModule instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(
        instance.providePagerFragmentAdapter(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
