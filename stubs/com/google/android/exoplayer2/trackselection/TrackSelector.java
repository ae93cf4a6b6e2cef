// Plain stand-in for ExoPlayer, written for this project (not ExoPlayer's code).
package com.google.android.exoplayer2.trackselection;

/** Marker type: the stand-in player selects no tracks. */
public interface TrackSelector {
}
