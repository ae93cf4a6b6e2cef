/*
 * Loads discovery collections and keeps only those whose card title starts with "CHARTS:" in any
 * letter case, for the charts view. getCategories shows loading, then sends a request carrying the
 * client id. The request runs on the io scheduler and its result is handled on the ui scheduler.
 * The subscription goes into the shared CompositeDisposable.
 */
package unlimited.universal.music.ui.main.fragment.charts;

import android.text.TextUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.network.model.response.discovery.Collection;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public class ChartsPresenter<V extends ChartsMvpView> extends BasePresenter<V> implements ChartsMvpPresenter<V> {
    private static final String TAG = "ChartsPresenter";

    @Inject
    public ChartsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void getCategories() {
        getMvpView().showLoading();
        Map<String, String> options = new HashMap<>();
        options.put("client_id", getDataManager().getClientId());

        getCompositeDisposable().add(getDataManager().getCategories(options)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(discovery -> {
                    // The response can arrive after the view detached; returning here skips every
                    // UI call.
                    if (!isViewAttached()) {
                        return;
                    }

                    List<Collection> charts = new ArrayList<>();
                    for (Collection c : discovery.getCollection()) {
                        String title = c.getMultipleContentSelectionCard().getTitle();
                        // For example, the title "Charts: Top 50" uppercases to "CHARTS: TOP 50",
                        // matches, and becomes "TOP 50"; an empty or null title is skipped.
                        if (!TextUtils.isEmpty(title) && title.toUpperCase().startsWith("CHARTS:")) {
                            String newTitle = title.toUpperCase().replace("CHARTS:", "").trim();
                            // The collection is changed in place, so the title shown is the
                            // uppercased remainder, not the original text.
                            c.getMultipleContentSelectionCard().setTitle(newTitle);
                            charts.add(c);
                        }
                    }

                    getMvpView().hideLoading();
                    getMvpView().showCategories(charts);
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    // Loading is hidden on the error path too, so the spinner does not stay up
                    // after a failure.
                    getMvpView().hideLoading();
                    handleApiError(throwable);
                }));
    }
}
