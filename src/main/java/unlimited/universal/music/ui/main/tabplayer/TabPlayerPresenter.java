/*
 * Fetches waveform data for the player fragment. getWaveForm maps the URL into a request, runs it
 * on the IO scheduler and delivers the result on the UI scheduler. The subscription is added to
 * the shared composite disposable, so clearing that container cancels a pending fetch.
 */
package unlimited.universal.music.ui.main.tabplayer;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.utils.MapperUtils;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public class TabPlayerPresenter<V extends TabPlayerMvpView> extends BasePresenter<V>
        implements TabPlayerMvpPresenter<V> {

    private static final String TAG = TabPlayerPresenter.class.getSimpleName();

    @Inject
    public TabPlayerPresenter(DataManager dataManager,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getWaveForm(String waveformUrl) {
        getCompositeDisposable().add(getDataManager().getWaveForm(MapperUtils.convertToWaveForm(waveformUrl))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(waveForm -> {
                    // Results and errors that arrive after the view has detached are dropped
                    // rather than passed to it.
                    if (!isViewAttached()) return;

                    getMvpView().setUIWaveForm(waveForm);
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().waveFormError();
                }));
    }
}
