package unlimited.universal.music.host;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;

/**
 * The host's part for media sessions: on Android the metadata a session publishes reaches its
 * controllers, those created later included; Robolectric's shadows keep the two apart (only the
 * playback state travels, through the support library's own binder). Registered for every run in
 * robolectric.properties.
 */
public final class SessionLink {

    private static final Set<MediaController> CONTROLLERS = Collections.newSetFromMap(new WeakHashMap<>());
    private static final Map<MediaSession.Token, MediaMetadata> METADATA = new WeakHashMap<>();

    private SessionLink() {
    }

    /** Hands the metadata a session publishes to its controllers. */
    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        private MediaSession session;

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            METADATA.put(session.getSessionToken(), metadata);
            for (MediaController controller : CONTROLLERS) {
                if (controller.getSessionToken().equals(session.getSessionToken())) {
                    ((ShadowMediaController) Shadow.extract(controller)).executeOnMetadataChanged(metadata);
                }
            }
        }
    }

    /** Keeps the controllers the app creates and gives each its session's metadata. */
    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        private MediaController controller;

        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            CONTROLLERS.add(controller);
            setMetadata(METADATA.get(token));
        }
    }
}
