package com.norrenia.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ds.cache.CacheTransformer;
import com.ds.cache.RxCacheProvider;
import com.ds.cache.converter.GsonDiskConverter;
import com.ds.http.RxHttpUtils;
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.manage.RxUrlManager;
import com.ds.http.observer.CommonObserver;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norrenia.core.CoreApp;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.core.net.UrlConstant;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.core.network.datarequest.DataReuqestType;
import com.norrenia.modulecommon.usercenter.model.Account;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private static StandInServer server;

    /** The contents endpoint as a later Retrofit interface would call it. */
    interface ContentsApi {
        @GET("cms/public/columns/{id}/contents")
        Observable<BaseListModel<JsonObject>> getContents(@Path("id") long id, @Query("page") int page, @Query("size") int size);
    }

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

    private static <T> T await(Supplier<T> result) throws InterruptedException {
        for (int i = 0; i < 250 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return result.get();
    }

    private static <T> List<Object> call(Observable<T> request) throws InterruptedException {
        List<Object> answer = new ArrayList<>();
        request.compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<T>() {
            @Override
            protected void onSuccess(T data) {
                answer.add(data);
            }

            @Override
            protected void onError(ApiException apiException) {
                super.onError(apiException);
                answer.add(apiException);
            }
        });
        return await(() -> answer.isEmpty() ? null : answer);
    }

    private static List<String> titles(BaseListModel<JsonObject> page) {
        List<String> titles = new ArrayList<>();
        for (JsonObject content : page.getList()) {
            titles.add(content.get("title").getAsString());
        }
        return titles;
    }

    @Test
    public void publicSettingsLoadAtStartWithTheAppsHeaders() throws Exception {
        assertEquals("News", await(() -> CoreApp.getInstance().getPublicSettings()).getName());
        Account account = new Gson().fromJson("{\"token\":\"t-42\",\"user\":{\"id\":42}}", Account.class);
        AppUserManager.getInstance().setCurrentAccount(account);
        try {
            call(RxHttpUtils.createApi(UrlConstant.key_general, com.norrenia.core.api.GeneralApi.class).getPublicSettings());
        } finally {
            AppUserManager.getInstance().setCurrentAccount(null);
        }
        Map<String, List<String>> headers = server.lastHeaders("/public/v2/settings");
        assertTrue(headers.get("User-Agent").get(0).startsWith("Mozilla/5.0(Android "));
        assertEquals("nmip-android-app/1.0", headers.get("X-User-Agent").get(0));
        assertTrue(headers.get("Client").get(0).endsWith("; Android; " + android.os.Build.VERSION.RELEASE));
        assertEquals("t-42", headers.get("X-CSRF-Token").get(0));
    }

    @Test
    public void retrofitPageArrivesAndServerErrorReachesOnErrorWithItsMessage() throws Exception {
        ContentsApi api = RxHttpUtils.createApi(UrlConstant.key_general, ContentsApi.class);
        BaseListModel<JsonObject> page = (BaseListModel<JsonObject>) call(api.getContents(1, 2, 2)).get(0);
        assertEquals(List.of("Market day"), titles(page));

        ApiException error = (ApiException) call(api.getContents(99, 1, 20)).get(0);
        assertEquals(404, error.getCode());
        assertEquals("column 99 not found", error.getMessage());
        assertEquals("column 99 not found", ShadowToast.getTextOfLatestToast());
    }

    private static List<Object> request(long column, int page) throws InterruptedException {
        List<Object> answer = new ArrayList<>();
        DataRequest<JSONObject> request = new DataRequest<JSONObject>(RuntimeEnvironment.getApplication()) {
            @Override
            public JSONObject jsonToBean(JSONObject json) {
                return json;
            }
        };
        String url = AppApiManager.getInstance().getBaseServerUrl() + "cms/public/columns/" + column + "/contents?page=" + page + "&size=2";
        request.getData(new DataRequest.HttpParamsBuilder().setRequestType(DataReuqestType.GET).setUrl(url).build(), page > 1)
                .setCallback(new DataRequest.DataCallbackTag<JSONObject>() {
                    @Override
                    public void onSuccess(Object tag, boolean isAppend, JSONObject data) {
                        answer.add(tag);
                    }

                    @Override
                    public void onSuccess(boolean isAppend, JSONObject data) {
                        answer.add(isAppend);
                        answer.add(data);
                    }

                    @Override
                    public void onFail(com.norrenia.core.exception.ApiException e) {
                        answer.add(e);
                    }
                });
        return await(() -> answer.isEmpty() ? null : answer);
    }

    @Test
    public void dataRequestHandsOnAPageOrTheServersError() throws Exception {
        List<Object> first = request(1, 1);
        assertEquals(false, first.get(0));
        assertEquals(3, first.size());
        JSONObject page = (JSONObject) first.get(1);
        assertEquals(3, page.getInt("total"));
        assertEquals("Rain tomorrow", page.getJSONArray("data").getJSONObject(1).getString("title"));
        assertEquals(true, request(1, 2).get(0));

        com.norrenia.core.exception.ApiException error = (com.norrenia.core.exception.ApiException) request(7, 1).get(0);
        assertEquals(404, error.getCode());
        assertEquals("column 7 not found", error.getMessage());
        assertEquals("nmip-android-app/1.0", server.lastHeaders("/cms/public/columns/7/contents").get("X-User-Agent").get(0));
    }

    @Test
    public void cachedAnswerServesWhenTheServerIsDown() throws Exception {
        RxCacheProvider.getInstance()
                .setCacheDirectory(Files.createTempDirectory("rxcache").toFile())
                .setCacheDiskConverter(new GsonDiskConverter())
                .setCacheMaxSize(1024 * 1024L)
                .setCacheVersion(1)
                .setCacheTime(-1L)
                .build();
        StandInServer gone = StandInServer.start(0);
        gone.stop();
        RxUrlManager.getInstance().addUrl("down", "http://127.0.0.1:" + gone.port());
        ContentsApi up = RxHttpUtils.createApi(UrlConstant.key_general, ContentsApi.class);
        ContentsApi down = RxHttpUtils.createApi("down", ContentsApi.class);
        java.lang.reflect.Type type = new TypeToken<BaseListModel<JsonObject>>() {
        }.getType();

        call(up.getContents(2, 1, 20).compose(CacheTransformer.<BaseListModel<JsonObject>>transformerAddParam("column 2", type)));
        Object cached = call(down.getContents(2, 1, 20).compose(CacheTransformer.<BaseListModel<JsonObject>>transformerAddParam("column 2", type))).get(0);
        assertEquals(List.of("Evening radio"), titles((BaseListModel<JsonObject>) cached));

        Object failed = call(down.getContents(1, 1, 20).compose(CacheTransformer.<BaseListModel<JsonObject>>transformerAddParam("column 1", type))).get(0);
        assertEquals(ApiException.NETWORK_ERROR, ((ApiException) failed).getCode());
        assertNull(RxCacheProvider.getInstance().load("column 1", type));
    }
}
