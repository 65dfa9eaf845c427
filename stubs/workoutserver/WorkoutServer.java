// Stand-in for the app's workout server, which can't be had here. It answers what the app asks
// (RequestFactory, WorkoutSummary icons, exercise images, PromoApp lists and logos) from the files in
// stubs/workoutserver/data. The app reaches it as an HTTP proxy (http.proxyHost/http.proxyPort), so
// requests come in proxy form with absolute URIs and it dispatches on host + path.
package workoutserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WorkoutServer {
    private static final String API = "www.workoutapp.example";
    private static final String IMAGES = "workouts.example";
    private static final Pattern NAME = Pattern.compile("[A-Za-z0-9_.-]+");

    private final HttpServer server;
    private final Path data = Paths.get(System.getProperty("workoutserver.data", "stubs/workoutserver/data"));

    private WorkoutServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static WorkoutServer start(int port) throws IOException {
        WorkoutServer ws = new WorkoutServer(port);
        ws.server.start();
        return ws;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Points this JVM's plain-HTTP proxy settings at a server on 127.0.0.1:port. */
    public static void useAsProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public static void main(String[] args) throws IOException {
        WorkoutServer ws = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Workout server on 127.0.0.1:" + ws.getPort());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            }
            String path = uri.getPath().replaceAll("/+", "/");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Path file = null;
            if (host.equals(API) && path.equals("/api/workout/o/v2_getWorkout")) {
                file = json("workouts", field(body, "workoutID"));
            } else if (host.equals(API) && path.equals("/api/workout/o/v2_getCollection")) {
                String id = field(body, "collectionID");
                file = json("collections", id == null ? "general" : id);
            } else if (host.equals(API) && path.startsWith("/api/workout/icons/")) {
                file = png("icons", path.substring(19));
            } else if (host.equals(IMAGES) && path.startsWith("/api/workout/Images/")) {
                file = png("images", path.substring(20));
            } else if (host.equals(API) && path.startsWith("/clients/otherApps/android/icons/")) {
                file = png("otherApps/icons", path.substring(33));
            } else if (host.equals(API) && path.startsWith("/clients/otherApps/android/")) {
                String name = path.substring(27);
                file = name.endsWith(".json") ? resolve("otherApps", name) : null;
            }
            if (file == null || !Files.isRegularFile(file)) {
                send(ex, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                boolean isJson = file.toString().endsWith(".json");
                send(ex, 200, isJson ? "application/json; charset=utf-8" : "image/png", Files.readAllBytes(file));
            }
        }
    }

    /** The string value of "key" in a small JSON body, or null if it has none. */
    private static String field(String body, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"?([^\",}\\s]*)").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    private Path json(String dir, String id) {
        return id == null ? null : resolve(dir, id + ".json");
    }

    private Path png(String dir, String name) {
        return resolve(dir, name.endsWith(".png") ? name : name + ".png");
    }

    private Path resolve(String dir, String name) {
        return NAME.matcher(name).matches() && !name.startsWith(".") ? data.resolve(dir).resolve(name) : null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
