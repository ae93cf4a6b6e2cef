// Plain stand-in for ExoPlayer, written for this project (not ExoPlayer's code).
package com.google.android.exoplayer2;

/** Marker type: the stand-in player does no buffering control. */
public interface LoadControl {
}
