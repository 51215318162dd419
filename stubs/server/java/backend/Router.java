// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Maps verb + path patterns ("cust/user/social/home/{custNo}") to handlers and wraps each answer
 * in the app's envelope {success, resultObj, resultView, showType, redirectUrl}. A handler that
 * returns a {@link Raw} answers without the envelope (files, the logistics host).
 */
public final class Router implements HttpHandler {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A handler: reads the request and the state, changes the state, returns resultObj. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer sent as is, without the envelope. */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Raw json(Object o) {
            return new Raw(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class Route {
        final String verb;
        final String[] segments;
        final int varCount;
        final Handler handler;

        Route(String verb, String pattern, Handler handler) {
            this.verb = verb;
            this.segments = pattern.split("/");
            int n = 0;
            for (String s : segments) {
                if (s.startsWith("{")) {
                    n++;
                }
            }
            this.varCount = n;
            this.handler = handler;
        }

        Map<String, String> match(String verb, String[] path) {
            if (!this.verb.equals(verb) || path.length != segments.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{")) {
                    vars.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Supplier<Store> store;

    public Router(Supplier<Store> store) {
        this.store = store;
    }

    public void get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, h));
    }

    public void post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, h));
    }

    public void put(String pattern, Handler h) {
        routes.add(new Route("PUT", pattern, h));
    }

    public void delete(String pattern, Handler h) {
        routes.add(new Route("DELETE", pattern, h));
    }

    /** The verb + pattern of every route, for listing. */
    public List<String> patterns() {
        List<String> out = new ArrayList<>();
        for (Route r : routes) {
            out.add(r.verb + " " + String.join("/", r.segments));
        }
        return out;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getPath();
            String path = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            String host = ex.getRequestURI().getHost() != null ? ex.getRequestURI().getHost() : headers.getOrDefault("host", "");
            if (host.contains(":")) {
                host = host.substring(0, host.indexOf(':'));
            }
            byte[] body = readAll(ex.getRequestBody());
            Store st = store.get();
            Req req = new Req(ex.getRequestMethod().toUpperCase(), path, host, headers, body, st);

            Route best = null;
            Map<String, String> bestVars = null;
            String[] split = path.split("/");
            for (Route r : routes) {
                Map<String, String> vars = r.match(req.method, split);
                if (vars != null && (best == null || r.varCount < best.varCount)) {
                    best = r;
                    bestVars = vars;
                }
            }
            if (best == null) {
                send(ex, 404, "application/json; charset=utf-8", envelope(false, null, "no such endpoint: " + req.method + " " + path, 0, null));
                return;
            }
            req.vars.putAll(bestVars);
            Object result;
            try {
                synchronized (st) {
                    for (Map.Entry<String, Fail> notice : st.notices.entrySet()) {
                        if (path.startsWith(notice.getKey())) {
                            throw notice.getValue();
                        }
                    }
                    result = best.handler.handle(req);
                }
            } catch (Fail f) {
                send(ex, 200, "application/json; charset=utf-8", envelope(false, null, f.getMessage(), f.showType, f.redirectUrl));
                return;
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                send(ex, raw.status, raw.contentType, raw.body);
            } else if (result instanceof Envelope) {
                Envelope e = (Envelope) result;
                send(ex, 200, "application/json; charset=utf-8", envelope(true, e.resultObj, e.resultView, e.showType, null));
            } else {
                send(ex, 200, "application/json; charset=utf-8", envelope(true, result, "", 0, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", envelope(false, null, "服务器错误: " + e, 0, null));
        }
    }

    /** A successful answer with its own showType and message (e.g. 2 = bind a phone). */
    public static final class Envelope {
        final Object resultObj;
        final String resultView;
        final int showType;

        public Envelope(Object resultObj, String resultView, int showType) {
            this.resultObj = resultObj;
            this.resultView = resultView;
            this.showType = showType;
        }
    }

    private static byte[] envelope(boolean success, Object resultObj, String resultView, int showType, String redirectUrl) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("success", success);
        env.put("resultObj", resultObj);
        env.put("resultView", resultView);
        env.put("showType", showType);
        env.put("redirectUrl", redirectUrl);
        return GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
