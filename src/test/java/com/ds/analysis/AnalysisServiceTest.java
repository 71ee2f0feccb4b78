/*
 * Robolectric tests of AnalysisService's uploads against a local HttpServer. setUp stops the timer
 * of the service instance already running, puts a new AnalysisApiImpl in its place, and starts a
 * server whose /analysis/events handler queues each accepted request body. failures decides how
 * many requests get a 500 before the rest succeed. Each test starts the service with a config
 * aimed at the server, triggers events and reads uploads from the queue; events(n) gathers events
 * across however many batches arrive.
 */
package com.ds.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Handler;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AnalysisServiceTest {
    /**
     * Bodies of the uploads answered with 200, in arrival order; failed uploads are not recorded.
     */
    private final BlockingQueue<String> uploads = new LinkedBlockingQueue<>();
    /**
     * How many upcoming requests to fail. With the value 1, the first request sees 1 > 0 and
     * fails, and the next sees 0 and succeeds, as does every later one.
     */
    private final AtomicInteger failures = new AtomicInteger();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // The SDK the App started keeps its own timer; each test starts a fresh one instead.
        Object started = ReflectionHelpers.getStaticField(AnalysisService.class, "service");
        // Clears every pending message of the old instance's handler, so its timer cannot upload
        // during the test.
        ReflectionHelpers.<Handler>getField(started, "handler").removeCallbacksAndMessages(null);
        ReflectionHelpers.setStaticField(AnalysisService.class, "service", new AnalysisApiImpl());
        // Port 0 lets the system pick a free port, which start reads back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/analysis/events", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean fail = failures.getAndDecrement() > 0;
            byte[] answer = "{\"code\":0,\"count\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(fail ? 500 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
            if (!fail) {
                uploads.add(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void start(AnalysisConfig.Builder builder) {
        // "id" is the app id later expected in each event's common.app_id.
        AnalysisService.startWithApp("id", "secret",
                builder.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/").build());
    }

    private JSONArray next() throws Exception {
        // Waits up to 5 seconds. On timeout poll returns null, and a missing upload ends in an
        // exception instead of an endless wait.
        return new JSONArray(uploads.poll(5, TimeUnit.SECONDS));
    }

    // Events of the next uploads, however they were batched.
    private List<JSONObject> events(int count) throws Exception {
        List<JSONObject> events = new ArrayList<>();
        // Keeps reading batches until at least count events are collected; the last batch can push
        // the list past count.
        while (events.size() < count) {
            JSONArray batch = next();
            for (int i = 0; i < batch.length(); i++) {
                events.add(batch.getJSONObject(i));
            }
        }
        return events;
    }

    @Test
    public void batchUploadsWhenMaxCacheCountIsReached() throws Exception {
        // With a cache of 3, AppLaunch and pageIn make only 2 events, so nothing is sent within
        // 500 ms. pageOut adds the third and the batch goes out, with the page event at index 2.
        start(new AnalysisConfig.Builder().maxCacheCount(3));
        AnalysisService.pageIn("a");
        assertNull(uploads.poll(500, TimeUnit.MILLISECONDS));
        AnalysisService.pageOut("a");
        JSONArray batch = next();
        assertEquals(3, batch.length());
        assertEquals("AppLaunch", batch.getJSONObject(0).getString("event"));
        assertEquals("a", batch.getJSONObject(2).getJSONObject("properties").getString("page"));
        assertEquals("id", batch.getJSONObject(2).getJSONObject("common").getString("app_id"));
    }

    @Test
    public void loginEventCarriesUserId() throws Exception {
        // In real-time mode AppLaunch and LogIn may arrive in separate uploads; events(2) collects
        // both, and index 1 is the login.
        start(new AnalysisConfig.Builder().isRealTime(true));
        AnalysisService.login("42");
        JSONObject event = events(2).get(1);
        assertEquals("LogIn", event.getString("event"));
        assertEquals("42", event.getJSONObject("common").getString("user_id"));
    }

    @Test
    public void failedUploadKeepsEvents() throws Exception {
        // The first upload fails. The next successful batch still holds 2 events, starting with
        // AppLaunch, so the failed event was sent again together with pageIn.
        failures.set(1);
        start(new AnalysisConfig.Builder().isRealTime(true));
        AnalysisService.pageIn("a");
        JSONArray batch = next();
        assertEquals(2, batch.length());
        assertEquals("AppLaunch", batch.getJSONObject(0).getString("event"));
    }

    @Test
    public void sessionEndsThirtySecondsAfterBackgroundAndNewOneStartsOnReturn() throws Exception {
        // As the app does once the user has agreed.
        org.robolectric.RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new com.ds.analysis.delegate.ActivityLifecycle());
        start(new AnalysisConfig.Builder().isRealTime(true));
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.pause().stop();
        // 29 seconds in the background keeps the same session when the activity returns. The
        // second stay is idled 30 seconds, which ends the session, so a "session" event comes
        // before the next foreground.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        activity.restart().stop();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        activity.restart();
        StringBuilder names = new StringBuilder();
        // 14 events, one for each name in the expected string.
        List<JSONObject> events = events(14);
        for (JSONObject event : events) {
            names.append(event.getString("event")).append(' ');
        }
        assertEquals("AppLaunch AppEnterForeground pageIn pageOut pageVisit AppEnterBackground"
                + " AppEnterForeground pageIn pageOut pageVisit AppEnterBackground session"
                + " AppEnterForeground pageIn ", names.toString());
        // Events 0 to 11, up to and including the "session" event, share one session id; event 12,
        // the return to the foreground, carries a new one.
        String first = events.get(0).getJSONObject("common").getString("session_id");
        assertEquals(first, events.get(11).getJSONObject("common").getString("session_id"));
        assertNotEquals(first, events.get(12).getJSONObject("common").getString("session_id"));
    }
}
