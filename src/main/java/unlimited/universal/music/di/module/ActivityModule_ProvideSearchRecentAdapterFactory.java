/*
 * Supplies SearchRecentAdapter instances by calling ActivityModule.provideSearchRecentAdapter on
 * the module passed to the constructor. A null result raises a NullPointerException rather than
 * reaching the injection site.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unlimited.universal.music.ui.main.fragment.search.SearchRecentAdapter;

public final class ActivityModule_ProvideSearchRecentAdapterFactory implements Factory<SearchRecentAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideSearchRecentAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SearchRecentAdapter get() {
    return Preconditions.checkNotNull(module.provideSearchRecentAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideSearchRecentAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSearchRecentAdapterFactory(module);
  }

  /**
   * Same call and null check as get, but on a module the caller passes in, so no factory object
   * has to be built first.
   */
  public static SearchRecentAdapter proxyProvideSearchRecentAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchRecentAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
