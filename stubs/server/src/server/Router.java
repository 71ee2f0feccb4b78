// Stand-in for the app's back end (the real server can't be had): routes method + path to a handler, answers JSON.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Router implements HttpHandler {

    static final Gson GSON = new Gson();

    /** Computes the answer, which Gson writes as the JSON body. */
    interface Handler {
        Object handle(Request request);
    }

    /** path: the values of the route's {name} segments. */
    record Request(Map<String, String> path, Map<String, String> query, String body, Headers headers) {

        /** The body read as JSON of the given type; a malformed or empty body fails with 400. */
        <T> T body(Class<T> type) {
            try {
                T value = GSON.fromJson(body, type);
                if (value != null) {
                    return value;
                }
            } catch (JsonParseException e) {
                throw new Failure(400, "malformed body: " + e.getMessage());
            }
            throw new Failure(400, "empty body");
        }
    }

    /** Ends a request with this status and a {"code","message"} body. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    /** The headers of the last request to each path. */
    final Map<String, Headers> lastHeaders = new ConcurrentHashMap<>();

    Router add(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
        return this;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        lastHeaders.put(exchange.getRequestURI().getPath(), exchange.getRequestHeaders());
        int status = 200;
        Object answer;
        try {
            Map<String, String> path = new HashMap<>();
            Handler handler = routes.get(route);
            for (Map.Entry<String, Handler> entry : routes.entrySet()) {
                if (handler == null && matches(entry.getKey(), route, path)) {
                    handler = entry.getValue();
                }
            }
            if (handler == null) {
                throw new Failure(404, "no route for " + route);
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            answer = handler.handle(new Request(path, query(exchange.getRequestURI().getRawQuery()), body, exchange.getRequestHeaders()));
        } catch (Failure f) {
            status = f.status;
            JsonObject error = new JsonObject();
            error.addProperty("code", f.status);
            error.addProperty("message", f.getMessage());
            answer = error;
        }
        byte[] bytes = GSON.toJson(answer).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Whether the route fits the template, whose {name} segments fit any segment; puts their values into path. */
    private static boolean matches(String template, String route, Map<String, String> path) {
        String[] wanted = template.split("/");
        String[] given = route.split("/");
        if (!template.contains("{") || wanted.length != given.length) {
            return false;
        }
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < wanted.length; i++) {
            if (wanted[i].startsWith("{") && wanted[i].endsWith("}")) {
                values.put(wanted[i].substring(1, wanted[i].length() - 1), given[i]);
            } else if (!wanted[i].equals(given[i])) {
                return false;
            }
        }
        path.putAll(values);
        return true;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                query.put(URLDecoder.decode(name, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return query;
    }
}
