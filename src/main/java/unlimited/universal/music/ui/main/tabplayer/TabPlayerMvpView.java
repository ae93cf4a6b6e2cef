/*
 * View callbacks the presenter uses to deliver a fetched waveform or report that the fetch failed.
 */
package unlimited.universal.music.ui.main.tabplayer;

import unlimited.universal.music.data.network.model.response.WaveForm;
import unlimited.universal.music.ui.base.MvpView;

public interface TabPlayerMvpView extends MvpView {

    void setUIWaveForm(WaveForm waveForm);

    void waveFormError();
}
