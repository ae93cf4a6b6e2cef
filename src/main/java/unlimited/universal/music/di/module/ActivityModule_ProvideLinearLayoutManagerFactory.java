/*
 * Dagger factory for ActivityModule.provideLinearLayoutManager. get() pulls the activity from
 * activityProvider and hands it to the module, while the static proxy takes the activity directly.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Unscoped: each get() builds a new LinearLayoutManager, since one manager serves one RecyclerView.
 */
public final class ActivityModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideLinearLayoutManagerFactory(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // The activity is fetched from its provider on every call before the module builds the
    // manager; a null result raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLinearLayoutManager(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideLinearLayoutManagerFactory create(
      ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideLinearLayoutManagerFactory(module, activityProvider);
  }

  /**
   * For callers already holding an activity; skips the provider but keeps the same null check.
   */
  public static LinearLayoutManager proxyProvideLinearLayoutManager(
      ActivityModule instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(
        instance.provideLinearLayoutManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
