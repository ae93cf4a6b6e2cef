package unlimited.universal.music.data.network;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unlimited.universal.music.BuildConfig;
import unlimited.universal.music.data.network.model.response.WaveForm;
import unlimited.universal.music.data.network.model.response.chart.DiscoveryChart;
import unlimited.universal.music.data.network.model.response.discovery.Discovery;
import unlimited.universal.music.data.network.model.response.genre.GenreDetail;
import unlimited.universal.music.data.network.model.response.playlist.DiscoveryDetail;
import unlimited.universal.music.data.network.model.response.search.Search;

/**
 * The ApiService the app uses: a Retrofit service (OkHttp, Gson, RxJava 2) on {@link #baseUrl()},
 * to which every call is delegated.
 */
@Singleton
public class AppApiHelper implements ApiService {

    /** System property that, when set, replaces {@link BuildConfig#URL_END_POINT} as base URL. */
    public static final String PROPERTY_API_URL = "music.api.url";

    private final ApiService mService;

    /**
     * Callbacks of the Call-returning methods come on the main thread, as Retrofit does on a
     * device, since they touch views.
     */
    @Inject
    public AppApiHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mService = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Base URL of the music web API, ending in '/': the system property {@code music.api.url}
     * when set, else {@link BuildConfig#URL_END_POINT}. Every address the app builds starts here.
     */
    public static String baseUrl() {
        String url = System.getProperty(PROPERTY_API_URL);
        if (url == null || url.trim().isEmpty()) {
            url = BuildConfig.URL_END_POINT;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    public Single<Discovery> getCategories(Map<String, String> options) {
        return mService.getCategories(options);
    }

    @Override
    public Single<DiscoveryDetail> getPlaylist(String urn, Map<String, String> options) {
        return mService.getPlaylist(urn, options);
    }

    @Override
    public Single<GenreDetail> getGenres(Map<String, String> options) {
        return mService.getGenres(options);
    }

    @Override
    public Call<ResponseBody> getSearchHint(Map<String, String> options) {
        return mService.getSearchHint(options);
    }

    @Override
    public Single<Search> search(Map<String, String> options) {
        return mService.search(options);
    }

    @Override
    public Single<DiscoveryChart> getPlaylistChart(String urn, Map<String, String> options) {
        return mService.getPlaylistChart(urn, options);
    }

    @Override
    public Call<ResponseBody> getConfig() {
        return mService.getConfig();
    }

    @Override
    public Single<WaveForm> getWaveForm(String url) {
        return mService.getWaveForm(url);
    }
}
