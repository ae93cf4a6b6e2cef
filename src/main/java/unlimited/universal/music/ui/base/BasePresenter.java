package unlimited.universal.music.ui.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.utils.rx.SchedulerProvider;

/**
 * Holds the view between onAttach and onDetach, and what every presenter works with: the data
 * manager, schedulers, subscriptions and a main-thread handler.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private static final String TAG = "BasePresenter";

    private final DataManager mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    private final CompositeDisposable mCompositeDisposable;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private V mMvpView;

    @Inject
    public BasePresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        mDataManager = dataManager;
        mSchedulerProvider = schedulerProvider;
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    /**
     * Drops the view and cancels running work. The composite is cleared, not disposed, so a
     * presenter attached again can still subscribe.
     */
    @Override
    public void onDetach() {
        mCompositeDisposable.clear();
        mMvpView = null;
    }

    /**
     * Tells the user, if a view is still attached.
     */
    @Override
    public void handleApiError(Throwable throwable) {
        Log.e(TAG, "handleApiError: " + throwable);
        if (isViewAttached()) {
            getMvpView().onError(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
        }
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public Handler getHandler() {
        return mHandler;
    }
}
