// Plain stand-in for ExoPlayer, written for this project (not ExoPlayer's code).
package com.google.android.exoplayer2;

/** Reported through Player.EventListener#onPlayerError when a source cannot be played. */
public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
