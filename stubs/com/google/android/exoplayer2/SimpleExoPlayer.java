// Plain stand-in for ExoPlayer, written for this project (not ExoPlayer's code).
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A silent player that moves through IDLE, BUFFERING, READY and ENDED. {@link #prepare} reads the
 * WAV header of the media (http(s) URL, file:// Uri or absolute path) on a background thread to
 * learn its length, then goes READY on the main looper. While READY and playing, the position
 * follows {@link SystemClock#elapsedRealtime()}; a main-looper Handler ends playback at the end.
 * Listeners are called on the main looper: directly when the call comes from it, posted otherwise.
 */
public class SimpleExoPlayer {
    private static final int TIMEOUT_MS = 15000;

    private interface Event {
        void send(Player.EventListener listener);
    }

    /**
     * Events always run on the main looper in this stub. ExoPlayer instead calls listeners on the
     * looper of the thread that created the player.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable endCheck = this::checkEnded;

    private int state = Player.STATE_IDLE;
    private boolean playWhenReady;
    private boolean released;
    /** Bumped by prepare and release: results and events of an older generation are dropped. */
    private int generation;
    /** Length of the prepared media; -1 until READY. */
    private long durationMs = -1;
    /** Position at anchorMs (elapsedRealtime). */
    private long positionMs;
    private long anchorMs;

    SimpleExoPlayer() {
    }

    public void addListener(Player.EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    /** Nothing is heard, so audio attributes and volume change nothing. */
    public void setAudioAttributes(AudioAttributes audioAttributes) {
    }

    /**
     * Ignored in this stub, which produces no sound. ExoPlayer scales its audio output by this
     * volume.
     */
    public void setVolume(float volume) {
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getCurrentPosition() {
        if (isAdvancing()) {
            return Math.min(durationMs, positionMs + SystemClock.elapsedRealtime() - anchorMs);
        }
        return positionMs;
    }

    /**
     * Unlike ExoPlayer, which decodes and plays the media through the given extractors and data
     * source, this stub only opens a WAV header to learn the length. Any source other than an
     * ExtractorMediaSource, or a non-WAV file, ends in IDLE with onPlayerError.
     */
    public void prepare(MediaSource mediaSource) {
        if (released) {
            return;
        }
        final int gen = ++generation;
        handler.removeCallbacks(endCheck);
        durationMs = -1;
        positionMs = 0;
        anchorMs = SystemClock.elapsedRealtime();
        final Uri uri = mediaSource instanceof ExtractorMediaSource
                ? ((ExtractorMediaSource) mediaSource).getUri() : null;
        changeState(Player.STATE_BUFFERING);
        if (gen != generation) {
            return; // a listener already prepared again or released
        }
        Thread reader = new Thread(() -> {
            long length = -1;
            Exception error = null;
            try {
                length = readDurationMs(uri);
            } catch (Exception e) {
                error = e;
            }
            final long result = length;
            final Exception failure = error;
            handler.post(() -> opened(gen, uri, result, failure));
        }, "SimpleExoPlayer-prepare");
        reader.setDaemon(true);
        reader.start();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || playWhenReady == this.playWhenReady) {
            this.playWhenReady = playWhenReady;
            return;
        }
        reanchor();
        this.playWhenReady = playWhenReady;
        scheduleEnd();
        final int st = state;
        notifyListeners(l -> l.onPlayerStateChanged(playWhenReady, st));
    }

    public void seekTo(long positionMs) {
        if (released) {
            return;
        }
        long target = Math.max(0, positionMs);
        if (durationMs >= 0) {
            target = Math.min(target, durationMs);
        }
        this.positionMs = target;
        anchorMs = SystemClock.elapsedRealtime();
        if (state == Player.STATE_ENDED && target < durationMs) {
            changeState(Player.STATE_READY);
        } else {
            scheduleEnd();
        }
        notifyListeners(Player.EventListener::onSeekProcessed);
    }

    public void release() {
        if (released) {
            return;
        }
        reanchor();
        released = true;
        generation++;
        handler.removeCallbacksAndMessages(null);
        state = Player.STATE_IDLE;
    }

    private void opened(int gen, Uri uri, long length, Exception error) {
        if (released || gen != generation) {
            return;
        }
        if (error != null) {
            changeState(Player.STATE_IDLE);
            ExoPlaybackException e = new ExoPlaybackException("Cannot play " + uri + ": " + error, error);
            notifyListeners(l -> l.onPlayerError(e));
            return;
        }
        durationMs = length;
        positionMs = Math.min(positionMs, length);
        changeState(Player.STATE_READY);
    }

    /** Sets the state and tells listeners, if it changed. */
    private void changeState(int newState) {
        if (state == newState) {
            return;
        }
        reanchor();
        state = newState;
        scheduleEnd();
        final boolean pwr = playWhenReady;
        notifyListeners(l -> l.onPlayerStateChanged(pwr, newState));
    }

    private boolean isAdvancing() {
        // durationMs is -1 while a new source is being prepared (the old one may still be READY).
        return !released && state == Player.STATE_READY && playWhenReady && durationMs >= 0;
    }

    private void reanchor() {
        positionMs = getCurrentPosition();
        anchorMs = SystemClock.elapsedRealtime();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endCheck);
        if (isAdvancing()) {
            handler.postDelayed(endCheck, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    private void checkEnded() {
        if (!isAdvancing()) {
            return;
        }
        if (getCurrentPosition() >= durationMs) {
            changeState(Player.STATE_ENDED);
        } else {
            scheduleEnd();
        }
    }

    private void notifyListeners(Event event) {
        final int gen = generation;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(gen, event);
        } else {
            handler.post(() -> deliver(gen, event));
        }
    }

    private void deliver(int gen, Event event) {
        for (Player.EventListener listener : listeners) {
            if (released || gen != generation) {
                return;
            }
            event.send(listener);
        }
    }

    /** Opens the media the Uri names and returns the length its WAV header gives. */
    private static long readDurationMs(Uri uri) throws IOException {
        String scheme = uri == null ? null : uri.getScheme();
        if (uri == null) {
            throw new IOException("Unsupported media source");
        } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try {
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code);
                }
                return readWavDurationMs(connection.getInputStream());
            } finally {
                connection.disconnect();
            }
        } else if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            String path = uri.getPath();
            if (path == null || !path.startsWith("/")) {
                throw new IOException("Not an absolute path");
            }
            try (InputStream in = new FileInputStream(path)) {
                return readWavDurationMs(in);
            }
        }
        throw new IOException("Unsupported scheme " + scheme);
    }

    /** RIFF/WAVE: byte rate from the "fmt " chunk, length from the "data" chunk's size. */
    private static long readWavDurationMs(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(stream));
        if (!"RIFF".equals(readId(in))) {
            throw new IOException("Not a WAV file");
        }
        readUInt32(in);
        if (!"WAVE".equals(readId(in))) {
            throw new IOException("Not a WAV file");
        }
        long byteRate = -1;
        while (true) {
            String id = readId(in);
            long size = readUInt32(in);
            if ("fmt ".equals(id) && size >= 16) {
                in.readFully(new byte[8]); // format, channels, sample rate
                byteRate = readUInt32(in);
                skipFully(in, size - 12 + (size & 1));
            } else if ("data".equals(id)) {
                if (byteRate <= 0) {
                    throw new IOException("WAV without a usable fmt chunk");
                }
                return size * 1000 / byteRate;
            } else {
                skipFully(in, size + (size & 1));
            }
        }
    }

    private static String readId(DataInputStream in) throws IOException {
        byte[] id = new byte[4];
        in.readFully(id);
        return new String(id, StandardCharsets.US_ASCII);
    }

    private static long readUInt32(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt()) & 0xFFFFFFFFL;
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            count -= skipped;
        }
    }
}
