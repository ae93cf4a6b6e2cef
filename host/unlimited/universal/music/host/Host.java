package unlimited.universal.music.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaBrowserServiceCompat;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import musicapi.MusicApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import unlimited.universal.music.playback.service.MusicPlaybackService;
import unlimited.universal.music.ui.main.MainActivity;
import unlimited.universal.music.ui.splash.SplashActivity;

/**
 * The host's part of running the app under Robolectric, which starts no service by itself: it
 * binds MusicPlaybackService for the app's MediaBrowserCompat, hands the service the intents
 * that Android would deliver to it, and follows the launcher to the main screen. The music API
 * stand-in runs beside it, with the app's base URL setting pointed at it.
 */
public final class Host {

    private static final long TIMEOUT_MS = 15000;

    private static MusicApiServer sServer;
    private static ServiceController<MusicPlaybackService> sService;

    private Host() {
    }

    /**
     * The API stand-in, started once for the whole run.
     */
    public static synchronized MusicApiServer server() {
        if (sServer == null) {
            sServer = MusicApiServer.start(false);
            System.setProperty("music.api.url", sServer.url());
        }
        return sServer;
    }

    /**
     * Starts the launcher activity, binds the playback service and follows the splash to the
     * main screen, which is returned once it has started.
     */
    public static ActivityController<MainActivity> launch() {
        server();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (next == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the splash screen never opened the main screen");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash.get()).getNextStartedActivity();
            sleep();
        }
        splash.pause().stop().destroy();
        bindPlaybackService();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return main;
    }

    /**
     * What Android does for MediaBrowserCompat.connect(): creates the service and binds it.
     */
    public static ServiceController<MusicPlaybackService> bindPlaybackService() {
        if (sService == null || sService.get().getApplication() != RuntimeEnvironment.getApplication()) {
            Application app = RuntimeEnvironment.getApplication();
            ComponentName component = new ComponentName(app, MusicPlaybackService.class);
            Intent intent = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component);
            sService = Robolectric.buildService(MusicPlaybackService.class, intent).create();
            IBinder binder = sService.get().onBind(intent);
            shadowOf(app).setComponentNameAndServiceForBindService(component, binder);
        }
        return sService;
    }

    /**
     * Delivers the intents started for the playback service (such as the sleep timer's stop
     * action) to its onStartCommand.
     */
    public static void deliverServiceIntents() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null
                    && MusicPlaybackService.class.getName().equals(intent.getComponent().getClassName())) {
                bindPlaybackService().withIntent(intent).startCommand(0, 1);
            }
        }
        idle();
    }

    /**
     * Runs the main thread's due tasks.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the clock on, running the tasks that fall due.
     */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main thread's tasks until the condition holds, letting background work (network,
     * player preparation) go on meanwhile; the clock does not move.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
