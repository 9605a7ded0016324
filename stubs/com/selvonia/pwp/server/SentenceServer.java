// Stand-in for the sentence server behind DataFetcher.baseUrl: a small HTTP server on localhost that
// serves the days of sentences.json, beside this file, as that server's Service answers them.
package com.selvonia.pwp.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class SentenceServer implements HttpHandler {

    private static final String FAILED = "failed";

    private final HttpServer server;
    /** The days, newest first. */
    private final JSONArray days;

    /** Starts serving on the given port of the loopback address; 0 takes a free port. */
    public SentenceServer(int port) throws Exception {
        try (InputStream in = SentenceServer.class.getResourceAsStream("sentences.json")) {
            days = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/wp/Service", this);
        server.start();
    }

    /** The given URL with its scheme and host swapped for this server's; path and query stay. */
    public String localUrl(String url) {
        String path = url.substring(url.indexOf('/', "http://".length()));
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = answer(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
        String encoding = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        if (encoding != null && encoding.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(body);
            }
            body = zipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Days start .. start+count-1 for type=Sentence, or "failed" for a query it can't answer. */
    private String answer(String query) {
        Map<String, String> params = new HashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        int start;
        int count;
        try {
            start = Integer.parseInt(params.get("start"));
            count = Integer.parseInt(params.get("count"));
        } catch (NumberFormatException e) {
            return FAILED;
        }
        if (!"Sentence".equals(params.get("type")) || start < 0 || count < 0) {
            return FAILED;
        }
        JSONArray page = new JSONArray();
        for (int i = start; i < start + count && i < days.length(); i++) {
            page.put(days.opt(i));
        }
        return page.toString();
    }
}
