// Plain stand-in for ExoPlayer, written for this project (not ExoPlayer's code).
package com.google.android.exoplayer2.upstream;

/** Marker type: the stand-in player opens media itself. */
public interface DataSource {
    interface Factory {
    }
}
