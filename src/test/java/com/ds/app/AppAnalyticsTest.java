package com.ds.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppAnalyticsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("server_domain", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("server_domain");
    }

    // Event names of this app (app id "news") that the server has received, with the page of each page event.
    private static Set<String> received() throws Exception {
        Set<String> names = new HashSet<>();
        URL url = new URL("http://127.0.0.1:" + server.port() + "/analysis/events");
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement element : JsonParser.parseReader(in).getAsJsonArray()) {
                JsonObject event = element.getAsJsonObject();
                if ("news".equals(event.getAsJsonObject("common").get("app_id").getAsString())) {
                    JsonElement page = event.getAsJsonObject("properties").get("page");
                    names.add(event.get("event").getAsString() + (page == null ? "" : " " + page.getAsString()));
                }
            }
        }
        return names;
    }

    @Test
    public void appStartEventsReachTheServerOnTheUploadTimer() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Set<String> names = received();
        for (int i = 0; i < 250 && !names.contains("pageIn android.app.Activity"); i++) {
            Thread.sleep(20);
            names = received();
        }
        assertTrue(names.toString(), names.contains("AppLaunch"));
        assertTrue(names.toString(), names.contains("AppEnterForeground"));
        assertTrue(names.toString(), names.contains("pageIn android.app.Activity"));
    }
}
