// Stand-in for the game_store/static_store backend and the segmentation service: a small HTTP
// server on loopback that answers from the data file stubs/backend/backend-data.json (ad configs
// by id, more-apps lists by app id) and echoes an uploaded picture back as the "segmented" one.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

/**
 * Endpoints: GET /game_store/service/ads/{id}, POST /static_store/service/more_app_by_id (form
 * field app_id), POST /humanbodypp/v2/segment (multipart, part image_file).
 */
public class BackendStandIn {

    /** The data file, relative to the project root. */
    public static final String DATA_FILE = "stubs/backend/backend-data.json";

    public final HttpServer server;
    public final JsonObject ads;
    public final JsonObject moreApps;

    /** Starts on 127.0.0.1 at the given port (0 picks a free one) with the given data file. */
    public static BackendStandIn start(int port, String dataFile) throws IOException {
        return new BackendStandIn(port, dataFile);
    }

    public BackendStandIn(int port, String dataFile) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        JsonObject data = JsonParser.parseString(json).getAsJsonObject();
        ads = data.getAsJsonObject("ads");
        moreApps = data.getAsJsonObject("more_apps");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/game_store/service/ads/", this::handleAds);
        server.createContext("/static_store/service/more_app_by_id", this::handleMoreApps);
        server.createContext("/humanbodypp/v2/segment", this::handleSegment);
        server.start();
    }

    /** The base address, e.g. "http://127.0.0.1:40123" (backend.url; add /humanbodypp/v2/segment for segment.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handleAds(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("GET")) {
            send(exchange, 405, "{}");
            return;
        }
        String id = exchange.getRequestURI().getPath().substring("/game_store/service/ads/".length());
        if (!ads.has(id)) {
            send(exchange, 404, "{\"status\":\"0\",\"message\":\"not found\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("message", "success");
        answer.add("ads", ads.get(id));
        send(exchange, 200, answer.toString());
    }

    private void handleMoreApps(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, "{}");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String appId = null;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals("app_id")) {
                appId = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        if (appId == null || !moreApps.has(appId)) {
            send(exchange, 404, "{\"status\":\"0\",\"message\":\"not found\",\"apps\":[]}");
            return;
        }
        JsonArray apps = moreApps.getAsJsonArray(appId);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("message", "success");
        answer.add("apps", apps);
        send(exchange, 200, answer.toString());
    }

    private void handleSegment(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, "{}");
            return;
        }
        byte[] image = null;
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b >= 0) {
            image = multipartPart(body, contentType.substring(b + "boundary=".length()), "image_file");
        }
        if (image == null) {
            send(exchange, 400, "{\"error_message\":\"MISSING_ARGUMENTS: image_file\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("body_image", Base64.getEncoder().encodeToString(image));
        send(exchange, 200, answer.toString());
    }

    /**
     * Returns the content of the multipart part with the given name, or null. The body is read as
     * ISO-8859-1, which maps every byte to one char and back unchanged.
     */
    static byte[] multipartPart(byte[] body, String boundary, String name) {
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int partStart = start + delimiter.length();
            if (text.startsWith("--", partStart)) {
                return null;
            }
            int next = text.indexOf("\r\n" + delimiter, partStart);
            if (next < 0) {
                return null;
            }
            int headersEnd = text.indexOf("\r\n\r\n", partStart);
            if (headersEnd >= 0 && headersEnd < next) {
                String headers = text.substring(partStart, headersEnd);
                for (String header : headers.split("\r\n")) {
                    if (header.toLowerCase().startsWith("content-disposition:")
                            && header.contains("name=\"" + name + "\"")) {
                        return text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                    }
                }
            }
            start = next + 2;
        }
        return null;
    }

    /** Sends a JSON answer; sendResponseHeaders with the length sets Content-Length. */
    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
