// Stand-in for the app's back end (the real server can't be had): its endpoints, answered from data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class StandInServer {

    /** Relative to the project's root, where Maven runs. */
    static final Path DATA = Path.of("stubs/server/data.json");

    private final HttpServer http;
    private final JsonObject data;
    /** What the app has posted to /analysis/events. */
    private final JsonArray events = new JsonArray();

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
        StandInServer server = new StandInServer(HttpServer.create(new InetSocketAddress(port), 0), data);
        server.http.createContext("/", UserCenterRoutes.add(new Router(), data)
                .add("GET", "/public/v2/settings", request -> data.get("settings"))
                .add("GET", "/public/apps", request -> data.get("app"))
                .add("POST", "/analysis/events", server::keepEvents)
                .add("GET", "/analysis/events", request -> server.events));
        server.http.start();
        server.http.createContext("/m/", exchange -> UserCenterRoutes.page(data, exchange));
        return server;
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
