/*
 * Presenter that loads discovery collections from the DataManager, filters them and hands them to
 * the home view. The request runs on the io scheduler, and results are observed on the ui
 * scheduler. The subscription joins the shared CompositeDisposable. Both the success and error
 * callbacks return early when no view is attached.
 */
package unlimited.universal.music.ui.main.fragment.home;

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

public class HomePresenter<V extends HomeMvpView> extends BasePresenter<V>
        implements HomeMvpPresenter<V> {

    @Inject
    public HomePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getCategories() {
        // This call has no isViewAttached guard, so getCategories expects a view to be attached
        // already.
        getMvpView().showLoading();
        Map<String, String> params = new HashMap<>();
        // The only query parameter is client_id, taken from the DataManager.
        params.put("client_id", getDataManager().getClientId());
        // Adding the subscription to the shared CompositeDisposable means it is disposed together
        // with the presenter's other subscriptions.
        getCompositeDisposable().add(getDataManager()
                .getCategories(params)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(discovery -> {
                    // The response can arrive after the view has detached, so it is dropped here.
                    if (!isViewAttached()) {
                        return;
                    }
                    // Keep titled collections, skipping the chart ones
                    List<Collection> collections = new ArrayList<>();
                    for (Collection collection : discovery.getCollection()) {
                        if (collection != null && collection.getMultipleContentSelectionCard() != null) {
                            String title = collection.getMultipleContentSelectionCard().getTitle();
                            // For example, "Charts: Top 50" uppercases to "CHARTS: TOP 50" and is
                            // skipped, "Chill" is kept, and a null or empty title is skipped.
                            if (!TextUtils.isEmpty(title) && !title.toUpperCase().startsWith("CHARTS:")) {
                                collections.add(collection);
                            }
                        }
                    }
                    // Both callbacks hide the loader before doing anything else with the view.
                    getMvpView().hideLoading();
                    getMvpView().showCategories(collections);
                }, e -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    handleApiError(e);
                }));
    }
}
