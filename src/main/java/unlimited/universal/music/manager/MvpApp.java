/*
 * Creates the Dagger application component in onCreate, injects this Application with it and
 * installs the injected CalligraphyConfig as the default. The player component is built later, on
 * first request, from a PlaybackModule and the application component. sInstance and
 * mApplicationComponent are set only in onCreate, so getInstance and getComponent return null
 * before it runs.
 */
package unlimited.universal.music.manager;

import android.app.Application;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import unlimited.universal.music.di.component.ApplicationComponent;
import unlimited.universal.music.di.component.DaggerApplicationComponent;
import unlimited.universal.music.di.component.DaggerPlayerComponent;
import unlimited.universal.music.di.component.PlayerComponent;
import unlimited.universal.music.di.module.ApplicationModule;
import unlimited.universal.music.di.module.PlaybackModule;

/**
 * Builds the application graph and hands it to activities and the playback service.
 */
public class MvpApp extends Application {

    private static MvpApp sInstance;

    @Inject
    CalligraphyConfig mCalligraphyConfig;

    private ApplicationComponent mApplicationComponent;

    private PlayerComponent mPlayerComponent;

    public static MvpApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Must come after build and before initDefault, because mCalligraphyConfig stays null
        // until this injection runs.
        mApplicationComponent.inject(this);
        CalligraphyConfig.initDefault(mCalligraphyConfig);
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    /**
     * One player graph for the whole app, so the service's session and the activities drive the
     * same PlaybackManager.
     */
    public synchronized PlayerComponent getPlayerComponent() {
        // Lazy creation under the method's lock, so concurrent first callers get one component. It
        // reads mApplicationComponent, so a call before onCreate hands null to the builder.
        if (mPlayerComponent == null) {
            mPlayerComponent = DaggerPlayerComponent.builder()
                    .playbackModule(new PlaybackModule(this))
                    .applicationComponent(mApplicationComponent)
                    .build();
        }
        return mPlayerComponent;
    }
}
