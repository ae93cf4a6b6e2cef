// Plain stand-in for ExoPlayer, written for this project (not ExoPlayer's code).
package com.google.android.exoplayer2.extractor;

/** Marker type: the stand-in player only reads WAV headers itself. */
public interface ExtractorsFactory {
}
