/*
 * A Robolectric test that calls the live-room and comments Retrofit interfaces directly, against a
 * local server whose address is put in "server_domain" before the class runs. It signs in through
 * AppUserManager and enters room 1 to get a room token. It then checks that the chat, playback and
 * comment calls return the data the server keeps, and that an empty token gets a 403. The account
 * is cleared in a finally block, so later tests in the same process start signed out.
 */
package com.norrenia.procamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.ds.http.RxHttpUtils;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.net.UrlConstant;
import com.norrenia.lzcms.liveroom.api.LiveApi;
import com.norrenia.lzcms.liveroom.module.LiveRoomModule;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.procamera.api.CommentsApi;
import com.norrenia.procamera.entity.CommentsBaseEntry;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CommentsApiTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("server_domain", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void roomCallsTakeTheEnteredRoomsTokenAndWhatIsSentIsListed() {
        // A minimal account, token "t" and user id 1, parsed from JSON so that the calls run as a
        // signed-in user.
        AppUserManager.getInstance().setCurrentAccount(new Gson().fromJson("{\"token\":\"t\",\"user\":{\"id\":1}}", Account.class));
        try {
            LiveApi live = LiveRoomModule.getLiveApi();
            // blockingFirst waits for the first emission, so each call finishes before the next
            // one starts.
            String token = live.enterRoom(1, new HashMap<>()).blockingFirst().getRoom_token();
            live.sendChatMessage(token, 1, Map.of("content", "几点开抢")).blockingFirst();
            // The list holds two messages after the send, and the sent message is counted among
            // them.
            assertEquals(2, live.getChatList(token, 1, new HashMap<>()).blockingFirst().size());
            // An empty room token is refused. Retrofit surfaces the HTTP status as an
            // HttpException, which blockingFirst rethrows.
            HttpException refused = assertThrows(HttpException.class, () -> live.getChatList("", 1, new HashMap<>()).blockingFirst());
            assertEquals(403, refused.code());
            assertEquals(1, live.getLiveServicePlaybackFiles(5).blockingFirst().size());

            // The comments API is built from the key_paike URL key through RxHttpUtils rather than
            // through a module helper.
            CommentsApi comments = RxHttpUtils.createApi(UrlConstant.key_paike, CommentsApi.class);
            comments.addComments(7, RequestBody.create(MediaType.get("application/json"), "{\"text\":\"说得对\"}")).blockingFirst();
            // After the add there are three root comments, and the new one is last, at index 2.
            CommentsBaseEntry roots = comments.getRootComments(7, new HashMap<>()).blockingFirst();
            assertEquals(3, roots.getTotal());
            assertEquals("说得对", roots.getData().get(2).getText());
        } finally {
            // Runs even when an assertion fails, so the shared AppUserManager never keeps this
            // account.
            AppUserManager.getInstance().setCurrentAccount(null);
        }
    }
}
