// Stand-in for the app server behind domain (AppIds.Surya_APPS_SERVER, first http://apps.example/):
// serves the files of one folder (stubs/appserver: the four app lists and their icons) over HTTP on
// 127.0.0.1 at a free port, with 404 for anything else. In the lists, {server} stands for this
// server's own base URL, so the icon addresses point back to it.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AppServer {
    private final HttpServer server;
    private final String url;

    public AppServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = exchange.getRequestURI().getPath().substring(1);
                File file = new File(folder, name);
                byte[] body = null;
                // Only the folder's own .xml and .png files, nothing under or above it.
                if (exchange.getRequestMethod().equals("GET") && name.matches("[\\w-]+\\.(xml|png)") && file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                    if (name.endsWith(".xml")) {
                        body = new String(body, StandardCharsets.UTF_8).replace("{server}", url).getBytes(StandardCharsets.UTF_8);
                        exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
                    } else {
                        exchange.getResponseHeaders().set("Content-Type", "image/png");
                    }
                    exchange.sendResponseHeaders(200, body.length);
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                try (OutputStream out = exchange.getResponseBody()) {
                    if (body != null) {
                        out.write(body);
                    }
                }
            }
        });
        server.start();
    }

    /**
     * The base URL to put into AppIds.Surya_APPS_SERVER, ending in "/".
     */
    public String getUrl() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }
}
