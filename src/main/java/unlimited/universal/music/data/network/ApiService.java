package unlimited.universal.music.data.network;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import unlimited.universal.music.data.network.model.response.WaveForm;
import unlimited.universal.music.data.network.model.response.chart.DiscoveryChart;
import unlimited.universal.music.data.network.model.response.discovery.Discovery;
import unlimited.universal.music.data.network.model.response.genre.GenreDetail;
import unlimited.universal.music.data.network.model.response.playlist.DiscoveryDetail;
import unlimited.universal.music.data.network.model.response.search.Search;

/**
 * The music web API as a Retrofit service. Paths are relative to the base URL
 * ({@link AppApiHelper#baseUrl()}); the option maps become query parameters.
 */
public interface ApiService {

    /** Discovery sections (topics and charts). */
    @GET("discovery")
    Single<Discovery> getCategories(@QueryMap Map<String, String> options);

    /** Tracks of a playlist, by its urn. */
    @GET("playlists/{urn}")
    Single<DiscoveryDetail> getPlaylist(@Path("urn") String urn, @QueryMap Map<String, String> options);

    /** Trending tracks of a genre ({@code kind}, {@code genre}, {@code limit}). */
    @GET("charts")
    Single<GenreDetail> getGenres(@QueryMap Map<String, String> options);

    /** Search suggestions; the body is JSONP text when a {@code jsonp} callback is given. */
    @GET("suggest")
    Call<ResponseBody> getSearchHint(@QueryMap Map<String, String> options);

    /** One page of tracks matching {@code q} ({@code limit}, {@code offset}). */
    @GET("search/tracks")
    Single<Search> search(@QueryMap Map<String, String> options);

    /** Tracks of a chart, by its urn. */
    @GET("charts/{urn}")
    Single<DiscoveryChart> getPlaylistChart(@Path("urn") String urn, @QueryMap Map<String, String> options);

    /** Plain text: line 1 the client id, line 2 the download flag ({@code true}/{@code false}). */
    @GET("config")
    Call<ResponseBody> getConfig();

    /** Waveform data at a full URL. */
    @GET
    Single<WaveForm> getWaveForm(@Url String url);
}
