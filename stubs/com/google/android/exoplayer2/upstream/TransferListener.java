// Plain stand-in for ExoPlayer, written for this project (not ExoPlayer's code).
package com.google.android.exoplayer2.upstream;

/** Marker type: never called by the stand-in player. */
public interface TransferListener {
}
