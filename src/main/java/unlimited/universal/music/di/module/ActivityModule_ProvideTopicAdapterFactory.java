/*
 * Dagger factory wrapping ActivityModule.provideTopicAdapter: get() and the static proxy both call
 * it and reject a null result with a NullPointerException, while create just builds the factory
 * around the module.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unlimited.universal.music.ui.main.fragment.home.TopicAdapter;

/**
 * Supplies TopicAdapter from ActivityModule. It keeps no instance, so every get() calls
 * the module again.
 */
public final class ActivityModule_ProvideTopicAdapterFactory
    implements Factory<TopicAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideTopicAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public TopicAdapter get() {
    return Preconditions.checkNotNull(
        module.provideTopicAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideTopicAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideTopicAdapterFactory(module);
  }

  /**
   * Lets callers that already hold the module make the adapter without building a factory.
   */
  public static TopicAdapter proxyProvideTopicAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTopicAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
