// Plain stand-in for ExoPlayer, written for this project (not ExoPlayer's code).
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
