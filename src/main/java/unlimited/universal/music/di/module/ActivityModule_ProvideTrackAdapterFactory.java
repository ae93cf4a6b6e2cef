/*
 * Supplies TrackAdapter instances by calling ActivityModule.provideTrackAdapter. A null adapter is
 * turned into a NullPointerException with the message shown.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unlimited.universal.music.ui.adapter.TrackAdapter;

public final class ActivityModule_ProvideTrackAdapterFactory implements Factory<TrackAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideTrackAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public TrackAdapter get() {
    return Preconditions.checkNotNull(module.provideTrackAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideTrackAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideTrackAdapterFactory(module);
  }

  /**
   * Static route with the same module call and null check as get, for callers holding their own
   * ActivityModule.
   */
  public static TrackAdapter proxyProvideTrackAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideTrackAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
