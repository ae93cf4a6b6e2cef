/*
 * Stand-in for the music web API, for runs and tests on this machine: a small HTTP server on
 * 127.0.0.1 that answers every call of the app's ApiService (and the stream, waveform and artwork
 * addresses the app builds) from the catalogue file musicapi/catalogue.json.
 */
package musicapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The stand-in server. {@link #start(boolean)} binds it to a free port on 127.0.0.1; point the app
 * at {@link #url()} (system property {@code music.api.url}). Every answer is computed from the
 * request and the catalogue:
 * <ul>
 * <li>{@code discovery} - the catalogue's sections as discovery cards;</li>
 * <li>{@code playlists/<urn>}, {@code charts/<urn>} - the tracks of a playlist or chart;</li>
 * <li>{@code charts?genre=..:<alias>&limit=N} - the most played tracks of a genre;</li>
 * <li>{@code search/tracks?q=..&limit=..&offset=..} - tracks whose title or user name contains q;</li>
 * <li>{@code suggest?q=..[&jsonp=cb]} - up to 10 titles starting with q;</li>
 * <li>{@code config} - text: client id, newline, download flag;</li>
 * <li>{@code waveforms/<id>.json}, {@code streams/<id>} (8 kHz 8-bit mono WAV as long as the track),
 * {@code artworks/<name>.png} (a small solid-colour PNG).</li>
 * </ul>
 * Anything else answers 404.
 */
public final class MusicApiServer {

    /** Class-path location of the catalogue. */
    public static final String CATALOGUE_RESOURCE = "/musicapi/catalogue.json";

    /** Urn prefix in the form the app parses (the id is the text after the last ':'). */
    private static final String URN_PREFIX = "music:";
    private static final String KIND_TRACKS = "tracks";
    private static final String KIND_PLAYLISTS = "playlists";
    private static final String KIND_CHARTS = "charts";

    private static final int DEFAULT_LIMIT = 50;
    private static final int MAX_LIMIT = 200;
    private static final int MAX_SUGGESTIONS = 10;

    private static final int WAVE_WIDTH = 1800;
    private static final int WAVE_HEIGHT = 140;

    private static final int SAMPLE_RATE = 8000;
    private static final int ARTWORK_SIZE = 64;

    private static final String JSON_TYPE = "application/json; charset=utf-8";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Catalogue catalogue;
    private final Map<Long, CatalogueTrack> tracksById = new HashMap<>();
    private final Map<Long, CatalogueList> playlistsById = new HashMap<>();
    private final Map<Long, CatalogueList> chartsById = new HashMap<>();

    private final HttpServer server;
    private final ExecutorService executor;
    private final String url;
    private volatile boolean downloadFlag;

    private MusicApiServer(Catalogue catalogue, boolean downloadFlag) throws IOException {
        this.catalogue = catalogue;
        this.downloadFlag = downloadFlag;
        // The catalogue is read once and does not change while the server runs, unlike the live
        // catalogue of the public music API. Repeated calls therefore get identical answers; only
        // the download flag in the config answer can change, through setDownloadFlag.
        for (CatalogueTrack t : catalogue.tracks) tracksById.put(t.id, t);
        for (CatalogueList p : catalogue.playlists) playlistsById.put(p.id, p);
        for (CatalogueList c : catalogue.charts) chartsById.put(c.id, c);

        // This binds a free port on the loopback address, so only this machine can reach it and
        // each start gets a different port. The public API has one fixed remote address, so
        // callers here must take the base address from url() after every start.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "music-api-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Loads the catalogue and starts a server on a free port of 127.0.0.1. The download flag is
     * the second line of the {@code config} answer.
     */
    public static MusicApiServer start(boolean downloadFlag) {
        try {
            MusicApiServer s = new MusicApiServer(loadCatalogue(), downloadFlag);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL, e.g. {@code http://127.0.0.1:PORT/} (with the trailing slash). */
    public String url() {
        return url;
    }

    public void setDownloadFlag(boolean downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Starts a server and prints its URL. Argument "true" sets the download flag. */
    public static void main(String[] args) {
        boolean flag = args.length > 0 && Boolean.parseBoolean(args[0]);
        MusicApiServer s = start(flag);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
    }

    // ------------------------------------------------------------------ catalogue

    static final class Catalogue {
        @SerializedName("client_id")
        String clientId;
        List<CatalogueTrack> tracks = new ArrayList<>();
        List<CatalogueList> playlists = new ArrayList<>();
        List<CatalogueList> charts = new ArrayList<>();
        List<Section> sections = new ArrayList<>();
    }

    static final class CatalogueTrack {
        long id;
        String title;
        String user;
        @SerializedName("duration_ms")
        int durationMs;
        @SerializedName("playback_count")
        int playbackCount;
        String genre;
    }

    /** A playlist or a chart. */
    static final class CatalogueList {
        long id;
        String title;
        String subtitle;
        List<Long> tracks = new ArrayList<>();
    }

    static final class Section {
        String title;
        List<Ref> items = new ArrayList<>();
    }

    static final class Ref {
        /** "playlist" or "chart". */
        String kind;
        long id;
    }

    private static Catalogue loadCatalogue() throws IOException {
        try (InputStream in = MusicApiServer.class.getResourceAsStream(CATALOGUE_RESOURCE)) {
            if (in == null) {
                throw new IOException("catalogue not on the class path: " + CATALOGUE_RESOURCE);
            }
            Catalogue c = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
            if (c == null || c.tracks == null) throw new IOException("empty catalogue");
            if (c.playlists == null) c.playlists = new ArrayList<>();
            if (c.charts == null) c.charts = new ArrayList<>();
            if (c.sections == null) c.sections = new ArrayList<>();
            return c;
        }
    }

    // ------------------------------------------------------------------ routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) {
                notFound(ex);
                return;
            }
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/")) path = path.substring(1);
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());

            if (path.equals("discovery")) {
                json(ex, discovery());
            } else if (path.startsWith("playlists/")) {
                listTracks(ex, path.substring("playlists/".length()), KIND_PLAYLISTS, playlistsById);
            } else if (path.equals("charts")) {
                json(ex, genreChart(q));
            } else if (path.startsWith("charts/")) {
                listTracks(ex, path.substring("charts/".length()), KIND_CHARTS, chartsById);
            } else if (path.equals("search/tracks")) {
                json(ex, search(q));
            } else if (path.equals("suggest")) {
                suggest(ex, q);
            } else if (path.equals("config")) {
                send(ex, 200, "text/plain; charset=utf-8",
                        (catalogue.clientId + "\n" + downloadFlag).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("waveforms/") && path.endsWith(".json")) {
                waveform(ex, path.substring("waveforms/".length(), path.length() - ".json".length()));
            } else if (path.startsWith("streams/")) {
                stream(ex, path.substring("streams/".length()));
            } else if (path.startsWith("artworks/") && path.endsWith(".png")
                    && path.length() > "artworks/.png".length()) {
                send(ex, 200, "image/png", png(path.substring("artworks/".length(), path.length() - 4)));
            } else {
                notFound(ex);
            }
        } catch (IOException e) {
            // The client went away; nothing more to send.
        } catch (RuntimeException e) {
            System.err.println("MusicApiServer: " + ex.getRequestURI() + ": " + e);
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException ignored) {
                // Headers may already be sent.
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.putIfAbsent(k, v);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static int intParam(Map<String, String> q, String key, int def, int max) {
        String v = q.get(key);
        if (v == null) return def;
        try {
            int n = Integer.parseInt(v.trim());
            return n < 0 ? def : Math.min(n, max);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * The id of an urn of the given kind ("x:playlists:501" or a bare "501"); null when it is of
     * another kind or not a number.
     */
    private static Long idOf(String urn, String kind) {
        String[] parts = urn.split(":", -1);
        if (parts.length > 1 && !parts[parts.length - 2].equals(kind)) return null;
        try {
            return Long.parseLong(parts[parts.length - 1]);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ endpoints

    private Map<String, Object> discovery() {
        List<Object> sections = new ArrayList<>();
        for (Section section : catalogue.sections) {
            List<Object> items = new ArrayList<>();
            for (Ref ref : section.items) {
                boolean chart = "chart".equals(ref.kind);
                CatalogueList list = (chart ? chartsById : playlistsById).get(ref.id);
                if (list == null) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("urn", URN_PREFIX + (chart ? KIND_CHARTS : KIND_PLAYLISTS) + ":" + list.id);
                item.put("artwork_url_template", url + "artworks/" + list.id + "-{size}.png");
                item.put("short_title", list.title);
                item.put("short_subtitle", list.subtitle);
                item.put("count", existing(list.tracks).size());
                items.add(item);
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("title", section.title);
            card.put("selection_items", map("collection", items));
            sections.add(map("multiple_content_selection_card", card));
        }
        return map("collection", sections);
    }

    private void listTracks(HttpExchange ex, String urn, String kind, Map<Long, CatalogueList> lists)
            throws IOException {
        Long id = idOf(urn, kind);
        CatalogueList list = id == null ? null : lists.get(id);
        if (list == null) {
            notFound(ex);
            return;
        }
        List<Object> items = new ArrayList<>();
        for (CatalogueTrack t : existing(list.tracks)) items.add(trackItem(t));
        json(ex, map("tracks", map("collection", items)));
    }

    private Map<String, Object> genreChart(Map<String, String> q) {
        String genre = q.getOrDefault("genre", "");
        String alias = genre.substring(genre.lastIndexOf(':') + 1);
        int limit = intParam(q, "limit", DEFAULT_LIMIT, MAX_LIMIT);
        int offset = intParam(q, "offset", 0, Integer.MAX_VALUE);

        List<CatalogueTrack> matches = new ArrayList<>();
        for (CatalogueTrack t : catalogue.tracks) {
            if (!alias.isEmpty() && alias.equalsIgnoreCase(t.genre)) matches.add(t);
        }
        // Trending = most played first.
        matches.sort(Comparator.comparingInt((CatalogueTrack t) -> t.playbackCount).reversed());

        List<Object> items = new ArrayList<>();
        for (CatalogueTrack t : page(matches, offset, limit)) {
            Map<String, Object> track = new LinkedHashMap<>();
            track.put("id", t.id);
            track.put("artwork_url", url + "artworks/t" + t.id + "-large.png");
            track.put("duration", t.durationMs);
            track.put("urn", URN_PREFIX + KIND_TRACKS + ":" + t.id);
            track.put("title", t.title);
            track.put("playback_count", t.playbackCount);
            track.put("waveform_url", url + "waveforms/" + t.id + ".png");
            track.put("user", map("username", t.user));
            items.add(map("track", track));
        }
        return map("collection", items);
    }

    private Map<String, Object> search(Map<String, String> q) {
        String text = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        int limit = intParam(q, "limit", DEFAULT_LIMIT, MAX_LIMIT);
        int offset = intParam(q, "offset", 0, Integer.MAX_VALUE);

        List<CatalogueTrack> matches = new ArrayList<>();
        if (!text.isEmpty()) {
            for (CatalogueTrack t : catalogue.tracks) {
                // Matching is a plain case-insensitive substring test on title or user name, and
                // results keep catalogue order. The public API's search ranks results by
                // relevance. Here, for example, q "lo" matches a track titled "Hello" exactly as
                // it would match one titled "Lo".
                if (t.title.toLowerCase(Locale.ROOT).contains(text)
                        || t.user.toLowerCase(Locale.ROOT).contains(text)) {
                    matches.add(t);
                }
            }
        }
        List<Object> items = new ArrayList<>();
        for (CatalogueTrack t : page(matches, offset, limit)) items.add(map("track", trackItem(t)));
        return map("collection", items);
    }

    private void suggest(HttpExchange ex, Map<String, String> q) throws IOException {
        String text = q.getOrDefault("q", "");
        String prefix = text.trim().toLowerCase(Locale.ROOT);

        List<CatalogueTrack> sorted = new ArrayList<>(catalogue.tracks);
        sorted.sort(Comparator.comparingInt((CatalogueTrack t) -> t.playbackCount).reversed());
        Set<String> titles = new LinkedHashSet<>();
        if (!prefix.isEmpty()) {
            for (CatalogueTrack t : sorted) {
                if (titles.size() >= MAX_SUGGESTIONS) break;
                if (t.title.toLowerCase(Locale.ROOT).startsWith(prefix)) titles.add(t.title);
            }
        }
        // [q, [[title, 0], ...], {}]
        JsonArray hints = new JsonArray();
        for (String title : titles) {
            JsonArray hint = new JsonArray();
            hint.add(title);
            hint.add(0);
            hints.add(hint);
        }
        JsonArray reply = new JsonArray();
        reply.add(text);
        reply.add(hints);
        reply.add(new JsonObject());
        String body = GSON.toJson(reply);

        String callback = q.get("jsonp");
        if (callback != null && callback.matches("[A-Za-z_$][A-Za-z0-9_$.]*")) {
            send(ex, 200, "text/javascript; charset=utf-8",
                    (callback + "(" + body + ")").getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, JSON_TYPE, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void waveform(HttpExchange ex, String idText) throws IOException {
        CatalogueTrack t = track(idText);
        if (t == null) {
            notFound(ex);
            return;
        }
        List<Integer> samples = new ArrayList<>(WAVE_WIDTH);
        for (int i = 0; i < WAVE_WIDTH; i++) samples.add(waveSample(t.id, i));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("width", WAVE_WIDTH);
        out.put("height", WAVE_HEIGHT);
        out.put("samples", samples);
        json(ex, out);
    }

    /** A sample in 0..WAVE_HEIGHT: a slow per-track envelope times a hashed jitter. */
    static int waveSample(long id, int i) {
        // The public API measures a track's waveform from its audio. Here the samples depend only
        // on the id and the column index, so they do not follow the tone that streams/<id> plays,
        // and the same id always gives the same 1800 values.
        double phase = 2 * Math.PI * i * (2 + id % 5) / WAVE_WIDTH + id;
        double envelope = 0.55 + 0.35 * Math.sin(phase);
        double jitter = 0.6 + 0.4 * unit(id, i);
        int v = (int) Math.round(WAVE_HEIGHT * envelope * jitter);
        return Math.max(0, Math.min(WAVE_HEIGHT, v));
    }

    /** A deterministic number in [0, 1) from (id, i) (SplitMix64 finaliser). */
    private static double unit(long id, int i) {
        long z = id * 0x9E3779B97F4A7C15L + i * 0xC2B2AE3D27D4EB4FL;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        z = z ^ (z >>> 31);
        return (z >>> 11) / (double) (1L << 53);
    }

    /**
     * A WAV (PCM, 8 kHz, 8-bit, mono) exactly as long as the track: a quiet tone whose pitch
     * depends on the id. Written in chunks, never held whole.
     */
    private void stream(HttpExchange ex, String idText) throws IOException {
        CatalogueTrack t = track(idText);
        if (t == null) {
            notFound(ex);
            return;
        }
        long dataSize = (long) t.durationMs * SAMPLE_RATE / 1000;
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.sendResponseHeaders(200, 44 + dataSize);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(wavHeader(dataSize));
            double freq = 220 + (t.id % 12) * 20;
            byte[] buf = new byte[8192];
            long n = 0;
            while (n < dataSize) {
                int len = (int) Math.min(buf.length, dataSize - n);
                for (int k = 0; k < len; k++) {
                    double s = Math.sin(2 * Math.PI * freq * (n + k) / SAMPLE_RATE);
                    buf[k] = (byte) (128 + (int) Math.round(6 * s));
                }
                out.write(buf, 0, len);
                n += len;
            }
        }
    }

    static byte[] wavHeader(long dataSize) {
        ByteArrayOutputStream b = new ByteArrayOutputStream(44);
        ascii(b, "RIFF");
        le32(b, 36 + dataSize);
        ascii(b, "WAVE");
        ascii(b, "fmt ");
        le32(b, 16);           // fmt chunk size
        le16(b, 1);            // PCM
        le16(b, 1);            // mono
        le32(b, SAMPLE_RATE);
        le32(b, SAMPLE_RATE);  // byte rate = rate * channels * 1 byte
        le16(b, 1);            // block align
        le16(b, 8);            // bits per sample
        ascii(b, "data");
        le32(b, dataSize);
        return b.toByteArray();
    }

    /** A small solid-colour RGB PNG whose colour is derived from the name. */
    static byte[] png(String name) throws IOException {
        // The public API serves the real cover at the pixel size named in the path. Here the whole
        // name, size token included, only seeds the colour. The picture is always 64 by 64,
        // whatever size is asked for, and a track's artwork can change colour from one size token
        // to another.
        int h = name.hashCode();
        int r = 64 + ((h >>> 16) & 0xFF) * 3 / 4;
        int g = 64 + ((h >>> 8) & 0xFF) * 3 / 4;
        int bl = 64 + (h & 0xFF) * 3 / 4;

        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + ARTWORK_SIZE * 3];
            for (int x = 0; x < ARTWORK_SIZE; x++) {
                row[1 + 3 * x] = (byte) r;
                row[2 + 3 * x] = (byte) g;
                row[3 + 3 * x] = (byte) bl;
            }
            for (int y = 0; y < ARTWORK_SIZE; y++) z.write(row);
        }

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        be32(ihdr, ARTWORK_SIZE);
        be32(ihdr, ARTWORK_SIZE);
        ihdr.write(8);  // bit depth
        ihdr.write(2);  // colour type RGB
        ihdr.write(0);  // compression
        ihdr.write(0);  // filter
        ihdr.write(0);  // interlace
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    // ------------------------------------------------------------------ helpers

    private CatalogueTrack track(String idText) {
        try {
            return tracksById.get(Long.parseLong(idText));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private List<CatalogueTrack> existing(List<Long> ids) {
        List<CatalogueTrack> out = new ArrayList<>();
        for (Long id : ids) {
            CatalogueTrack t = tracksById.get(id);
            if (t != null) out.add(t);
        }
        return out;
    }

    private static <T> List<T> page(List<T> all, int offset, int limit) {
        if (offset >= all.size()) return Collections.emptyList();
        return all.subList(offset, (int) Math.min(all.size(), (long) offset + limit));
    }

    /** A track in the playlist/search form. */
    private Map<String, Object> trackItem(CatalogueTrack t) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("urn", URN_PREFIX + KIND_TRACKS + ":" + t.id);
        item.put("artwork_url_template", url + "artworks/t" + t.id + "-{size}.png");
        item.put("duration", t.durationMs);
        item.put("stream_url", url + "streams/" + t.id);
        item.put("title", t.title);
        item.put("waveform_url", url + "waveforms/" + t.id + ".png");
        Map<String, Object> embedded = new LinkedHashMap<>();
        embedded.put("stats", map("playback_count", t.playbackCount));
        embedded.put("user", map("username", t.user));
        item.put("_embedded", embedded);
        return item;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, JSON_TYPE, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void ascii(ByteArrayOutputStream b, String s) {
        b.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }

    private static void le16(ByteArrayOutputStream b, int v) {
        b.write(v & 0xFF);
        b.write((v >>> 8) & 0xFF);
    }

    private static void le32(ByteArrayOutputStream b, long v) {
        for (int i = 0; i < 4; i++) b.write((int) (v >>> (8 * i)) & 0xFF);
    }

    private static void be32(ByteArrayOutputStream b, int v) {
        for (int i = 3; i >= 0; i--) b.write((v >>> (8 * i)) & 0xFF);
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        be32(png, data.length);
        png.write(t);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        be32(png, (int) crc.getValue());
    }
}
