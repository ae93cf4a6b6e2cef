/*
 * Adapts ActivityModule.provideGenresAdapter into a Factory<GenresAdapter>. The module is its only
 * state. get() and the static proxy both call it and fail on null.
 */
package unlimited.universal.music.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unlimited.universal.music.ui.main.fragment.genres.GenresAdapter;

public final class ActivityModule_ProvideGenresAdapterFactory
    implements Factory<GenresAdapter> {
  private final ActivityModule module;

  public ActivityModule_ProvideGenresAdapterFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public GenresAdapter get() {
    // The module method runs anew per call, and this class keeps nothing. Null causes
    // NullPointerException with the shown message.
    return Preconditions.checkNotNull(
        module.provideGenresAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityModule_ProvideGenresAdapterFactory create(ActivityModule module) {
    return new ActivityModule_ProvideGenresAdapterFactory(module);
  }

  /**
   * Static equivalent of get() for a caller that holds the module.
   */
  public static GenresAdapter proxyProvideGenresAdapter(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGenresAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
