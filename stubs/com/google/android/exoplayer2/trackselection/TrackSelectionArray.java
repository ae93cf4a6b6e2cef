// Plain stand-in for ExoPlayer, written for this project (not ExoPlayer's code).
package com.google.android.exoplayer2.trackselection;

/** Placeholder: the stand-in player never reports track selections. */
public final class TrackSelectionArray {
}
