package unlimited.universal.music.playback.control;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unlimited.universal.music.data.realm.model.Track;

/**
 * The playing queue: a track list and the index of the current track. The list is used as
 * given, not copied, so whoever shares it sees shuffles and removals.
 */
public class QueueManager {

    private final List<Track> mTracks;
    private int mIndex;

    public QueueManager(List<Track> tracks, int index) {
        mTracks = tracks;
        mIndex = index;
    }

    public static QueueManager createQueue(List<Track> tracks, int index) {
        return new QueueManager(tracks, index);
    }

    /**
     * A new list holding the same tracks.
     */
    public static List<Track> copyTracks(List<Track> tracks) {
        return new ArrayList<>(tracks);
    }

    /**
     * Index of the track with this id, or 0 when no track has it.
     */
    public static int getIndexByIdTrack(List<Track> tracks, String id) {
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getId().equals(id)) {
                return i;
            }
        }
        return 0;
    }

    public List<Track> getTracks() {
        return mTracks;
    }

    public int currentIndex() {
        return mIndex;
    }

    public int size() {
        return mTracks.size();
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public boolean isValidIndex() {
        return mIndex >= 0 && mIndex < mTracks.size();
    }

    /**
     * The current track, or null when the index is outside the list.
     */
    public Track current() {
        return isValidIndex() ? mTracks.get(mIndex) : null;
    }

    public boolean hasNext() {
        return mIndex + 1 < mTracks.size();
    }

    /**
     * Moves to the next track; on the last one it stays there.
     */
    public Track next() {
        if (hasNext()) {
            mIndex++;
        }
        return current();
    }

    /**
     * Moves to the previous track; on the first one it stays there.
     */
    public Track previous() {
        if (mIndex > 0) {
            mIndex--;
        }
        return current();
    }

    /**
     * Moves to the next track, from the last one back to the first.
     */
    public Track repeatAll() {
        mIndex = hasNext() ? mIndex + 1 : 0;
        return current();
    }

    public void shuffle() {
        Collections.shuffle(mTracks);
    }

    public void removeTrack(Track track) {
        for (int i = 0; i < mTracks.size(); i++) {
            if (mTracks.get(i).getId().equals(track.getId())) {
                mTracks.remove(i);
                return;
            }
        }
    }

    public void addTrack(Track track, int index) {
        mTracks.add(index, track);
    }
}
