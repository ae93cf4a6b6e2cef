/*
 * Wraps ApplicationModule.provideCalligraphyDefaultConfig. Each get calls the module, which builds
 * a new CalligraphyConfig every time, so this factory by itself shares nothing between calls. The
 * static proxy gives the same result for a caller holding the module.
 */
package unlimited.universal.music.di.module;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the Calligraphy configuration; the component memoizes it.
 */
public final class ApplicationModule_ProvideCalligraphyDefaultConfigFactory implements Factory<CalligraphyConfig> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCalligraphyDefaultConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CalligraphyConfig get() {
    // A null from the builder throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNull(module.provideCalligraphyDefaultConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideCalligraphyDefaultConfigFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCalligraphyDefaultConfigFactory(module);
  }

  public static CalligraphyConfig proxyProvideCalligraphyDefaultConfig(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideCalligraphyDefaultConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
