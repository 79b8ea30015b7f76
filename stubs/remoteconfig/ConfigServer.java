/*
 * Stand-in for the remote config server, which cannot be reached here. It serves the files of one
 * folder over HTTP on 127.0.0.1, each under its own name; files/ holds the config document that
 * RemoteConfigTask reads and the two images that it names.
 */
package remoteconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ConfigServer {
    /**
     * The port that the image addresses in files/dia01.json name.
     */
    public static final int PORT = 18931;

    /**
     * Serves folder on 127.0.0.1 at port (0 takes a free one) until the server is stopped.
     */
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
