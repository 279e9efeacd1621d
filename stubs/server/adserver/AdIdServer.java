// Stand-in for the ad-id server that Splash asks for the app's ad ids; the real one can't be had
// here. It serves the rows of a data file (adids.tsv beside it). The README names it.
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Answers POST /advertise_id/config.php?pkg=NAME with {"message":[...]}: one object for each row
 * of the data file whose package is NAME, holding the eight ad ids. An unknown package gets an
 * empty array.
 */
public class AdIdServer {
    static final String[] FIELDS = {"admob_banner", "admob_inter", "admob_banner1", "admob_inter1",
            "fb_banner", "fb_inter", "fb_banner1", "fb_inter1"};

    /**
     * Serves the rows of dataFile (tab-separated: package, then the eight ids; # starts a comment)
     * on a free port of 127.0.0.1 until the returned server is stopped.
     */
    public static HttpServer start(Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/advertise_id/config.php", exchange -> {
            byte[] body = answer(dataFile, packageOf(exchange.getRequestURI().getRawQuery()))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static String packageOf(String query) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("pkg=")) {
                    return URLDecoder.decode(pair.substring(4), "UTF-8");
                }
            }
        }
        return "";
    }

    static String answer(Path dataFile, String pkg) throws IOException {
        StringBuilder json = new StringBuilder("{\"message\":[");
        String separator = "";
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            String[] row = line.split("\t", -1);
            if (line.startsWith("#") || row.length != FIELDS.length + 1 || !row[0].equals(pkg)) {
                continue;
            }
            json.append(separator).append('{');
            for (int i = 0; i < FIELDS.length; i++) {
                json.append(i == 0 ? "" : ",").append(quote(FIELDS[i])).append(':').append(quote(row[i + 1]));
            }
            json.append('}');
            separator = ",";
        }
        return json.append("]}").toString();
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
