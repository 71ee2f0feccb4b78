// Stand-in for the app's back end (the real server can't be had): its endpoints, answered from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInServer {

    /** Relative to the project's root, where Maven runs. */
    static final Path DATA = Path.of("stubs/server/data.json");

    private final HttpServer http;
    private final JsonObject data;
    private final Router router = new Router();
    /** What the app has posted to /analysis/events. */
    private final JsonArray events = new JsonArray();
    /** How often each signed-in token reported opening the app. */
    private final Map<String, Integer> openAppTasks = new ConcurrentHashMap<>();
    /** How often each ad was clicked. */
    private final Map<String, Integer> adClicks = new ConcurrentHashMap<>();

    private StandInServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    /** Starts on this port (0: a free one) with the data of data.json. */
    public static StandInServer start(int port) throws IOException {
        JsonObject data;
        try (Reader in = Files.newBufferedReader(DATA)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        StandInServer server = new StandInServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), data);
        server.http.createContext("/", UserCenterRoutes.add(server.router, data)
                .add("GET", "/public/v2/settings", request -> data.get("settings"))
                .add("GET", "/public/apps", request -> data.get("app"))
                .add("GET", "/public/ads/home", request -> data.get("home_ads"))
                .add("POST", "/public/ads/{id}/clicks", server::adClick)
                .add("POST", "/analysis/events", server::keepEvents)
                .add("POST", "/public/tasks/open-app", server::openAppTask)
                .add("GET", "/analysis/events", request -> server.events)
                .add("GET", "/cms/public/columns/{id}/contents", server::columnContents)
                .add("GET", "/cms/public/columns", server::columns)
                .add("GET", "/cms/public/v3/contents/multi/{ids}", server::multiContents)
                .add("POST", "/cms/public/components", server::components));
        LiveShopRoutes.add(server.router, data);
        LiveRoomRoutes.add(server.router, data);
        CmsRoutes.add(server.router, data);
        CmsDetailRoutes.add(server.router, data);
        server.http.start();
        server.http.createContext("/m/", exchange -> UserCenterRoutes.page(data, exchange));
        server.http.createContext("/pictures/", CmsDetailRoutes::picture);
        return server;
    }

    private Object openAppTask(Router.Request request) {
        String token = lastHeaders("/public/tasks/open-app").get("X-CSRF-Token").get(0);
        if (token.isEmpty()) {
            throw new Router.Failure(403, "not signed in");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("times", openAppTasks.merge(token, 1, Integer::sum));
        return answer;
    }

    /** How often the token reported opening the app. */
    public int openAppTimes(String token) {
        return openAppTasks.getOrDefault(token, 0);
    }

    private Object adClick(Router.Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("clicks", adClicks.merge(request.path().get("id"), 1, Integer::sum));
        return answer;
    }

    private Object keepEvents(Router.Request request) {
        for (JsonObject event : request.body(JsonObject[].class)) {
            events.add(event);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("count", events.size());
        return answer;
    }

    /**
     * One page (page from 1, size 20 unless given) of the column's contents in data.json order:
     * {"total", "data"}; with "type", only the contents of that type. A column with no contents is
     * unknown (404).
     */
    private Object columnContents(Router.Request request) {
        long column = Long.parseLong(request.path().get("id"));
        int page = Integer.parseInt(request.query().getOrDefault("page", "1"));
        int size = Integer.parseInt(request.query().getOrDefault("size", "20"));
        JsonArray all = new JsonArray();
        for (JsonElement content : data.getAsJsonArray("contents")) {
            if (content.getAsJsonObject().get("column_id").getAsLong() == column
                    && (!request.query().containsKey("type") || request.query().get("type").equals(content.getAsJsonObject().get("type").getAsString()))) {
                all.add(content);
            }
        }
        if (all.isEmpty()) {
            throw new Router.Failure(404, "column " + column + " not found");
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", all.size());
        answer.add("data", list);
        return answer;
    }

    /** The column tree: {"total": top-level count, "data"}. */
    private Object columns(Router.Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("total", data.getAsJsonArray("columns").size());
        answer.add("data", data.getAsJsonArray("columns"));
        return answer;
    }

    /** The contents of the comma-separated ids, in data.json order; unknown ids are left out. */
    private Object multiContents(Router.Request request) {
        List<String> ids = List.of(request.path().get("ids").split(","));
        JsonArray list = new JsonArray();
        for (JsonElement content : data.getAsJsonArray("contents")) {
            if (ids.contains(content.getAsJsonObject().get("id").getAsString())) {
                list.add(content);
            }
        }
        return list;
    }

    /**
     * Of each kind the body asks for ({"videos", "pictures", "specials", "lives"}: ids), the components of
     * data.json with those ids.
     */
    private Object components(Router.Request request) {
        JsonObject asked = request.body(JsonObject.class);
        JsonObject answer = new JsonObject();
        for (String kind : List.of("videos", "pictures", "specials", "lives")) {
            JsonArray found = new JsonArray();
            JsonArray ids = asked.has(kind) ? asked.getAsJsonArray(kind) : new JsonArray();
            for (JsonElement component : data.getAsJsonObject("components").getAsJsonArray(kind)) {
                if (ids.contains(component.getAsJsonObject().get("id"))) {
                    found.add(component);
                }
            }
            answer.add(kind, found);
        }
        return answer;
    }

    /** The headers of the last request to this path, or null. */
    public Map<String, List<String>> lastHeaders(String path) {
        return router.lastHeaders.get(path);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in on http://127.0.0.1:" + server.port());
    }
}
