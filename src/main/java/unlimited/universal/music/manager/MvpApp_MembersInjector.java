/*
 * Dagger members injector for MvpApp that holds a provider of CalligraphyConfig. On each
 * injectMembers call it asks the provider for a value and writes it straight into the app's
 * mCalligraphyConfig field. The static create method is equivalent to the constructor. The static
 * setter lets other injection code assign the field directly, without a provider.
 */
package unlimited.universal.music.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class MvpApp_MembersInjector implements MembersInjector<MvpApp> {
  private final Provider<CalligraphyConfig> mCalligraphyConfigProvider;

  public MvpApp_MembersInjector(Provider<CalligraphyConfig> mCalligraphyConfigProvider) {
    this.mCalligraphyConfigProvider = mCalligraphyConfigProvider;
  }

  public static MembersInjector<MvpApp> create(
      Provider<CalligraphyConfig> mCalligraphyConfigProvider) {
    return new MvpApp_MembersInjector(mCalligraphyConfigProvider);
  }

  @Override
  public void injectMembers(MvpApp instance) {
    injectMCalligraphyConfig(instance, mCalligraphyConfigProvider.get());
  }

  public static void injectMCalligraphyConfig(MvpApp instance,
      CalligraphyConfig mCalligraphyConfig) {
    instance.mCalligraphyConfig = mCalligraphyConfig;
  }
}
