package com.norrenia.procamera;

import static org.junit.Assert.assertEquals;

import com.norrenia.procamera.entity.CommentsBaseEntry;
import com.norrenia.procamera.module.ProcameraModule;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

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
    public void theAppsCommentsApiReadsAContentsRootCommentsByPage() {
        Map<String, Object> page = new HashMap<>();
        page.put("page", 1);
        page.put("size", 1);
        CommentsBaseEntry first = ProcameraModule.getCommentsApi().getRootComments(7, page).blockingFirst();
        assertEquals(2, first.getTotal());
        assertEquals(1, first.getData().size());
        assertEquals("写得好", first.getData().get(0).getText());
        assertEquals("行路人", first.getData().get(0).getAuthor_nickname());
        page.put("page", 2);
        assertEquals("期待下一篇", ProcameraModule.getCommentsApi().getRootComments(7, page).blockingFirst().getData().get(0).getText());
        assertEquals(1, ProcameraModule.getCommentsApi().getRootComments(8, new HashMap<>()).blockingFirst().getTotal());
    }
}
