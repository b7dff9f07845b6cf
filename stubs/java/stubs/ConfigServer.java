package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the config server that Splash posts to (R.string.json), which can't be had here.
 * It listens on 127.0.0.1 only and answers each POST to /config with the JSON file it was given,
 * read anew for every request, so an edit of the file shows on the next launch.
 */
public class ConfigServer {

    public static final int PORT = 18089;

    private final HttpServer server;

    public ConfigServer(final Path configFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/config", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                send(exchange, 200, Files.readAllBytes(configFile), "application/json");
            } else {
                send(exchange, 405, new byte[0], "text/plain");
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    static void send(com.sun.net.httpserver.HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
