package unlimited.universal.music.playback.control;

/**
 * A player of one URL at a time, reporting what happens to its Callback.
 */
public interface Playback {

    void setCallback(Callback callback);

    /**
     * Plays a stream URL or a local file path. The current URL resumes where it was; any other,
     * or any URL after invalidateCurrent or stop, starts from the beginning.
     */
    void play(String url);

    void pause();

    void stop();

    boolean isPlaying();

    long getPosition();

    void seekTo(int position);

    void invalidateCurrent();

    int getState();

    void setState(int state);

    interface Callback {
        void onPlay();

        void onPause();

        void onStop();

        void onCompletion();

        void onError();
    }
}
