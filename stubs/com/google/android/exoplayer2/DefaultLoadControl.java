// Plain stand-in for ExoPlayer, written for this project (not ExoPlayer's code).
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
    public DefaultLoadControl() {
    }
}
