package sgserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's server (CP server config, cross-promotion config, reports and the
 * packages it offers for download). It serves the files of one folder at their names, and
 * records the body of each POST to /report, in order.
 * Run: java -cp target/classes sgserver.SGServer [port] [folder]
 */
public class SGServer {
    public static final int DEFAULT_PORT = 38765;
    public static final String DEFAULT_FOLDER = "stubs/sgserver/www";

    private final HttpServer server;
    private final List<String> reports = new ArrayList<String>();

    public SGServer(int port, final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(folder, exchange.getRequestURI().getPath().substring(1));
                if (!file.isFile() || !file.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
                    reply(exchange, 404, "not found".getBytes("UTF-8"));
                    return;
                }
                reply(exchange, 200, Files.readAllBytes(file.toPath()));
            }
        });
        server.createContext("/report", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = exchange.getRequestBody()) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        body.write(buffer, 0, n);
                    }
                }
                synchronized (reports) {
                    reports.add(body.toString("UTF-8"));
                    reports.notifyAll();
                }
                reply(exchange, 200, "ok".getBytes("UTF-8"));
            }
        });
        server.start();
    }

    /** Waits up to timeoutMillis for a report holding text; answers it, or null. */
    public String awaitReport(String text, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (reports) {
            while (true) {
                for (String report : reports) {
                    if (report.contains(text)) {
                        return report;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                // A new report wakes this wait, and the whole list is scanned again, including
                // reports received before the call, until the deadline passes.
                reports.wait(left);
            }
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File folder = new File(args.length > 1 ? args[1] : DEFAULT_FOLDER);
        new SGServer(port, folder);
        System.out.println("SGServer serving " + folder + " on 127.0.0.1:" + port);
    }
}
