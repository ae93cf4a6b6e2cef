/*
 * Drives the search screen: it turns typed text from a SearchView into suggestion requests or
 * submitted queries, fetches track results page by page, and reads and edits the stored list of
 * recent searches. setupSearchView sends each debounced, deduplicated query either to
 * getSearchHint or to the view's submit handler. getSearchHint asks a suggestion endpoint and
 * unwraps its JSONP reply into a list of strings. search fetches results fifty at a time and maps
 * them for the view, and the asynchronous replies check that the view is still attached before
 * touching it.
 */
package unlimited.universal.music.ui.main.fragment.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.mapper.TrackSearchMapper;
import unlimited.universal.music.data.network.model.response.search.Collection;
import unlimited.universal.music.data.realm.model.SearchModel;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public class SearchPresenter<V extends SearchMvpView> extends BasePresenter<V> implements SearchMvpPresenter<V> {

    private static final String TAG = SearchPresenter.class.getSimpleName();
    /**
     * Name of the JSONP callback sent as the jsonp parameter; onResponse strips this same prefix
     * from the reply, so the two must match.
     */
    private static final String JSONP_CONTENT = "window.yt.www.suggest.handleResponse";
    private static final String Q = "q";

    private static final String JSONP = "jsonp";
    private static final String CLIENT = "client";
    private static final String HL = "hl";
    private static final String CP = "cp";
    private static final String HJSON = "hjson";
    private static final String DS = "ds";

    private static final String LIMIT = "limit";
    private static final String OFFSET = "offset";

    @Inject
    public SearchPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getSearchHint(String q) {
        // Query parameters for the suggestion endpoint; q carries the user's text, and the reply
        // may come wrapped in a call to JSONP_CONTENT, which onResponse removes.
        Map<String, String> options = new HashMap<>();
        options.put(CLIENT, "youtube");
        options.put(CP, "3");
        options.put(DS, "yt");
        options.put(HJSON, "t");
        options.put(HL, "en");
        options.put(JSONP, JSONP_CONTENT);
        options.put(Q, q);

        getDataManager().getSearchHint(options).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // The reply can arrive after the view has gone, so it returns before doing any
                // work.
                if (!isViewAttached())
                    return;

                // A non-200 reply or a null body is dropped without any message; only transport
                // failures reach onFailure.
                if (response.code() == 200 && response.body() != null) {
                    String text = null;
                    try {
                        text = response.body().string();
                        // For a body such as JSONP_CONTENT(["ab",[["abc"]]]), removing the prefix
                        // leaves the parenthesised array, substring(1) drops the opening
                        // parenthesis and the next step drops the last character, which leaves the
                        // bare array.
                        if (text.startsWith(JSONP_CONTENT)) {
                            // Remove statement `window.yt.www.suggest.handleResponse(` at begin
                            text = text.replace(JSONP_CONTENT, "").substring(1);

                            // Remove statement `)` at end
                            text = text.substring(0, text.length() - 1);
                        }
                        Log.i(TAG, "onResponse: " + text);
                        try {
                            // Element 1 of the outer array holds the suggestions, and each
                            // suggestion is an array whose element 0 is its text, so
                            // ["ab",[["abc"],["abd"]]] yields [abc, abd].
                            JSONArray suggestions = new JSONArray(text).getJSONArray(1);
                            List<String> searchHintList = new ArrayList<>();
                            for (int i = 0; i < suggestions.length(); i++) {
                                JSONArray jsonArray = suggestions.getJSONArray(i);
                                searchHintList.add(jsonArray.getString(0));
                                Log.i(TAG, "SearchHint: " + jsonArray.getString(0));
                            }
                            // Checked again because parsing runs after the first check, and the
                            // view may have detached meanwhile.
                            if (!isViewAttached())
                                return;
                            getMvpView().setupSearchHint(searchHintList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (!isViewAttached())
                    return;
                // Failures go to the shared error handler, but only while a view is attached.
                handleApiError(t);
            }
        });
    }

    @Override
    public void setupSearchView(SearchView searchView) {
        // Emissions are the current query text, or that text prefixed with EVENT_SUBMIT on submit.
        // debounce passes a value on only after typing pauses for 300 ms, and distinctUntilChanged
        // skips a value equal to the previous one, so re-typing the same text sends no second
        // request.
        RxSearchObservable.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS) // default Scheduler is Computation
                .distinctUntilChanged()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, " onSubscribe : " + d.isDisposed());
                    }

                    @Override
                    public void onNext(String text) {
                        Log.i(TAG, "onNext: " + text);
                        if (!isViewAttached()) return;
                        // Empty text means the field was cleared, so the view shows its no-text
                        // state instead of requesting hints.
                        if (TextUtils.isEmpty(text)) {
                            getMvpView().hasNoTextSearch();
                        } else {
                            // Stripping the submit prefix leaves the plain query; for example, the
                            // prefix followed by rock becomes rock.
                            if (text.startsWith(RxSearchObservable.EVENT_SUBMIT)){
                                text = text.replace(RxSearchObservable.EVENT_SUBMIT, "");
                                getMvpView().onQueryTextSubmit(text);
                            } else {
                                // Any other non-empty text counts as typing and fetches
                                // suggestions.
                                getSearchHint(text);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, " onComplete");
                    }
                });
    }

    @Override
    public void search(String q, int page) {
        // page is zero-based; only page 0 shows the loading state and reports whether any results
        // exist, while later pages only append.
        if (page == 0) {
            getMvpView().showLoadingSearch();
        }
        Map<String, String> options = new HashMap<>();
        options.put(Q, q);
        options.put(LIMIT, "50");
        // offset is page times the page size of 50, so page 2 asks for items 100 to 149.
        options.put(OFFSET, String.valueOf(page * 50));
        options.put("client_id", getDataManager().getClientId());

        // Adding the subscription to the presenter's CompositeDisposable means that disposing that
        // container also cancels this request.
        getCompositeDisposable().add(getDataManager()
                .search(options)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(search -> {
                    if (!isViewAttached()) return;
                    List<Collection> collections = search.getCollection();
                    if (page == 0) {
                        getMvpView().hideLoadingSearch();
                        if (collections.isEmpty()) {
                            getMvpView().searchResultNoData();
                        } else {
                            getMvpView().searchResultHasData();
                        }
                    }
                    // The results of each page, including an empty one, are mapped to tracks using
                    // the current client id and passed to the view.
                    getMvpView().searchResult(new TrackSearchMapper(getDataManager().getClientId()).map(collections));
                    Log.i(TAG, "size: " + search.getCollection().size() + "offset: " + page);
                }, e -> {
                    if (!isViewAttached()) return;
                    if (page == 0) {
                        getMvpView().hideLoadingSearch();
                    }
                    handleApiError(e);
                    // On any page, a failure also reports no data after the error handler has run.
                    getMvpView().searchResultNoData();
                }));
    }

    @Override
    public void getSearchRecent() {
        // Load the recent searches after a 400 ms delay
        getHandler().postDelayed(() -> {
            // The delayed task can run after the view has detached, hence the check.
            if (!isViewAttached()) return;
            getMvpView().setupSearchRecent(getDataManager().getSearchRecent());
        }, 400);
    }

    @Override
    public void saveSearchRecent(String text) {
        getDataManager().saveSearchRecent(text);
    }

    @Override
    public void removeSearchRecent(String text) {
        // Deletes the first stored SearchModel whose text field equals the given text.
        SearchModel searchModel = getDataManager().findFirst(SearchModel.class, "text", text);
        getDataManager().delete(searchModel);
    }

    @Override
    public void clearSearchRecent() {
        // Removes every stored SearchModel, which clears the whole recent-search history.
        getDataManager().clear(SearchModel.class);
    }
}
