/*
 * Supplies TabAdapter instances by calling ActivityModule.provideTabAdapter on the stored module.
 * A null adapter throws a NullPointerException with the message shown.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unlimited.universal.music.ui.main.fragment.home.TabAdapter;

public final class ActivityModule_ProvideTabAdapterFactory implements Factory<TabAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideTabAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public TabAdapter get() {
    return Preconditions.checkNotNull(module.provideTabAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideTabAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideTabAdapterFactory(module);
  }

  /**
   * Static equivalent of get for callers that hold the module themselves.
   */
  public static TabAdapter proxyProvideTabAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideTabAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
