/*
 * Runs the splash screen's start-up work through the data manager. initPlaylistHistoryFavorite
 * stores two built-in playlists, History and Favorite, and the build's client id. nextActivity
 * fetches a remote config, overwrites the stored client id and download flag from it, and opens
 * the main activity after 1200 ms whether or not the request succeeded. Replies that arrive after
 * the view has detached are dropped, and then no navigation happens.
 */
package unlimited.universal.music.ui.splash;

import android.support.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmList;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unlimited.universal.music.BuildConfig;
import unlimited.universal.music.data.DataManager;
import unlimited.universal.music.data.realm.model.PlaylistModel;
import unlimited.universal.music.ui.base.BasePresenter;
import unlimited.universal.music.utils.rx.SchedulerProvider;

public class SplashPresenter<V extends SplashMvpView> extends BasePresenter<V> implements SplashMvpPresenter<V> {

    private static final String TAG = "SplashPresenter";

    @Inject
    public SplashPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public boolean isFirstLauncher() {
        return getDataManager().isFirstLauncher();
    }

    @Override
    public void saveStateNotFirstLauncher() {
        getDataManager().saveStateNotFirstLauncher();
    }

    @Override
    public void initPlaylistHistoryFavorite() {
        // Both playlists use fixed ids rather than generated ones, start with an empty track list,
        // and are flagged as not user-created.
        PlaylistModel history = new PlaylistModel();
        history.setPlaylistId("___HISTORY___");
        history.setTitle("History");
        history.setLastModified(System.currentTimeMillis());
        history.setTracks(new RealmList<>());
        history.setUserCreated(false);
        getDataManager().save(history);

        PlaylistModel favorite = new PlaylistModel();
        favorite.setPlaylistId("___FAVORITE___");
        favorite.setTitle("Favorite");
        favorite.setLastModified(System.currentTimeMillis());
        favorite.setTracks(new RealmList<>());
        favorite.setUserCreated(false);
        getDataManager().save(favorite);

        // Stores the build-time client id, which a successful config reply in nextActivity
        // replaces.
        getDataManager().saveClientId(BuildConfig.CLIENT_ID);
    }


    @Override
    public void nextActivity() {
        Call<ResponseBody> call = getDataManager().getConfig();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // A detached view makes the callback return early, so both saving the config and
                // the delayed navigation are skipped.
                if (!isViewAttached()) {
                    return;
                }
                // A non-200 code or a null body skips parsing, but navigation below still happens.
                if (response.code() == 200 && response.body() != null) {
                    try {
                        // First line: client id, second line: boolean flag
                        String body = response.body().string();
                        // Splits on LF or CRLF. For example, "abc\r\ntrue" saves client id "abc"
                        // and turns downloads on. Any second line other than "true" (case ignored)
                        // turns them off, and a single-line body changes only the client id.
                        String[] split = body.split("\\r?\\n");
                        if(split.length>0){
                            getDataManager().saveClientId(split[0]);
                        }
                        if(split.length>1){
                            if(split[1].equalsIgnoreCase("true")){
                                getDataManager().saveDownloadEnabled(true);
                            }else {
                                getDataManager().saveDownloadEnabled(false);
                            }
                        }
                    } catch (IOException e) {
                        // If reading the body fails, nothing is saved and the code falls through
                        // to navigation.
                        e.printStackTrace();
                    }
                }
                // Every response path reaches this line, so the splash always moves on 1200 ms
                // after a reply while the view is attached.
                getHandler().postDelayed(() -> getMvpView().openMainActivity(), 1200);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (!isViewAttached()) {
                    return;
                }
                // Request failures go to the base error handler first, and navigation then
                // proceeds exactly as it does on a response.
                handleApiError(t);
                getHandler().postDelayed(() -> getMvpView().openMainActivity(), 1200);
            }
        });
    }
}
