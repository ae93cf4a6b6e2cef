package unlimited.universal.music.data.network;

import io.reactivex.Single;

import java.util.LinkedHashMap;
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

    private final OkHttpClient mClient;

    private ApiService mService;
    private String mServiceBaseUrl;

    @Inject
    public AppApiHelper() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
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

    /**
     * The Retrofit service for the current base URL, built on first use and rebuilt when the
     * setting has changed since.
     */
    private synchronized ApiService service() {
        String url = baseUrl();
        if (mService == null || !url.equals(mServiceBaseUrl)) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(mClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mService = retrofit.create(ApiService.class);
            mServiceBaseUrl = url;
        }
        return mService;
    }

    /** A copy without null keys or values, which Retrofit's @QueryMap rejects. */
    private static Map<String, String> options(Map<String, String> options) {
        Map<String, String> clean = new LinkedHashMap<>();
        if (options != null) {
            for (Map.Entry<String, String> e : options.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    clean.put(e.getKey(), e.getValue());
                }
            }
        }
        return clean;
    }

    @Override
    public Single<Discovery> getCategories(Map<String, String> options) {
        return service().getCategories(options(options));
    }

    @Override
    public Single<DiscoveryDetail> getPlaylist(String url, Map<String, String> options) {
        return service().getPlaylist(url, options(options));
    }

    @Override
    public Single<GenreDetail> getGenres(Map<String, String> options) {
        return service().getGenres(options(options));
    }

    @Override
    public Call<ResponseBody> getSearchHint(Map<String, String> options) {
        return service().getSearchHint(options(options));
    }

    @Override
    public Single<Search> search(Map<String, String> options) {
        return service().search(options(options));
    }

    @Override
    public Single<DiscoveryChart> getPlaylistChart(String url, Map<String, String> options) {
        return service().getPlaylistChart(url, options(options));
    }

    @Override
    public Call<ResponseBody> getConfig() {
        return service().getConfig();
    }

    @Override
    public Single<WaveForm> getWaveForm(String url) {
        return service().getWaveForm(url);
    }
}
