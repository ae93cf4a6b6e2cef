package unlimited.universal.music.ui.main.dialog.rate;

import unlimited.universal.music.ui.base.MvpPresenter;

public interface RateMvpPresenter<V extends RateMvpView> extends MvpPresenter<V> {

    /**
     * Stores that the app has been rated, so the prompt does not come again.
     */
    void rateApp();
}
