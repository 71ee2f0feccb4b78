/*
 * Runs the network layer against a local HTTP server started once for the class. The first test
 * waits for CoreApp's public settings, then repeats the settings call with a signed-in account and
 * checks the headers the server received. The second sets up a disk cache and shows that an
 * already fetched gallery page is replayed when its host is unreachable, while an uncached page
 * reaches the view as a network error with a toast.
 */
package com.norrenia.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ds.cache.RxCacheProvider;
import com.ds.cache.converter.GsonDiskConverter;
import com.ds.http.RxHttpUtils;
import com.ds.http.exception.ApiException;
import com.google.gson.Gson;
import com.norrenia.cms.contract.PartyBuildingGalleryContract;
import com.norrenia.cms.presenter.PartyBuildingGalleryPresenter;
import com.norrenia.core.CoreApp;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.net.UrlConstant;
import com.norrenia.modulecommon.usercenter.model.Account;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; its address goes into the server_domain
        // property until the class ends.
        server = StandInServer.start(0);
        System.setProperty("server_domain", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("server_domain");
    }

    /**
     * Polls up to 250 times, running pending main-looper tasks then sleeping 20 ms, so it gives up
     * after about five seconds and returns whatever the supplier yields, null included.
     */
    private static <T> T await(Supplier<T> result) throws InterruptedException {
        for (int i = 0; i < 250 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return result.get();
    }

    @Test
    public void publicSettingsLoadAtStartWithTheAppsHeaders() throws Exception {
        assertEquals("News", await(() -> CoreApp.getInstance().getPublicSettings()).getName());
        Account account = new Gson().fromJson("{\"token\":\"t-42\",\"user\":{\"id\":42}}", Account.class);
        AppUserManager.getInstance().setCurrentAccount(account);
        try {
            RxHttpUtils.createApi(UrlConstant.key_general, com.norrenia.core.api.GeneralApi.class).getPublicSettings().blockingFirst();
        } finally {
            // Reset in finally so a failed call cannot leave a signed-in account for later tests.
            AppUserManager.getInstance().setCurrentAccount(null);
        }
        Map<String, List<String>> headers = server.lastHeaders("/public/v2/settings");
        assertTrue(headers.get("User-Agent").get(0).startsWith("Mozilla/5.0(Android "));
        assertEquals("nmip-android-app/1.0", headers.get("X-User-Agent").get(0));
        assertTrue(headers.get("Client").get(0).endsWith("; Android; " + android.os.Build.VERSION.RELEASE));
        assertEquals("t-42", headers.get("X-CSRF-Token").get(0));
    }

    @Test
    public void galleryBlocksComeFromTheCacheWhileTheServerIsDownAndOtherwiseFailToTheView() throws Exception {
        RxCacheProvider.getInstance().setCacheDirectory(Files.createTempDirectory("rxcache").toFile())
                .setCacheDiskConverter(new GsonDiskConverter()).setCacheVersion(1).setCacheTime(-1L).build();
        List<Object> answers = new ArrayList<>();
        PartyBuildingGalleryPresenter presenter = new PartyBuildingGalleryPresenter();
        // A dynamic proxy records the first argument of every call on the view, in order, so
        // answers holds data and errors alike.
        presenter.attachView((PartyBuildingGalleryContract.View) Proxy.newProxyInstance(NetworkTest.class.getClassLoader(),
                new Class<?>[]{PartyBuildingGalleryContract.View.class}, (view, method, args) -> answers.add(args[0])));
        Map<String, Object> list = Map.of("type", "list");
        presenter.getPartyGalleryBlocksList(1, list);
        String served = new Gson().toJson(await(() -> answers.isEmpty() ? null : answers.get(0)));
        assertTrue(served, served.contains("读书分享视频"));

        // Starting and stopping a server yields a port nothing listens on; moduleUrlInit points
        // the module URLs there.
        StandInServer gone = StandInServer.start(0);
        gone.stop();
        UrlConstant.moduleUrlInit("http://127.0.0.1:" + gone.port());
        presenter.getPartyGalleryBlocksList(1, list);
        // Same page and parameters against an unreachable host, yet the view gets identical JSON,
        // so it came from the cache.
        assertEquals(served, new Gson().toJson(await(() -> answers.size() < 2 ? null : answers.get(1))));

        // Page 2 was never fetched, so nothing is cached and the failure arrives as an
        // ApiException whose message is also toasted.
        presenter.getPartyGalleryBlocksList(2, list);
        ApiException failed = (ApiException) await(() -> answers.size() < 3 ? null : answers.get(2));
        assertEquals(ApiException.NETWORK_ERROR, failed.getCode());
        assertEquals(failed.getMessage(), ShadowToast.getTextOfLatestToast());
    }
}
