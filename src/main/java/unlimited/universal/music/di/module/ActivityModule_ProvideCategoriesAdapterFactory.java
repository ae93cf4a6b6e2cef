/*
 * Exposes ActivityModule.provideCategoriesAdapter as a Dagger Factory for CategoriesAdapter. It
 * stores only the module and takes no other inputs. get() and the static proxy both delegate to
 * the module and reject null.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unlimited.universal.music.ui.main.fragment.categories.CategoriesAdapter;

public final class ActivityModule_ProvideCategoriesAdapterFactory
    implements Factory<CategoriesAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideCategoriesAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CategoriesAdapter get() {
    // The module method is invoked on every call, with no caching here. A null return throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideCategoriesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideCategoriesAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCategoriesAdapterFactory(module);
  }

  /**
   * Direct route for a caller holding the module, with the same non-null rule as get().
   */
  public static CategoriesAdapter proxyProvideCategoriesAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCategoriesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
