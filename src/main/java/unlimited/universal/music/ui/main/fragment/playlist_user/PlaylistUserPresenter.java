/*
 * Loads and clears one playlist's tracks through DataManager on behalf of the attached
 * PlaylistUserMvpView. Loading shows the spinner right away and reads storage after a delay, then
 * reports either an empty state or the list.
 */
package unlimited.universal.music.ui.main.fragment.playlist_user;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public class PlaylistUserPresenter<V extends PlaylistUserMvpView> extends BasePresenter<V>
        implements PlaylistUserMvpPresenter<V> {

    @Inject
    public PlaylistUserPresenter(DataManager dataManager,
                                 SchedulerProvider schedulerProvider,
                                 CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getTracksByPlaylistId(String playlistId) {
        // The spinner appears at once, and storage is read 500 ms later on the handler. Example:
        // if the view detaches at 300 ms, the check at 500 ms returns early and no callback
        // reaches the view.
        getMvpView().showLoading();

        getHandler().postDelayed(() -> {
            if (!isViewAttached()) {
                return;
            }

            getMvpView().hideLoading();

            List<Track> list = getDataManager().getPlaylistTrackById(playlistId);
            // An empty result shows the placeholder image. Otherwise the whole list is handed to
            // the view.
            if (list.isEmpty()) {
                getMvpView().hasNoData();
            } else {
                getMvpView().setupUITracks(list);
            }
        }, 500);
    }

    @Override
    public void removeAllTracks(String playlistId) {
        // Storage is cleared even when no view is attached. Only the empty-state update depends on
        // attachment.
        getDataManager().removeAllTracks(playlistId);

        if (!isViewAttached()) {
            return;
        }

        getMvpView().hasNoData();
    }
}
