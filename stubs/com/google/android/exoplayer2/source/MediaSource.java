// Plain stand-in for ExoPlayer, written for this project (not ExoPlayer's code).
package com.google.android.exoplayer2.source;

/** Something SimpleExoPlayer#prepare accepts. */
public interface MediaSource {
}
