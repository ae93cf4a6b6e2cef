package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unlimited.universal.music.ui.main.fragment.home.TopicAdapter;

/**
 * Binds TopicAdapter through provideCategoryAdapter. It keeps no instance, so every get() calls
 * the module again.
 */
public final class ActivityModule_ProvideCategoryAdapterFactory
    implements Factory<TopicAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideCategoryAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public TopicAdapter get() {
    // A null from the module throws NullPointerException here rather than reaching the injection
    // site.
    return Preconditions.checkNotNull(
        module.provideCategoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideCategoryAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCategoryAdapterFactory(module);
  }

  /**
   * Same null rule as get(), for a direct caller.
   */
  public static TopicAdapter proxyProvideCategoryAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCategoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
