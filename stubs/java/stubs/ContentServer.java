// Stand-in for the app's content server (which can't be had): a tiny local HTTP
// server that answers GET requests for the app's fixed http:// URLs on *.example
// hosts by serving files from stubs/data/<host>/<path>.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.concurrent.Executors;

public final class ContentServer {

    private static HttpServer server;

    private ContentServer() {
    }

    /** Starts the server on 127.0.0.1:80. Calling it again does nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        final Path root = Paths.get(System.getProperty("user.dir"), "stubs", "data")
                .toAbsolutePath().normalize();
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            s.createContext("/", exchange -> handle(exchange, root));
            s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-content-server");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread inherits daemon status from the thread that
            // calls start(), so start it from a daemon thread to let the JVM exit.
            Thread starter = new Thread(s::start, "stub-content-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (java.net.BindException e) {
            // Already serving in this JVM, started from another class loader (a second
            // Robolectric sandbox loads its own copy of this class).
            server = null;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub content server", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while starting stub content server", e);
        }
    }

    private static void handle(HttpExchange ex, Path root) throws IOException {
        try {
            if (!"GET".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", new byte[0]);
                return;
            }
            Path file = resolve(root, ex.getRequestHeaders().getFirst("Host"),
                    ex.getRequestURI().getRawPath());
            if (file != null && Files.isDirectory(file)) {
                file = file.resolve("index.json");
            }
            if (file == null || !Files.isRegularFile(file)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
        } finally {
            ex.close();
        }
    }

    /** Maps host + URL path to a file under root; null if it escapes root. */
    private static Path resolve(Path root, String host, String rawPath) {
        if (host == null || host.isEmpty()) {
            return null;
        }
        String name = host.toLowerCase(Locale.ROOT);
        int colon = name.lastIndexOf(':');
        if (colon >= 0) {
            name = name.substring(0, colon);
        }
        String path = rawPath == null ? "" : rawPath.replace("+", "%2B");
        path = URLDecoder.decode(path, StandardCharsets.UTF_8);
        if (name.contains("/") || name.contains("\\") || name.equals("..")
                || path.contains("..") || path.indexOf('\0') >= 0) {
            return null;
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        Path hostDir = root.resolve(name).normalize();
        Path file = (path.isEmpty() ? hostDir : hostDir.resolve(path)).normalize();
        if (!hostDir.getParent().equals(root) || !file.startsWith(hostDir)) {
            return null;
        }
        return file;
    }

    private static String contentType(String fileName) {
        String n = fileName.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".html") || n.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        }
        if (n.endsWith(".txt")) {
            return "text/plain; charset=utf-8";
        }
        return "application/json; charset=utf-8";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body)
            throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Runs the server by hand until the process is killed. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub content server on http://127.0.0.1:80/ serving "
                + Paths.get(System.getProperty("user.dir"), "stubs", "data"));
        Thread.currentThread().join();
    }
}
