/*
 * Supplies SearchHintAdapter instances to a Dagger graph by calling
 * ActivityModule.provideSearchHintAdapter. A null result throws a NullPointerException with the
 * message shown instead of being injected.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unlimited.universal.music.ui.main.fragment.search.SearchHintAdapter;

public final class ActivityModule_ProvideSearchHintAdapterFactory implements Factory<SearchHintAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideSearchHintAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SearchHintAdapter get() {
    return Preconditions.checkNotNull(module.provideSearchHintAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideSearchHintAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSearchHintAdapterFactory(module);
  }

  /**
   * Static route for callers that already hold an ActivityModule. It runs the same module method
   * and the same null check as get, so both routes fail the same way on a null adapter.
   */
  public static SearchHintAdapter proxyProvideSearchHintAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchHintAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
