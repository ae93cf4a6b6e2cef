/*
 * Presenter contract that adds one call to fetch a waveform by its URL.
 */
package unlimited.universal.music.ui.main.tabplayer;

import unlimited.universal.music.ui.base.MvpPresenter;

public interface TabPlayerMvpPresenter<V extends TabPlayerMvpView> extends MvpPresenter<V> {

    void getWaveForm(String waveformUrl);
}
