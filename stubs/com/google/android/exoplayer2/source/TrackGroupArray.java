// Plain stand-in for ExoPlayer, written for this project (not ExoPlayer's code).
package com.google.android.exoplayer2.source;

/** Placeholder: the stand-in player never reports tracks. */
public final class TrackGroupArray {
}
