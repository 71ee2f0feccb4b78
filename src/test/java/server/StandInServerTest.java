package server;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.norrenia.core.model.PublicSettingsModel;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StandInServerTest {

    private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpResponse<String> call(String method, String path, String body) throws Exception {
        URI uri = URI.create("http://127.0.0.1:" + server.port() + path);
        HttpRequest.BodyPublisher publisher =
                body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body);
        return client.send(HttpRequest.newBuilder(uri).method(method, publisher).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void settingsComeFromTheDataFileAndFitTheModel() throws Exception {
        JsonElement data = JsonParser.parseString(Files.readString(StandInServer.DATA)).getAsJsonObject().get("settings");
        HttpResponse<String> response = call("GET", "/public/v2/settings", null);
        assertEquals(200, response.statusCode());
        JsonElement served = JsonParser.parseString(response.body());
        assertEquals(data, served);
        // Every key maps into the app's model and back: a misspelt or missing key changes the tree.
        Gson gson = new Gson();
        assertEquals(served, gson.toJsonTree(gson.fromJson(served, PublicSettingsModel.class)));
    }

    @Test
    public void postedEventsAreKeptAndCounted() throws Exception {
        call("POST", "/analysis/events", "[{\"event\":\"a\"}]");
        HttpResponse<String> response = call("POST", "/analysis/events", "[{\"event\":\"b\"},{\"event\":\"c\"}]");
        assertEquals(200, response.statusCode());
        assertEquals(JsonParser.parseString("{\"code\":0,\"count\":3}"), JsonParser.parseString(response.body()));
        assertEquals(JsonParser.parseString("[{\"event\":\"a\"},{\"event\":\"b\"},{\"event\":\"c\"}]"),
                JsonParser.parseString(call("GET", "/analysis/events", null).body()));
    }

    @Test
    public void unknownPathIs404() throws Exception {
        HttpResponse<String> response = call("GET", "/no/such/path", null);
        assertEquals(404, response.statusCode());
        assertEquals(404, JsonParser.parseString(response.body()).getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void malformedBodyIs400() throws Exception {
        assertEquals(400, call("POST", "/analysis/events", "[{\"event\":").statusCode());
        assertEquals("[]", call("GET", "/analysis/events", null).body());
    }
}
