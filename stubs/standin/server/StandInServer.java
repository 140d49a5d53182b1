// Stand-in for the app's backend (which can't be had): an HTTP server on 127.0.0.1 serving the app's API, its AI chat/writing and lobster streams, the attribution paths and the VIP API.
package standin.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Started in-process: {@code StandInServer server = StandInServer.start(0)} (0 = any free port), then
 * {@link #baseUrl()} is "http://127.0.0.1:PORT/" and {@link #stop()} ends it. All state is in memory.
 */
public final class StandInServer {

    /** One handler per path. */
    interface Handler {
        void handle(Exchange ex) throws IOException;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-server");
        t.setDaemon(true);
        return t;
    });
    final State state;
    final Streams streams;
    private volatile String lastToken;

    private StandInServer(int port) throws IOException {
        state = new State(Json.loadData());
        streams = new Streams(state);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", exchange -> {
            Exchange ex = new Exchange(exchange, this);
            lastToken = AppApi.token(ex);
            try {
                Handler handler = routes.get(ex.path());
                if (handler == null) {
                    ex.sendJson(404, Json.fail("404", "no such path: " + ex.path()));
                } else {
                    handler.handle(ex);
                }
            } catch (Exception e) {
                ex.sendJson(500, Json.fail("500", String.valueOf(e)));
            } finally {
                exchange.close();
            }
        });
        AppApi.register(this);
        VipApi.register(this);
        AdApi.register(this);
        YyhlApi.register(this);
    }

    /** The token the last request carried (null when it had none). */
    public String lastToken() {
        return lastToken;
    }

    /** The id of the user a token names (0: none, the anonymous user). */
    public int userIdFor(String token) {
        State.User user = state.userForToken(token);
        return user == state.anonymous ? 0 : user.id;
    }

    /** The reports the app sent (ad show/close, behaviour, ...), oldest first, each with its "kind". */
    public java.util.List<java.util.Map<String, String>> reports() {
        synchronized (state) {
            return new java.util.ArrayList<>(state.reports);
        }
    }

    /** How many complaints the app has submitted. */
    public int complaintCount() {
        synchronized (state) {
            return state.complaints.size();
        }
    }

    /** Whether a VIP-module token still names a user (account deletion forgets them). */
    public boolean knowsVipToken(String token) {
        synchronized (state) {
            return state.vipByToken.containsKey(token);
        }
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    void route(String path, Handler handler) {
        routes.put(normalize(path), handler);
    }

    /** Paths are matched without a trailing slash and with doubled slashes collapsed (the JDK server itself answers 400 to a request path that starts with "//"). */
    static String normalize(String path) {
        String p = ("/" + path).replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        streams.closeAll();
        http.stop(0);
        executor.shutdownNow();
    }
}
