/*
 * Robolectric tests of the launch path through SplashActivity: the first-run notice, what agreeing
 * or declining does, falling through to MainTabActivity when the ad lookup fails, and that each
 * module's service or router can be looked up. A local server is started once per class on a free
 * port and published as the "server_domain" system property, so the app's requests and analytics
 * events go to it, and received() reads the events back. The splash field is shared state:
 * splash() sets it and click() reads it, so a test must build the splash before it clicks. Started
 * activities are read from the application's shadow queue.
 */
package com.ds.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norrenia.home.R;
import com.norrenia.home.ui.activity.MainTabActivity;
import com.norrenia.home.ui.activity.splash.SplashActivity;
import com.norrenia.home.widget.NoticeDialog;
import com.norrenia.modulecommon.ad.IAdService;
import com.norrenia.modulecommon.ad.model.AdsEntry;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulehub.ModuleContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.functions.Consumer;
import server.StandInServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static StandInServer server;
    private ActivityController<SplashActivity> splash;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port; port() reports the one it got, and both the
        // property and received() use it.
        server = StandInServer.start(0);
        // Set before any activity is built, so the app resolves its server domain to this local
        // address.
        System.setProperty("server_domain", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so that later test classes do not inherit a port that is no longer served.
        System.clearProperty("server_domain");
    }

    private ActivityController<SplashActivity> splash() {
        // setup() runs the full create, start and resume sequence, so the notice dialog and any
        // redirect are already in place when this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private void click(int id) {
        // The notice is looked up by its empty tag. If no notice is showing, dialog is null and
        // the next line throws, so callers must know the notice is shown.
        Fragment dialog = splash.get().getSupportFragmentManager().findFragmentByTag("");
        dialog.getView().findViewById(id).performClick();
        // Runs the work the click posted to the main looper, such as starting the next activity
        // and finishing the splash, before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static boolean buglyStarted() {
        // Bugly counts as started once anything has been logged under the "Bugly" tag.
        return !ShadowLog.getLogsForTag("Bugly").isEmpty();
    }

    private Intent nextStarted() {
        // Each call takes one intent off the application's queue of started activities, so
        // repeated calls return successive intents and then null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // Event names of this app (app id "news") that the server has received, with the page of each page event.
    private static Set<String> received() throws Exception {
        Set<String> names = new HashSet<>();
        URL url = new URL("http://127.0.0.1:" + server.port() + "/analysis/events");
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement element : JsonParser.parseReader(in).getAsJsonArray()) {
                JsonObject event = element.getAsJsonObject();
                // Events that carry any other app id are skipped.
                if ("news".equals(event.getAsJsonObject("common").get("app_id").getAsString())) {
                    JsonElement page = event.getAsJsonObject("properties").get("page");
                    // An event "pageIn" whose properties hold page "android.app.Activity" is
                    // stored as "pageIn android.app.Activity"; an event without a page is stored
                    // by its name alone, such as "AppLaunch".
                    names.add(event.get("event").getAsString() + (page == null ? "" : " " + page.getAsString()));
                }
            }
        }
        return names;
    }

    @Test
    public void firstRunShowsNoticeAndOnlyAgreeOpensMainTabAndStartsBuglyAndAnalytics() throws Exception {
        // Precondition: the notice flag still says first run, so the splash must show the notice.
        assertTrue(NoticeDialog.getInstance().isFirst());
        splash = splash();
        // Five seconds of main-looper time plus half a second of real time give any premature
        // background send the chance to reach the server, so the empty set really shows that
        // nothing went out before the user agreed.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Thread.sleep(500);
        assertEquals(Set.of(), received());
        assertFalse(buglyStarted());
        click(R.id.notice_yes);
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        assertFalse(NoticeDialog.getInstance().isFirst());
        assertTrue(buglyStarted());

        // A plain Activity is created after agreement so that its page event can be expected under
        // its class name.
        Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Set<String> names = received();
        // Events are sent in the background, so this polls up to 250 times 20 ms, about five
        // seconds, until the page event arrives.
        for (int i = 0; i < 250 && !names.contains("pageIn android.app.Activity"); i++) {
            Thread.sleep(20);
            names = received();
        }
        // The set is used as the failure message, so a failure shows which events did arrive.
        assertTrue(names.toString(), names.containsAll(Set.of("AppLaunch", "AppEnterForeground", "pageIn android.app.Activity")));
    }

    @Test
    public void secondStartSkipsTheNotice() {
        splash = splash();
        click(R.id.notice_yes);
        // Discards the first start's MainTab intent, so that the assertion below reads the intent
        // of the second splash only.
        nextStarted();
        splash = splash();
        // On the second start no fragment has the notice tag.
        assertNull(splash.get().getSupportFragmentManager().findFragmentByTag(""));
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void declineFinishesAndEndsTheProcess() {
        SecurityManager before = System.getSecurityManager();
        // Replaces the security manager so that System.exit throws instead of ending the test JVM.
        // checkPermission is empty so every other check, including restoring the manager, still
        // passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            splash = splash();
            click(R.id.notice_no);
            fail("不同意 did not end the process");
        } catch (SecurityException e) {
            // The exit must have been requested with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so the JVM can exit normally after this test whether it passes
            // or fails.
            System.setSecurityManager(before);
        }
        assertTrue(splash.get().isFinishing());
        assertNull(nextStarted());
        // Declining leaves the first-run flag set, so the notice is shown again on the next start.
        assertTrue(NoticeDialog.getInstance().isFirst());
    }

    @Test
    public void failedAdLookupOpensMainTab() {
        // Marks the notice as agreed in the "notice" preferences so that the splash skips it;
        // commit() writes synchronously before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("notice", 0).edit().putBoolean("isFirst", false).commit();
        // The replacement ad service answers every cached-ad request at once with an error, which
        // must still lead to the main tab.
        ModuleContext.getInstance().registerService(IAdService.class, new TestAdService((onAd, onError) -> onError.accept(new RuntimeException("no network"))));
        splash = splash();
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void everyRegisteredModuleIsLoadedAndOffersItsServices() {
        // Each lookup must yield a non-null service or router.
        assertNotNull(ModuleContext.getInstance().getServiceInstanceByType(IAdService.class));
        assertNotNull(RouteCenter.loginRouter());
        assertNotNull(RouteCenter.messageCenterRouter());
        assertNotNull(RouteCenter.reportRouter());
        assertNotNull(RouteCenter.cmsRouter());
        assertNotNull(RouteCenter.liveShopRouter());
    }

    /**
     * Lets a test decide, per call, which callback the ad service invokes and with what value. It
     * throws Exception because RxJava's Consumer.accept does.
     */
    interface AdAnswer {
        void answer(Consumer<AdsEntry> onAd, Consumer<Throwable> onError) throws Exception;
    }

    /**
     * Only getHomeAdCache does anything: it hands both callbacks to the answer. The other methods
     * do nothing, so code that depends on them never gets a callback.
     */
    static class TestAdService implements IAdService {
        private final AdAnswer answer;

        TestAdService(AdAnswer answer) {
            this.answer = answer;
        }

        @Override
        public void init(android.content.Context context) {
        }

        @Override
        public void getHomeAdCache(android.content.Context context, Consumer<AdsEntry> onAd, Consumer<Throwable> onError) {
            try {
                answer.answer(onAd, onError);
            } catch (Exception e) {
                // Wraps the checked exception from the answer, because the overridden method
                // cannot declare it.
                throw new RuntimeException(e);
            }
        }

        @Override
        public void requestHomeAd(android.content.Context context, Consumer<AdsEntry> onAd, Consumer<Throwable> onError) {
        }

        @Override
        public void onAdClick(long id, long adId, int style) {
        }
    }
}
