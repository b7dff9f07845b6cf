package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for SoundCloud's v2 API, which can't be had here. It listens on 127.0.0.1 only, on a
 * free port (url()), and serves the app's two calls from a catalogue file of tracks in SoundCloud's
 * field names, read anew for every request:
 * GET /search/tracks?q=&limit= answers {"collection":[track...]}, the tracks whose title or user
 * name holds q, ignoring case;
 * GET /charts?kind=&genre=soundcloud:genres:KEY&limit= answers {"collection":[{"track":...}...]},
 * the tracks of that genre (all-music and all-audio take every music or audio track), most liked
 * first for kind=top and newest first otherwise.
 * A track's genre key is its genre in lower case without other characters than letters and digits.
 * An artwork_url that starts with /artwork/ names an image in the artwork folder beside the
 * catalogue, served under this server's address.
 */
public class SoundCloudServer {

    private static final List<String> AUDIO_GENRES = Arrays.asList("audiobooks", "business", "comedy",
            "entertainment", "learning", "newspolitics", "religionspirituality", "science", "sports",
            "storytelling", "technology");

    private final HttpServer server;
    private final Path catalogue;

    public SoundCloudServer(Path catalogue) throws IOException {
        this.catalogue = catalogue;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/search/tracks", exchange -> reply(exchange, search(exchange)));
        server.createContext("/charts", exchange -> reply(exchange, charts(exchange)));
        server.createContext("/artwork/", exchange -> {
            Path image = catalogue.resolveSibling("artwork").resolve(exchange.getRequestURI().getPath().substring(9));
            if (Files.isRegularFile(image)) {
                ConfigServer.send(exchange, 200, Files.readAllBytes(image), "image/png");
            } else {
                ConfigServer.send(exchange, 404, new byte[0], "text/plain");
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonArray search(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject track : tracks(exchange)) {
            String user = track.getAsJsonObject("user").get("username").getAsString();
            if (found.size() < limit(query) && (text(track, "title").toLowerCase(Locale.ROOT).contains(q)
                    || user.toLowerCase(Locale.ROOT).contains(q))) {
                found.add(track);
            }
        }
        return found;
    }

    private JsonArray charts(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String genre = query.getOrDefault("genre", "").replace("soundcloud:genres:", "");
        List<JsonObject> tracks = new ArrayList<>();
        for (JsonObject track : tracks(exchange)) {
            String key = text(track, "genre").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
            boolean audio = AUDIO_GENRES.contains(key);
            if (key.equals(genre) || (genre.equals("all-music") && !audio) || (genre.equals("all-audio") && audio)) {
                tracks.add(track);
            }
        }
        if ("top".equals(query.get("kind"))) {
            tracks.sort(Comparator.comparingInt((JsonObject t) -> t.get("likes_count").getAsInt()).reversed());
        } else {
            tracks.sort(Comparator.comparing((JsonObject t) -> text(t, "created_at")).reversed());
        }
        JsonArray entries = new JsonArray();
        for (JsonObject track : tracks.subList(0, Math.min(tracks.size(), limit(query)))) {
            JsonObject entry = new JsonObject();
            entry.add("track", track);
            entries.add(entry);
        }
        return entries;
    }

    private List<JsonObject> tracks(HttpExchange exchange) throws IOException {
        List<JsonObject> tracks = new ArrayList<>();
        try (Reader reader = Files.newBufferedReader(catalogue, StandardCharsets.UTF_8)) {
            for (JsonElement element : new Gson().fromJson(reader, JsonArray.class)) {
                JsonObject track = element.getAsJsonObject();
                if (text(track, "artwork_url").startsWith("/artwork/")) {
                    track.addProperty("artwork_url", "http://" + exchange.getRequestHeaders().getFirst("Host") + text(track, "artwork_url"));
                }
                tracks.add(track);
            }
        }
        return tracks;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int limit(Map<String, String> query) {
        return Integer.parseInt(query.getOrDefault("limit", "50"));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void reply(HttpExchange exchange, JsonArray collection) throws IOException {
        JsonObject page = new JsonObject();
        page.add("collection", collection);
        ConfigServer.send(exchange, 200, page.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }
}
