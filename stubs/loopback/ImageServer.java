/* Stand-in for the image host behind the database's URLs: a small HTTP server on this machine's
 * loopback that serves the placeholder pictures of stubs/images, kept there as XPM text, as PNG
 * (system properties image.server.port, default 8765, and image.server.dir). */
package loopback;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ImageServer {
    private static HttpServer server;

    private ImageServer() {
    }

    /**
     * Starts the server once; later calls find it running. Robolectric loads this class anew for
     * each of its sandboxes, so a later sandbox of the same run finds the port taken and leaves
     * the server it has to serve.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        final File dir = new File(System.getProperty("image.server.dir", "stubs/images"));
        int port = Integer.getInteger("image.server.port", 8765);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException taken) {
            return;
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = new File(exchange.getRequestURI().getPath()).getName();
                File file = new File(dir, name.replaceFirst("\\.png$", "") + ".xpm");
                if (!name.endsWith(".png") || !file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(readXpm(file), "png", png);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.size());
                try (OutputStream out = exchange.getResponseBody()) {
                    png.writeTo(out);
                }
            }
        });
        server.start();
    }

    /** An XPM picture of one character a pixel, with #RRGGBB colours and None for transparent. */
    static BufferedImage readXpm(File file) throws IOException {
        List<String> strings = new ArrayList<>();
        Matcher quoted = Pattern.compile("\"([^\"]*)\"").matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII));
        while (quoted.find()) {
            strings.add(quoted.group(1));
        }
        String[] header = strings.get(0).trim().split("\\s+");
        int width = Integer.parseInt(header[0]);
        int height = Integer.parseInt(header[1]);
        int colours = Integer.parseInt(header[2]);
        Map<Character, Integer> argb = new HashMap<>();
        for (int i = 1; i <= colours; i++) {
            String colour = strings.get(i).substring(1).trim().split("\\s+")[1];
            argb.put(strings.get(i).charAt(0), colour.equalsIgnoreCase("None") ? 0 : 0xFF000000 | Integer.parseInt(colour.substring(1), 16));
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, argb.get(strings.get(1 + colours + y).charAt(x)));
            }
        }
        return image;
    }
}
