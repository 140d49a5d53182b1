// Stand-in for the app's backend (which can't be had): one request to the stand-in server, its parameters (query, form, JSON or multipart body) and its answer (JSON or an SSE stream).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Exchange {

    /** An uploaded file part of a multipart body. */
    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final HttpExchange exchange;
    final StandInServer server;
    private final String path;
    private final Map<String, String> params = new HashMap<>();
    final Map<String, Part> files = new HashMap<>();
    private OutputStream sse;

    Exchange(HttpExchange exchange, StandInServer server) throws IOException {
        this.exchange = exchange;
        this.server = server;
        this.path = StandInServer.normalize(exchange.getRequestURI().getRawPath());
        parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        readBody();
    }

    String path() {
        return path;
    }

    String method() {
        return exchange.getRequestMethod();
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The parameter as the request carries it (query, form, JSON body or multipart field), or null. */
    String param(String name) {
        return params.get(name);
    }

    String param(String name, String fallback) {
        String v = params.get(name);
        return v != null ? v : fallback;
    }

    int intParam(String name, int fallback) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    Map<String, String> params() {
        return params;
    }

    private void parseUrlEncoded(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void readBody() throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (body.length == 0) {
            return;
        }
        String type = header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type);
        } else if (type.contains("json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonNull() ? null
                            : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body at its boundary; text fields become params, file parts go to {@link #files}. */
    private void parseMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + exchange.getRequestHeaders().getFirst("Content-Type").substring(b + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String section : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = section.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = section.substring(0, split);
            String content = section.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(head, "name");
            if (name == null) {
                continue;
            }
            String fileName = attr(head, "filename");
            if (fileName == null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String partType = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        partType = line.substring(13).trim();
                    }
                }
                files.put(name, new Part(fileName, partType, content.getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    void sendJson(int code, Object body) throws IOException {
        send(code, "application/json; charset=utf-8", Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    void send(int code, String contentType, byte[] bytes) throws IOException {
        if (sse != null) {
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts a text/event-stream answer; each {@link #event} is written and flushed at once. */
    void openSse() throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0);
        sse = exchange.getResponseBody();
    }

    void event(String name, Object data) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (name != null) {
            sb.append("event: ").append(name).append('\n');
        }
        sb.append("data: ").append(data instanceof String ? (String) data : Json.GSON.toJson(data)).append("\n\n");
        sse.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        sse.flush();
    }

    /** The app user the request's token names; a request without a known token is answered as the one anonymous user. */
    State.User user() {
        return server.state.userForToken(AppApi.token(this));
    }
}
