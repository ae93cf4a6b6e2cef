package unlimited.universal.music.data.network.model.response;

import java.util.List;

/**
 * Waveform of a track (response of getWaveForm): sample heights from 0 to {@link #getHeight()},
 * one per horizontal step of the waveform image.
 */
public class WaveForm {

    private int height;

    private List<Integer> samples;

    public List<Integer> getSamples() {
        return samples;
    }

    public int getHeight() {
        return height;
    }
}
