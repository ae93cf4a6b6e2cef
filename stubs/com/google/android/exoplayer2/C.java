// Plain stand-in for ExoPlayer, written for this project (not ExoPlayer's code).
package com.google.android.exoplayer2;

/** Constants used by the app. */
public final class C {
    public static final int CONTENT_TYPE_MUSIC = android.media.AudioAttributes.CONTENT_TYPE_MUSIC;
    public static final int USAGE_MEDIA = android.media.AudioAttributes.USAGE_MEDIA;

    private C() {
    }
}
