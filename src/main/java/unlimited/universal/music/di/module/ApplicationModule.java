/*
 * Declares the application-wide bindings: the Application under two types, the preferences name, a
 * Calligraphy config and four interfaces, each bound to its App implementation. The interface
 * bindings take the implementation as a parameter, so Dagger constructs it and the module only
 * narrows the type. @Singleton on those bindings makes the component keep one instance per
 * interface.
 */
package unlimited.universal.music.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import unlimited.universal.music.data.AppDataManager;
import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.network.ApiService;
import unlimited.universal.music.data.network.AppApiHelper;
import unlimited.universal.music.data.prefs.AppPreferencesHelper;
import unlimited.universal.music.data.prefs.PreferencesHelper;
import unlimited.universal.music.data.realm.AppRealmHelper;
import unlimited.universal.music.data.realm.RealmHelper;
import unlimited.universal.music.di.ApplicationContext;
import unlimited.universal.music.di.PreferenceInfo;

@Module
public class ApplicationModule {

    private static final String PREF_NAME = "music_pref";

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    /**
     * Same object as provideApplication, but qualified, so a request for a plain unqualified
     * Context does not match this binding.
     */
    @Provides
    @ApplicationContext
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        return PREF_NAME;
    }

    /**
     * The code names no font file, so no default font is set.
     */
    @Provides
    @Singleton
    CalligraphyConfig provideCalligraphyDefaultConfig() {
        return new CalligraphyConfig.Builder().build();
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(AppPreferencesHelper appPreferencesHelper) {
        return appPreferencesHelper;
    }

    @Provides
    @Singleton
    RealmHelper provideRealmHelper(AppRealmHelper appRealmHelper) {
        return appRealmHelper;
    }

    @Provides
    @Singleton
    ApiService provideApiService(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }
}
