/*
 * Three shadows share two static registries. RoutedSession adds each new MediaSession to SESSIONS
 * and keeps the last metadata set on it. RoutedController adds its own shadow to CONTROLLERS and
 * answers getMetadata from its session. RoutedControls finds its controller's session by token and
 * calls that session's own dispatch methods through SessionReflector. Both registries are emptied
 * the first time a session or controller is built under a new Application.
 */
package unlimited.universal.music.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager.RemoteUserInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * What Android's media session service does between a MediaController and a MediaSession of the
 * same app, which Robolectric's media shadows leave out: a controller's transport controls are
 * dispatched to its session's callback, and the metadata set on a session is what its
 * controllers read and are told about. Registered in robolectric.properties.
 */
public final class MediaSessionRouting {

    /**
     * Sessions in the order they were built; sessionOf returns the first one whose token matches.
     */
    private static final List<MediaSession> SESSIONS = new ArrayList<>();
    /**
     * Holds the controller shadows, not the controllers, because callbacksOf needs each shadow's
     * registered callbacks.
     */
    private static final List<RoutedController> CONTROLLERS = new ArrayList<>();
    /**
     * The Application that the two registries belong to, compared by identity.
     */
    private static Application sApplication;

    private MediaSessionRouting() {
    }

    /**
     * Each test has its own Application; sessions and controllers of an earlier one are dropped.
     */
    private static void forgetEarlierApplications() {
        // Runs before the new object is added, so the first session built in a new test leaves
        // SESSIONS holding only itself.
        if (sApplication != RuntimeEnvironment.getApplication()) {
            sApplication = RuntimeEnvironment.getApplication();
            SESSIONS.clear();
            CONTROLLERS.clear();
        }
    }

    /**
     * Linear search by token equality; returns null when no registered session has the token.
     */
    private static MediaSession sessionOf(MediaSession.Token token) {
        for (MediaSession session : SESSIONS) {
            if (session.getSessionToken().equals(token)) {
                return session;
            }
        }
        return null;
    }

    /**
     * Collects the callbacks of every controller on the token, so two controllers on one session
     * are both told of a change.
     */
    private static List<MediaController.Callback> callbacksOf(MediaSession.Token token) {
        List<MediaController.Callback> callbacks = new ArrayList<>();
        for (RoutedController controller : CONTROLLERS) {
            if (controller.mReal.getSessionToken().equals(token)) {
                callbacks.addAll(controller.getCallbacks());
            }
        }
        return callbacks;
    }

    @Implements(MediaSession.class)
    public static class RoutedSession extends ShadowMediaSession {
        @RealObject
        private MediaSession mReal;
        /**
         * Null until setMetadata is first called, so until then a routed controller's getMetadata
         * returns null.
         */
        private MediaMetadata mMetadata;

        @Override
        @Implementation
        protected void __constructor__(Context context, String tag) {
            // The base shadow's own set-up runs before the session is registered.
            super.__constructor__(context, tag);
            forgetEarlierApplications();
            SESSIONS.add(mReal);
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            // @Direct runs MediaSession's real setMetadata instead of this shadow method, which
            // would otherwise call itself.
            reflector(SessionReflector.class, mReal).setMetadata(metadata);
            mMetadata = metadata;
            // Callbacks run on the next idle of the main looper, not during setMetadata. The
            // callback list is taken now, so a controller built later gets no call but still reads
            // the value through getMetadata.
            Handler main = new Handler(Looper.getMainLooper());
            for (MediaController.Callback callback : callbacksOf(mReal.getSessionToken())) {
                main.post(() -> callback.onMetadataChanged(metadata));
            }
        }
    }

    @Implements(MediaController.class)
    public static class RoutedController extends ShadowMediaController {
        @RealObject
        private MediaController mReal;

        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            forgetEarlierApplications();
            CONTROLLERS.add(this);
        }

        @Override
        @Implementation
        protected MediaMetadata getMetadata() {
            // Falls back to the base shadow's metadata when no registered session has this
            // controller's token.
            MediaSession session = sessionOf(mReal.getSessionToken());
            return session == null ? super.getMetadata() : ((RoutedSession) Shadow.extract(session)).mMetadata;
        }
    }

    @Implements(MediaController.TransportControls.class)
    public static class RoutedControls {
        @RealObject
        private MediaController.TransportControls mReal;

        private SessionReflector session() {
            // TransportControls is an inner class of MediaController, and this$0 is the field Java
            // generates for its enclosing controller.
            MediaController controller = ReflectionHelpers.getField(mReal, "this$0");
            return reflector(SessionReflector.class, sessionOf(controller.getSessionToken()));
        }

        private static RemoteUserInfo caller() {
            // Every dispatch is reported as coming from the app itself: its package name, this
            // process id and this uid.
            return new RemoteUserInfo(RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), Process.myUid());
        }

        @Implementation
        protected void play() {
            // Each transport method calls the session's dispatch method for the same action, which
            // reaches the session's callback.
            session().dispatchPlay(caller());
        }

        @Implementation
        protected void pause() {
            session().dispatchPause(caller());
        }

        @Implementation
        protected void stop() {
            session().dispatchStop(caller());
        }

        @Implementation
        protected void skipToNext() {
            session().dispatchNext(caller());
        }

        @Implementation
        protected void skipToPrevious() {
            session().dispatchPrevious(caller());
        }

        @Implementation
        protected void seekTo(long position) {
            session().dispatchSeekTo(caller(), position);
        }

        @Implementation
        protected void sendCustomAction(String action, Bundle args) {
            session().dispatchCustomAction(caller(), action, args);
        }
    }

    /**
     * Reflector for MediaSession's dispatch methods, which are called by name on the real session.
     */
    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setMetadata(MediaMetadata metadata);

        void dispatchPlay(RemoteUserInfo caller);

        void dispatchPause(RemoteUserInfo caller);

        void dispatchStop(RemoteUserInfo caller);

        void dispatchNext(RemoteUserInfo caller);

        void dispatchPrevious(RemoteUserInfo caller);

        void dispatchSeekTo(RemoteUserInfo caller, long position);

        void dispatchCustomAction(RemoteUserInfo caller, String action, Bundle args);
    }
}
