/*
 * Loads a playlist or chart by urn through the DataManager and always sends the client id as a
 * request parameter. The request runs on the io scheduler and its results arrive on the ui
 * scheduler. On success the response's track collection is mapped to Track objects and shown; on
 * failure the shared API error handling runs, and both paths hide loading first. Each subscription
 * goes into the base presenter's composite disposable, and the callbacks return early once the
 * view is detached.
 */
package unlimited.universal.music.ui.main.fragment.songs;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.mapper.TrackPlaylistMapper;
import unlimited.universal.music.data.network.model.response.playlist.Collection;
import unlimited.universal.music.data.realm.model.Track;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public class SongsPresenter<V extends SongsMvpView> extends BasePresenter<V> implements SongsMvpPresenter<V> {
    private static final String TAG = "SongsPresenter";
    @Inject
    public SongsPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getPlaylist(String urn){
        // Called on the calling thread before subscribing, so the spinner shows at once.
        getMvpView().showLoading();
        Map<String,String> data = new HashMap<>();
        data.put("client_id", getDataManager().getClientId());

        getCompositeDisposable().add(getDataManager()
                .getPlaylist(urn,data)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(detail ->{
                    // The view may have been detached while the request ran; in that case the
                    // result is dropped and nothing on screen is touched.
                    if(!isViewAttached()) return;
                    getMvpView().hideLoading();
                    List<Track> tracks =  mapper(detail.getTracks().getCollection());
                    getMvpView().showPlaylist(tracks);
                }, throwable -> {
                    if(!isViewAttached()) return;
                    getMvpView().hideLoading();
                    handleApiError(throwable);
                }));

    }

    @Override
    public void getPlaylistCharts(String urn){
        getMvpView().showLoading();
        Map<String,String> data = new HashMap<>();
        data.put("client_id", getDataManager().getClientId());

        getCompositeDisposable().add(getDataManager()
                .getPlaylistChart(urn,data)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(chart ->{
                    if(!isViewAttached()) return;
                    getMvpView().hideLoading();
                    List<Track> tracks =  mapper(chart.getTracks().getCollection());
                    getMvpView().showPlaylist(tracks);
                }, throwable -> {
                    if(!isViewAttached()) return;
                    getMvpView().hideLoading();
                    handleApiError(throwable);
                }));
    }

    @Override
    public List<Track> mapper(List<Collection> tracks) {
        // One mapper is built per call with the current client id. The output keeps the input
        // order, e.g. three items in give three Tracks in the same positions, and an empty list
        // gives an empty list.
        TrackPlaylistMapper mapper = new TrackPlaylistMapper(getDataManager().getClientId());
        List<Track> list = new ArrayList<>();
        for (Collection track:tracks){
           list.add(mapper.map(track));
        }
        return list;
    }


}
