/* Stand-in for the image host behind the database's URLs: a small HTTP server on this machine's
 * loopback that serves the placeholder pictures in stubs/images (system properties
 * image.server.port, default 8765, and image.server.dir). */
package loopback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ImageServer {
    private static HttpServer server;

    private ImageServer() {
    }

    /** Starts the server once; later calls find it running. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        final File dir = new File(System.getProperty("image.server.dir", "stubs/images"));
        int port = Integer.getInteger("image.server.port", 8765);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(dir, new File(exchange.getRequestURI().getPath()).getName());
                if (!file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.setExecutor(null);
        server.start();
    }
}
