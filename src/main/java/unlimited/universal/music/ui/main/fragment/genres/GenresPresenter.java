/*
 * Loads the trending tracks for one genre and hands them to the attached view. getGenres shows the
 * loading layout, builds the query and subscribes on the io scheduler, and each subscription is
 * added to the shared composite disposable. The result or the error arrives on the ui scheduler.
 * Both handlers return early if the view has gone; otherwise they hide the loading layout, then
 * either map and show the tracks or pass the error to the base error handling.
 */
package unlimited.universal.music.ui.main.fragment.genres;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.mapper.TrackGenreMapper;
import unlimited.universal.music.data.network.model.response.genre.GenreDetail;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public class GenresPresenter<V extends GenresMvpView> extends BasePresenter<V> implements GenresMvpPresenter<V> {

    private static final String TAG = "GenresPresenter";

    private static final String KIND = "kind";
    private static final String GENRE = "genre";
    private static final String LIMIT = "limit";

    @Inject
    public GenresPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getGenres(String genreAlias) {
        // Unlike the handlers below, this runs without an attachment check, so it needs an
        // attached view.
        getMvpView().showLoadingLayout();

        Map<String, String> query = new HashMap<>();

        query.put(KIND, "trending");
        query.put("client_id", getDataManager().getClientId());
        // The alias is prefixed, so an alias of rock sends genre=soundcloud:genres:rock, with at
        // most 50 results requested.
        query.put(GENRE, "soundcloud:genres:" + genreAlias);
        query.put(LIMIT, "50");

        getCompositeDisposable().add(
                getDataManager()
                        .getGenres(query)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(this::onGetGenres, this::onError)
        );
    }

    private void onGetGenres(GenreDetail response) {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoadingLayout();

        // TrackGenreMapper receives the same client id that was sent in the query.
        getMvpView().showTracks(new TrackGenreMapper(getDataManager().getClientId()).map(response.getCollection()));
    }

    private void onError(Throwable throwable) {
        if (!isViewAttached()) {
            return;
        }

        // handle the error here
        getMvpView().hideLoadingLayout();

        handleApiError(throwable);
    }
}
