/*
 * Implements ApplicationComponent by wiring provider chains. Builder collects the modules, and the
 * constructor runs initialize once, which creates every provider in dependency order. Most
 * providers are wrapped in DoubleCheck, so each such object is built on its first get() and then
 * reused for the component's life, which is what @Singleton requires. Context and preference name
 * come from unwrapped factories and are asked of the module again on every call. The public
 * methods call get() on the matching provider or forward straight to the module.
 */
package unlimited.universal.music.di.component;

import android.app.Application;
import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import unlimited.universal.music.data.AppDataManager;
import unlimited.universal.music.data.AppDataManager_Factory;
import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.mapper.Mapper;
import unlimited.universal.music.data.network.ApiService;
import unlimited.universal.music.data.network.AppApiHelper;
import unlimited.universal.music.data.network.AppApiHelper_Factory;
import unlimited.universal.music.data.prefs.AppPreferencesHelper;
import unlimited.universal.music.data.prefs.AppPreferencesHelper_Factory;
import unlimited.universal.music.data.prefs.PreferencesHelper;
import unlimited.universal.music.data.realm.AppRealmHelper;
import unlimited.universal.music.data.realm.AppRealmHelper_Factory;
import unlimited.universal.music.data.realm.RealmHelper;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.di.module.ApplicationModule;
import unlimited.universal.music.di.module.ApplicationModule_ProvideApiServiceFactory;
import unlimited.universal.music.di.module.ApplicationModule_ProvideApplicationFactory;
import unlimited.universal.music.di.module.ApplicationModule_ProvideCalligraphyDefaultConfigFactory;
import unlimited.universal.music.di.module.ApplicationModule_ProvideContextFactory;
import unlimited.universal.music.di.module.ApplicationModule_ProvideDataManagerFactory;
import unlimited.universal.music.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import unlimited.universal.music.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import unlimited.universal.music.di.module.ApplicationModule_ProvideRealmHelperFactory;
import unlimited.universal.music.di.module.MapperModule;
import unlimited.universal.music.di.module.MapperModule_MetadataMapperFactory;
import unlimited.universal.music.manager.MvpApp;
import unlimited.universal.music.manager.MvpApp_MembersInjector;
import unlimited.universal.music.playback.MetadataMapper;
import unlimited.universal.music.playback.MetadataMapper_Factory;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept so context() and application() can call the module directly instead of going through a
   * provider.
   */
  private ApplicationModule applicationModule;

  private Provider<MetadataMapper> metadataMapperProvider;

  /**
   * Interface-typed mapper returned by mapper(); MapperModule builds it from
   * metadataMapperProvider, and DoubleCheck caches it.
   */
  private Provider<Mapper<MediaMetadataCompat, Track>> mapperProvider;

  private Provider<CalligraphyConfig> provideCalligraphyDefaultConfigProvider;

  /**
   * Held as the concrete factory type and not cached; the preferences, realm and data-manager
   * factories all share it as their Context source.
   */
  private ApplicationModule_ProvideContextFactory provideContextProvider;

  /**
   * Each helper has two layers: an App* provider builds the concrete class, and an
   * ApplicationModule provider exposes it as the interface; both layers are DoubleCheck-cached.
   */
  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<RealmHelper> provideRealmHelperProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<DataManager> provideDataManagerProvider;

  /**
   * Unscoped, but only read when AppPreferencesHelper is built, which its DoubleCheck wrapper
   * limits to once.
   */
  private ApplicationModule_ProvidePreferenceNameFactory providePreferenceNameProvider;

  private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  private Provider<AppRealmHelper> appRealmHelperProvider;

  private Provider<AppApiHelper> appApiHelperProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private DaggerApplicationComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
     return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before any line passes it to a factory, or that
   * factory would capture null. For example, AppDataManager needs the context, preferences, realm
   * and API providers, so it comes after all four.
   */
  private void initialize(final Builder builder) {  
    // Cached Calligraphy config; its only reader here is injectMvpApp.
    this.provideCalligraphyDefaultConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideCalligraphyDefaultConfigFactory.create(builder.applicationModule));
    this.applicationModule = builder.applicationModule;
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    this.providePreferenceNameProvider = ApplicationModule_ProvidePreferenceNameFactory.create(builder.applicationModule);
    // Concrete preferences helper built from context and preference name; the next line exposes it
    // as PreferencesHelper.
    this.appPreferencesHelperProvider = DoubleCheck.provider(AppPreferencesHelper_Factory.create(provideContextProvider, providePreferenceNameProvider));
    this.providePreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesHelperFactory.create(builder.applicationModule, appPreferencesHelperProvider));
    this.appRealmHelperProvider = DoubleCheck.provider(AppRealmHelper_Factory.create(provideContextProvider));
    this.provideRealmHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideRealmHelperFactory.create(builder.applicationModule, appRealmHelperProvider));
    // AppApiHelper takes no provider inputs, so its factory needs no arguments.
    this.appApiHelperProvider = DoubleCheck.provider(AppApiHelper_Factory.create());
    this.provideApiServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideApiServiceFactory.create(builder.applicationModule, appApiHelperProvider));
    this.appDataManagerProvider = DoubleCheck.provider(AppDataManager_Factory.create(provideContextProvider, providePreferencesHelperProvider, provideRealmHelperProvider, provideApiServiceProvider));
    this.provideDataManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideDataManagerFactory.create(builder.applicationModule, appDataManagerProvider));
    this.metadataMapperProvider = DoubleCheck.provider(MetadataMapper_Factory.create());
    this.mapperProvider = DoubleCheck.provider(MapperModule_MetadataMapperFactory.create(builder.mapperModule, metadataMapperProvider));
  }

  /**
   * Only the Calligraphy config field is set; see injectMvpApp.
   */
  @Override
  public void inject(MvpApp app) {  
    injectMvpApp(app);
  }

  /**
   * Bypasses provideContextProvider and asks the module on each call; no caching applies.
   */
  @Override
  public Context context() {  
  
    return ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule);
  }

  /**
   * There is no provider field for Application; the module is called directly every time.
   */
  @Override
  public Application application() {  
  
    return ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule);
  }

  /**
   * The first call builds the whole chain: AppDataManager pulls context, preferences, realm and
   * API service, and each is cached once created. Later calls return the same instance.
   */
  @Override
  public DataManager getDataManager() {  
  
    return provideDataManagerProvider.get();
  }

  /**
   * One mapper per component instance, built lazily on the first call.
   */
  @Override
  public Mapper<MediaMetadataCompat, Track> mapper() {  
  
    return mapperProvider.get();
  }

  /**
   * Sets MvpApp's Calligraphy config field from the cached provider and returns the same instance
   * it was given.
   */
  private MvpApp injectMvpApp(MvpApp instance) {  
    MvpApp_MembersInjector.injectMCalligraphyConfig(instance, provideCalligraphyDefaultConfigProvider.get());
    return instance;
  }

  /**
   * Setters reject a null argument through Preconditions.checkNotNull, so a module that was never
   * set is caught only by build()'s own checks.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private MapperModule mapperModule;

    private Builder() {  
    }

    /**
     * ApplicationModule has no default and must be supplied; MapperModule is created with its
     * no-arg constructor when omitted. Calling build twice gives two separate components, each
     * with its own singletons.
     */
    public ApplicationComponent build() {  
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (mapperModule == null) {
        this.mapperModule = new MapperModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {  
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder mapperModule(MapperModule mapperModule) {  
      this.mapperModule = Preconditions.checkNotNull(mapperModule);
      return this;
    }
  }
}
