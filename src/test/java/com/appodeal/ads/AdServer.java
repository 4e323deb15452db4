/* Stand-in for the server-to-server ad server (a host program, not rebuilt): a local HTTP server on 127.0.0.1. */
package com.appodeal.ads;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;

/**
 * The server-to-server ad server on 127.0.0.1, one path per answer: /markup, /vast and /native
 * serve an ad, /noad "NoAd", /blank nothing, /slow a short page with a 300 ms pause inside,
 * /broken a body cut short. It keeps the paths it served and the last request's headers.
 */
public final class AdServer implements AutoCloseable {

    /** Long enough that even a slow first read of it passes a minimum speed of 1 byte/ms. */
    public static final String MARKUP = "<html><body>" + String.join("", Collections.nCopies(200, "<p>Ad</p>")) + "</body></html>";
    /**
     * NATIVE embeds this same reply as a JSON string, with its quotes escaped.
     */
    public static final String VAST = "<VAST version=\"2.0\"><Ad id=\"1\"><InLine><AdTitle>Ad</AdTitle></InLine></Ad></VAST>";
    /** A made-up OpenRTB native reply. */
    public static final String NATIVE = "{\"native\":{\"assets\":["
            + "{\"id\":1,\"title\":{\"text\":\"Paint Box\"}},"
            + "{\"id\":2,\"video\":{\"vasttag\":\"" + VAST.replace("\"", "\\\"") + "\"}},"
            + "{\"id\":4,\"img\":{\"url\":\"http://127.0.0.1/icon.png\"}},"
            + "{\"id\":6,\"img\":{\"url\":\"http://127.0.0.1/image.png\"}},"
            + "{\"id\":12,\"data\":{\"value\":\"Brushes for every doodle\"}},"
            + "{\"id\":22,\"data\":{\"value\":\"Doodle Co\"}},"
            + "{\"id\":32,\"data\":{\"value\":4.5}},"
            + "{\"id\":99,\"data\":{\"value\":\"unknown\"}}],"
            + "\"link\":{\"url\":\"http://127.0.0.1/click\"},"
            + "\"imptrackers\":[\"http://127.0.0.1/seen\",null,\"  \"]}}";

    /**
     * Paths missing here, markup and broken among them, get MARKUP; /broken sends only the first 6
     * bytes of it.
     */
    private static final Map<String, String> BODIES = Map.of("vast", VAST, "native", NATIVE, "noad", "NoAd",
            "blank", "", "slow", "<html>Ad</html>");

    private final HttpServer server;
    /**
     * Paths in the order served, without the leading slash, such as "vast". It is copy-on-write
     * because the server thread adds while the test thread reads.
     */
    public final List<String> served = new CopyOnWriteArrayList<>();
    /**
     * volatile so the test thread sees the headers the server thread stored last.
     */
    public volatile Headers lastHeaders;

    public AdServer() throws IOException {
        // Port 0 lets the system choose a free port, which url reads back; a backlog of 0 takes
        // the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context on "/" matches every path, so answer picks the body from the path.
        server.createContext("/", this::answer);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    /**
     * Called on the server's thread once per request.
     */
    private void answer(HttpExchange exchange) throws IOException {
        lastHeaders = exchange.getRequestHeaders();
        // substring(1) drops the leading slash, so /vast looks up "vast".
        String path = exchange.getRequestURI().getPath().substring(1);
        served.add(path);
        String body = BODIES.getOrDefault(path, MARKUP);
        // A length of 0 means a chunked body, so the bytes can go out in parts or stop early.
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (path.equals("slow") || path.equals("broken")) {
            // The first 6 bytes are flushed before the pause or the failure, so the client has
            // begun reading; for slow they are "<html>".
            out.write(bytes, 0, 6);
            out.flush();
            if (path.equals("broken")) {
                // The throw ends the handler before out.close, so the chunked body is never
                // finished.
                throw new IOException("cut short");
            }
            // 300_000_000 ns is the 300 ms pause; the remaining bytes follow it.
            LockSupport.parkNanos(300_000_000L);
            out.write(bytes, 6, bytes.length - 6);
        } else {
            out.write(bytes);
        }
        // Closing the stream ends the chunked body and the exchange.
        out.close();
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for exchanges still open.
        server.stop(0);
    }
}
