/*
 * Presenter behind the rate dialog. Its only action stores true under a fixed preference key,
 * through the DataManager that BasePresenter holds.
 */
package unlimited.universal.music.ui.main.dialog.rate;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public class RatePresenter<V extends RateMvpView> extends BasePresenter<V> implements RateMvpPresenter<V> {

    @Inject
    public RatePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * The key MainPresenter.getRateApp reads.
     */
    @Override
    public void rateApp() {
        // The literal must stay identical to the key used on the reading side, or the saved flag
        // is never seen.
        getDataManager().save("PREF_KEY_IS_RATE_APP", true);
    }
}
