// Plain stand-in for ExoPlayer, written for this project (not ExoPlayer's code).
package com.google.android.exoplayer2;

/** Placeholder: the stand-in player always plays at normal speed. */
public final class PlaybackParameters {
}
