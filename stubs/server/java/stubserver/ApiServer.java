/*
 * Stand-in for the company API (the real one can't be had): a small HTTP server that answers the
 * calls of the app's RestApi, RestApiExt and DownloadApi from state kept in memory, seeded from
 * stubs/server/seed.json. This file holds the server itself: start/stop, the router (method +
 * path), request parsing and the access-token check.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds the in-memory Store from seed.json, then lets Routes, Media and Pages add their calls to
 * one route list, all served under a single context at the base path. Each request has its path
 * below the base counted in hits and split on '/', and the first registered route whose method and
 * parts match it wins; a GET route also answers HEAD. The token, from the access_token parameter
 * or else a Bearer header, is looked up under the store's lock, and a route that needs one gets
 * 401 without it. Handlers run under that lock unless they are Media.Unlocked; a result that is
 * not a Reply goes back as 200 JSON, an unmatched path as 404 and a thrown exception as 500. With
 * port 0 in the base, url() reports the port the system chose.
 */
public class ApiServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The address the app's stand-in native config uses too. */
    public static String baseUrl() {
        String env = System.getenv("PB_API_BASE_URL");
        return env != null && !env.isEmpty() ? env : "http://127.0.0.1:18080/api2/";
    }

    /** Starts a server listening on the host/port of baseUrl and serving under its path. */
    public static ApiServer start(String baseUrl) throws IOException {
        return new ApiServer(baseUrl);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? args[0] : baseUrl());
        System.out.println("Stand-in company API listening at " + server.url());
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    final Store store;
    private final List<Route> routes = new ArrayList<>();
    /** How many requests each path (below the base) has had. */
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();

    private ApiServer(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort()), 0);
        // with port 0 the system picks one: the address handed out (and put into media urls) is the real one
        url = uri.getScheme() + "://" + uri.getHost() + ":" + http.getAddress().getPort() + path;
        File dir = stubDir();
        store = new Store(url, new File(dir, "seed.json"));
        Media media = new Media(store, new File(dir, "media"));
        new Routes(store).register(this);
        media.register(this);
        new Pages(store).register(this);
        http.createContext(path, this::handle);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.start();
    }

    /** The address this server answers on, ending in '/'. */
    public String url() {
        return url;
    }

    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** The devices the server keeps for this account (users/companyDevice, sign-in), as sent. */
    public List<Map<String, String>> devicesOf(String email) {
        Store.User u = store.userByEmail(email);
        return u == null ? new ArrayList<>() : new ArrayList<>(u.devices);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** stubs/server: from -Dpb.stub.dir, else found from the working directory upwards. */
    private static File stubDir() {
        String set = System.getProperty("pb.stub.dir");
        if (set != null) return new File(set);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            if (new File(d, "seed.json").isFile() && new File(d, "java/stubserver").isDirectory()) return d;
            File f = new File(d, "stubs/server");
            if (new File(f, "seed.json").isFile()) return f;
        }
        throw new IllegalStateException("stubs/server/seed.json not found; set -Dpb.stub.dir");
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) && !(this.method.equals("GET") && method.equals("HEAD"))) return null;
            if (parts.length != path.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return vars;
        }
    }

    /** A call that needs a valid access_token. */
    void api(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, true, h));
    }

    /** A call that needs no token. */
    void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, false, h));
    }

    /** A reply other than 200 + JSON. */
    static final class Reply {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new HashMap<>();

        static Reply of(int status, String type, byte[] body) {
            Reply r = new Reply();
            r.status = status;
            r.type = type;
            r.body = body;
            return r;
        }

        static Reply html(int status, String html) {
            return of(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply redirect(String location) {
            Reply r = of(302, "text/plain; charset=utf-8", ("Redirecting to " + location).getBytes(StandardCharsets.UTF_8));
            r.headers.put("Location", location);
            return r;
        }
    }

    static final class Req {
        final HttpExchange ex;
        final String method;
        final Map<String, String> query;
        final Map<String, String> form;
        Map<String, String> vars;
        Store.User user;
        Store.Token token;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.query = parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parse(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
        }

        /** A query or form parameter; null when absent. */
        String p(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        int intP(String name, int fallback) {
            try {
                return Integer.parseInt(p(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        String var(String name) {
            return vars.get(name);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        static Map<String, String> parse(String raw) {
            Map<String, String> m = new HashMap<>();
            if (raw == null || raw.isEmpty()) return m;
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
            return m;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String base = URI.create(url).getPath();
            String rest = ex.getRequestURI().getPath().substring(base.length());
            hits.merge(rest, 1, Integer::sum);
            String[] path = rest.split("/", -1);
            Req req = new Req(ex);
            Object result = null;
            boolean found = false;
            for (Route route : routes) {
                Map<String, String> vars = route.match(req.method, path);
                if (vars == null) continue;
                found = true;
                req.vars = vars;
                synchronized (store) {
                    String token = req.p("access_token");
                    if (token == null) {
                        String auth = req.header("Authorization");
                        if (auth != null && auth.startsWith("Bearer ")) token = auth.substring(7);
                    }
                    req.token = store.accessToken(token);
                    req.user = req.token == null ? null : store.users.get(req.token.userId);
                    if (route.auth && req.user == null) {
                        result = Reply.of(401, "application/json; charset=utf-8", GSON.toJson(Store.o(
                                "error", "invalid_token", "msg", "The access token is missing, invalid or expired."))
                                .getBytes(StandardCharsets.UTF_8));
                        break;
                    }
                }
                // media is served outside the lock; API state changes happen under it
                if (route.handler instanceof Media.Unlocked) {
                    result = route.handler.handle(req);
                } else {
                    synchronized (store) {
                        result = route.handler.handle(req);
                    }
                }
                break;
            }
            Reply reply;
            if (!found) {
                reply = Reply.of(404, "application/json; charset=utf-8",
                        GSON.toJson(Store.o("error", "Not found", "msg", "No such call: " + req.method + " " + rest))
                                .getBytes(StandardCharsets.UTF_8));
            } else if (result instanceof Reply) {
                reply = (Reply) result;
            } else {
                reply = Reply.of(200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
            send(ex, reply);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, Reply.of(500, "application/json; charset=utf-8",
                    GSON.toJson(Store.o("error", "Server error", "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(reply.body.length));
        ex.sendResponseHeaders(reply.status, head ? -1 : reply.body.length == 0 ? -1 : reply.body.length);
        if (!head && reply.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
    }
}
