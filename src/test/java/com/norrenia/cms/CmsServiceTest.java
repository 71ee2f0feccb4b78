/*
 * Robolectric tests of the screens that ICmsService hands out through RouteCenter.cmsRouter(), run
 * against a StandInServer whose address is kept in domain and in the server_domain property. Like
 * the list tests, each hosts a fragment or opens an Intent in DefaultFragmentActivity, polls with
 * await() while background requests finish, and reads titles from BaseQuickAdapter items, text
 * from views and the next started Intent. The audio tests register media durations with
 * ShadowMediaPlayer before anything plays and stop the player singletons at the end, since their
 * state lives on between tests. Failures are produced by pointing server_domain or the cms base
 * URL at port 1 or at a throwaway HttpServer, then putting them back.
 */
package com.norrenia.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ds.cache.RxCacheProvider;
import com.ds.cache.converter.GsonDiskConverter;
import com.google.gson.Gson;
import com.norrenia.cms.audio.activity.AudioPlayingActivity;
import com.norrenia.cms.audio.fragment.WeishitingBaseFragment;
import com.norrenia.cms.business.search.CmsSearchManager;
import com.norrenia.cms.entity.PartyGalleryBlocksBean;
import com.norrenia.cms.entity.ProgramListModel;
import com.norrenia.cms.ui.fragment.radio.linyi.program_list.contract.ProgramListContract;
import com.norrenia.cms.ui.fragment.radio.linyi.program_list.contract.ProgramListPresenter;
import com.norrenia.core.net.UrlConstant;
import com.ds.http.manage.RxUrlManager;
import com.norrenia.cms.ui.fragment.base.ColumnsPagerFragment;
import com.norrenia.cms.ui.fragment.party_building.PartyBuildingGalleryFragment;
import com.norrenia.cms.ui.fragment.recommend.RecommendFragment;
import com.norrenia.cms.ui.fragment.search.SearchCmsListFragment;
import com.norrenia.cms.ui.fragment.web.NewsWebVoteFragment;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.cms.ColumnHelperManager;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.model.FloatViewEntity;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.core.utils.audioplayer.AudioPlayMgrIjk;
import com.norrenia.core.utils.audioplayer.MusicAudioPlayMgrIjk;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.cms.ICmsService;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * CmsService's screens against the server stand-in: search, my comments, the radio (column 50
 * "radio", lives 801 and 802) and TV (column 51 "tv", channel 5112 with live 804 and programmes in
 * column 53), the party building gallery 1 (content 5104) and the user's lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h6000dp")
public class CmsServiceTest {
    /**
     * Shared by all tests in the class; started before the first and stopped after the last.
     */
    private static StandInServer server;
    /**
     * The server's base URL, kept so that tests can restore server_domain and build expected URLs.
     */
    private static String domain;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port.
        server = StandInServer.start(0);
        domain = "http://127.0.0.1:" + server.port();
        System.setProperty("server_domain", domain);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so that later test classes don't inherit this class's port.
        System.clearProperty("server_domain");
    }

    @Before
    public void forgetColumns() {
        // The column singleton outlives each test; emptying it makes loadColumns() wait for a
        // fresh fetch and leaves tests that skip it with no columns.
        ColumnBasicListManager.getInstance().setColumns(new ArrayList<>());
    }

    private static ICmsService cms() {
        // Every test reaches the screens through the router rather than by constructing them.
        return RouteCenter.cmsRouter();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 16 ms main looper time plus 20 ms real sleep for background
        // requests, about 5 s in all.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Checked once more after the loop so a condition still false fails the test here.
        assertTrue(done.getAsBoolean());
    }

    private static DefaultFragmentActivity open(Intent intent) {
        // setup() drives the activity to resumed, so the fragment named in the Intent has its
        // views on return.
        return Robolectric.buildActivity(DefaultFragmentActivity.class, intent).setup().get();
    }

    private static DefaultFragmentActivity host(Fragment fragment) {
        // Only the fragment's class name and arguments travel in the Intent; the activity creates
        // its own instance.
        return open(new Intent(RuntimeEnvironment.getApplication(), DefaultFragmentActivity.class)
                .putExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME, fragment.getClass().getName())
                .putExtra(DefaultFragmentActivity.KEY_ARGS, fragment.getArguments()));
    }

    private static Fragment shown(Activity activity) {
        // The first fragment in the activity's manager, the one DefaultFragmentActivity created
        // from the Intent.
        return ((DefaultFragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The titles of the list's rows once it has this many. */
    private static String titles(Activity activity, int id, int rows) throws InterruptedException {
        // Polls until the view exists and its adapter has exactly this many rows; the adapter must
        // be a BaseQuickAdapter of ContentCmsEntry.
        await(() -> activity.findViewById(id) != null && ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount() == rows);
        RecyclerView recycler = activity.findViewById(id);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            // Joins the titles with single spaces, so a test checks both the content and the order
            // in one string.
            titles.append(i == 0 ? "" : " ").append(((ContentCmsEntry) ((BaseQuickAdapter) recycler.getAdapter()).getItem(i)).getTitle());
        }
        return titles.toString();
    }

    private static String webUrl(Intent intent) throws InterruptedException {
        Activity activity = open(intent);
        // Idling the looper lets the fragment start its page load.
        ShadowLooper.idleMainLooper();
        // The shown fragment's root view must be the WebView itself, otherwise the cast fails.
        return shadowOf((WebView) shown(activity).getView()).getLastLoadedUrl();
    }

    private static void loadColumns() throws InterruptedException {
        // The fetch runs in the background and stores its result in ColumnBasicListManager.
        new ColumnHelperManager(RuntimeEnvironment.getApplication()).getAllColumns(false);
        await(() -> !ColumnBasicListManager.getInstance().getColumns().isEmpty());
    }

    private static View row(RecyclerView recycler, int position) {
        // The position must already be laid out, otherwise this throws.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void serviceOpensEachOfItsScreens() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The collection list and the user's content list of type 2 both show the same two
        // entries.
        assertEquals("社区读书会 读书分享视频", titles(host(cms().routeCollectionListFragment()), R.id.recycler_recommend, 2));
        assertEquals("社区读书会 读书分享视频", titles(host(cms().getUserContentCmsListFragment(2)), R.id.recycler_recommend, 2));
        // The column found by code "radio" lists its two lives, and getQuXianFragmentByCode gives
        // the same list for that code.
        assertEquals("新闻广播 交通广播", titles(host(cms().getColumnFragment("radio")), R.id.recycler_recommend, 2));
        assertEquals("新闻广播 交通广播", titles(host(cms().getQuXianFragmentByCode("radio")), R.id.recycler_recommend, 2));
        // These two are only checked by class, not hosted.
        assertEquals(SearchCmsListFragment.class, cms().getSearchListFragment("").getClass());
        assertEquals(WeishitingBaseFragment.class, cms().routeWeishitingPage().getClass());

        // The browse record screen opens titled with the given text and lists one entry.
        cms().routeCmsBrowse(activity, "浏览记录");
        Intent browse = nextStarted();
        assertEquals("浏览记录", browse.getStringExtra(DefaultFragmentActivity.KEY_TITLE));
        assertEquals("读书分享视频", titles(open(browse), R.id.recycler_recommend, 1));

        // Each web route builds a page URL on the server's domain, adding the given id as a query
        // parameter where there is one.
        cms().routeLotteryDrawnWeb(activity, 5);
        assertEquals(domain + "/m/lottery?id=5", webUrl(nextStarted()));
        cms().routeReportSuccessWeb(activity, 7);
        assertEquals(domain + "/m/report?id=7", webUrl(nextStarted()));
        cms().routeMyRevelationFragment(activity, "我的爆料");
        assertEquals(domain + "/m/revelations", webUrl(nextStarted()));
        // routeWeb opens the given URL as is, in a NewsWebVoteFragment.
        cms().routeWeb(activity, "听友", domain + "/m/radio-talk");
        Intent web = nextStarted();
        assertEquals(NewsWebVoteFragment.class.getName(), web.getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));
        assertEquals(domain + "/m/radio-talk", webUrl(web));

        // Entity 5104 is fetched by id and comes back with its title.
        assertEquals("党建画廊", cms().getEntityFromJson(activity, 5104).getTitle());
        // With only an id, the route first fetches the entity and starts the screen once it
        // arrives, hence the wait; 5104 is a party gallery, so the gallery screen opens.
        cms().routeContentDetails(activity, 5104);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(PartyBuildingGalleryFragment.class.getName(), nextStarted().getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));
        // With the entity already in hand, the screen starts at once, titled with the entity's
        // title.
        cms().routeContentDetails(activity, new Gson().fromJson("{type: 'party_gallery', title: '画廊', fields: {gallery_id: 1}}", ContentCmsEntry.class));
        assertEquals("画廊", nextStarted().getStringExtra(DefaultFragmentActivity.KEY_TITLE));

        // An unknown menu code gives a plain Fragment.
        assertEquals(Fragment.class, cms().getMenuFragmentByCode("none").getClass());
        loadColumns();
        // The "home" code gives a pager only once the columns are loaded.
        assertEquals(ColumnsPagerFragment.class, cms().getMenuFragmentByCode("home").getClass());
        // Column 50 opens as a list titled with the column's name.
        cms().routeColumn(activity, 50);
        Intent column = nextStarted();
        assertEquals(RecommendFragment.class.getName(), column.getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));
        assertEquals("电台", column.getStringExtra(DefaultFragmentActivity.KEY_TITLE));
    }

    @Test
    public void audioPlayingScreenShowsTheItemAndPausesOrPlaysIt() throws Exception {
        String url = domain + "/media/song.mp3";
        // ShadowMediaPlayer plays only data sources it has media info for; this one is given a
        // 600000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The listener does nothing; the test follows the player through isPlaying() instead.
        MusicAudioPlayMgrIjk.getInstance().start(url, new AudioPlayMgrIjk.OnMediaPlayListener() {
            public void onStart(String uri) {
            }

            public void onPrepared(long duration) {
            }

            public void onCompletion(String uri) {
            }

            public void onError(String uri) {
            }
        });
        await(() -> MusicAudioPlayMgrIjk.getInstance().isPlaying());
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        // The entity for the screen to show, titled "晚间故事" and pointing at the same URL as the
        // playing audio.
        FloatViewEntity entity = new FloatViewEntity(3, "晚间故事", "audio", 600, url, "睡前听", null);
        bundle.putSerializable("entity", entity);
        bundle.putSerializable("entities", new ArrayList<>(Arrays.asList(entity)));
        // The route starts AudioPlayingActivity with the bundle, and the test then builds that
        // activity from the recorded Intent.
        cms().routeAudioPlayingAct(main, bundle);
        Intent intent = nextStarted();
        assertEquals(AudioPlayingActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(AudioPlayingActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        assertEquals("晚间故事", text(root, R.id.audio_title));
        // While the audio plays, the button offers to pause; a tap pauses the player and the label
        // switches to play, and a second tap resumes.
        assertEquals("暂停", text(root, R.id.audio_play));
        root.findViewById(R.id.audio_play).performClick();
        assertFalse(MusicAudioPlayMgrIjk.getInstance().isPlaying());
        assertEquals("播放", text(root, R.id.audio_play));
        root.findViewById(R.id.audio_play).performClick();
        assertTrue(MusicAudioPlayMgrIjk.getInstance().isPlaying());
        // The player is a singleton, so it is stopped for the tests that follow.
        MusicAudioPlayMgrIjk.getInstance().stop();
    }

    @Test
    public void searchListsTheHitsInSearchOrderWithTheirComponents() throws Exception {
        DefaultFragmentActivity activity = host(cms().getSearchListFragment(""));
        ((EditText) activity.findViewById(R.id.search_edit)).setText("读书");
        // The search runs on the text put into the edit box just before.
        activity.findViewById(R.id.search_button).performClick();
        // the server's search gives the newest first; the entries by id come in data order
        assertEquals("读书分享视频 社区读书会", titles(activity, R.id.search_recycler, 2));
        RecyclerView recycler = activity.findViewById(R.id.search_recycler);
        // Components arrive after the hits; the first hit's duration of 3725 seconds shows they
        // were filled in.
        await(() -> ((ContentCmsEntry) ((BaseQuickAdapter) recycler.getAdapter()).getItem(0)).getVideoDuration() == 3725);
        assertEquals(View.GONE, activity.findViewById(R.id.search_empty).getVisibility());

        ((EditText) activity.findViewById(R.id.search_edit)).setText("无此内容");
        // A search with no hits clears the earlier hits and shows the empty view.
        activity.findViewById(R.id.search_button).performClick();
        await(() -> activity.findViewById(R.id.search_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, recycler.getAdapter().getItemCount());
    }

    @Test
    public void searchTellsAnEmptyResultAndAFailedRequestOnce() throws Exception {
        List<String> answers = new ArrayList<>();
        int[] tagged = new int[1];
        DataRequest.DataCallbackTag<List<ContentCmsEntry>> callback = new DataRequest.DataCallbackTag<List<ContentCmsEntry>>() {
            // Counts calls to the tagged success callback separately from the plain one.
            public void onSuccess(Object tag, boolean isAppend, List<ContentCmsEntry> data) {
                tagged[0]++;
            }

            public void onSuccess(boolean isAppend, List<ContentCmsEntry> data) {
                // Records each plain answer as "none" for no data, or as the size with the page it
                // was for.
                answers.add(data == null ? "none" : data.size() + " on page " + (isAppend ? "2" : "1"));
            }

            public void onFail(ApiException e) {
                answers.add(e.getMessage());
            }
        };
        CmsSearchManager search = new CmsSearchManager(RuntimeEnvironment.getApplication());
        // No hits for this text: the answer is "none".
        search.searchContentData("无此内容", 1, 20, callback);
        await(() -> answers.size() == 1);
        // a page after the last: hits counted but none on it
        search.searchContentData("读书", 2, 20, callback);
        await(() -> answers.size() == 2);

        // a search that answers while the entries can't be had
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers the search path with one hit, 5101, and every other path with a 500, so the hits
        // arrive but the entries can't be fetched.
        broken.createContext("/", exchange -> {
            boolean hits = exchange.getRequestURI().getPath().endsWith("/search");
            byte[] body = (hits ? "{\"total\": 1, \"data\": [{\"id\": 5101}]}" : "{\"code\": 500, \"message\": \"down\"}").getBytes();
            exchange.sendResponseHeaders(hits ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        broken.start();
        // Switched in a try so that finally restores the real server even if the wait fails.
        System.setProperty("server_domain", "http://127.0.0.1:" + broken.getAddress().getPort());
        try {
            search.searchContentData("读书", 1, 20, callback);
            await(() -> answers.size() == 3);
        } finally {
            System.setProperty("server_domain", domain);
            broken.stop(0);
        }
        // Extra looper time lets any second answer to the third search arrive before the list is
        // checked, so the single failure entry shows it was told once.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("none", "0 on page 2", "网络连接失败"), answers);
        // Across the three searches, the tagged success callback ran twice.
        assertEquals(2, tagged[0]);
    }

    private static void dragUp(View view) {
        // Down at y 600, then move and up at y 100 with the same timestamps: a 500 px upward drag,
        // which the refresh layout takes as a pull to load more.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, 100, action == MotionEvent.ACTION_DOWN ? 600 : 100, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static void deleteRow(DefaultFragmentActivity activity, RecyclerView recycler, int position) {
        // The delete button opens a confirmation dialog; executePendingTransactions attaches it
        // now so it can be found and its confirm button tapped.
        row(recycler, position).findViewById(R.id.my_comments_delete).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        dialog.getView().findViewById(R.id.confirm_sure).performClick();
    }

    @Test
    public void myCommentsPageToTheEndOpenTheirContentAndDelete() throws Exception {
        DefaultFragmentActivity activity = host(cms().routeMyCmsCommentsFragment());
        RecyclerView recycler = activity.findViewById(R.id.my_comments_recycler);
        // The first page holds 10 comments.
        await(() -> recycler.getAdapter().getItemCount() == 10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Newest first: row 0 is the 11th comment, row 1 the 10th, row 2 the 9th.
        assertEquals("第11条评论", text(row(recycler, 0), R.id.my_comments_text));
        assertEquals("党建画廊", text(row(recycler, 0), R.id.my_comments_title));

        View refresh = activity.findViewById(R.id.smart_refresh_layout);
        dragUp(refresh);
        // Loading more adds the one comment on page 2, giving 11.
        await(() -> recycler.getAdapter().getItemCount() == 11);
        Fragment comments = shown(activity);
        // a failed page is asked for again by the next load-more
        RxUrlManager.getInstance().addUrl(UrlConstant.key_cms, "http://127.0.0.1:1/cms");
        dragUp(refresh);
        RxUrlManager.getInstance().addUrl(UrlConstant.key_cms, domain + "/cms");
        // After the failure, page is still 2.
        await(() -> (int) ReflectionHelpers.getField(comments, "page") == 2);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The next drag asks again and reaches page 3.
        dragUp(refresh);
        await(() -> (int) ReflectionHelpers.getField(comments, "page") == 3);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // page 3 was empty: no more pages are asked for
        dragUp(refresh);
        assertEquals(3, (int) ReflectionHelpers.getField(comments, "page"));
        assertEquals(11, recycler.getAdapter().getItemCount());

        // A tap on a comment opens its content, here the party gallery.
        row(recycler, 0).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(PartyBuildingGalleryFragment.class.getName(), nextStarted().getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));

        // Deleting row 1 removes the 10th comment, so the 9th moves up to row 1 and the count
        // drops back to 10.
        deleteRow(activity, recycler, 1);
        await(() -> recycler.getAdapter().getItemCount() == 10);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("第9条评论", text(row(recycler, 1), R.id.my_comments_text));

        // a comment already deleted elsewhere stays listed
        HttpURLConnection elsewhere = (HttpURLConnection) new URL(domain + "/cms/public/users/current/comments/9009").openConnection();
        elsewhere.setRequestMethod("DELETE");
        assertEquals(200, elsewhere.getResponseCode());
        deleteRow(activity, recycler, 1);
        // The server's answer is shown as a toast and the row stays, keeping 10.
        await(() -> "评论不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, recycler.getAdapter().getItemCount());
    }

    @Test
    public void radioPlaysTheProgrammeOnAirAndPausesOrPlaysOnTap() throws Exception {
        for (String live : new String[]{"801", "802"}) {
            // Both radio lives get media info, so whichever channel plays can prepare.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:8080/media/" + live + ".m3u8"), new ShadowMediaPlayer.MediaInfo(600000, 0));
        }
        DefaultFragmentActivity activity = host(cms().routeWeishitingPage());
        // The chat label is set once the radio screen has loaded.
        await(() -> "听友聊天室".equals(text(activity.getWindow().getDecorView(), R.id.radio_chat)));
        ProgramsOnAir onAir = new ProgramsOnAir(activity);
        // Waits for the schedule's four programmes and for playback to start.
        await(() -> onAir.adapter() != null && onAir.adapter().getItemCount() == 4 && AudioPlayMgrIjk.getInstance().isPlaying());
        // the schedule's four programmes cover the day: the one on air now is chosen and plays
        long now = System.currentTimeMillis() / 1000L;
        int airing = -1;
        for (int i = 0; i < 4; i++) {
            ProgramListModel program = onAir.adapter().getItem(i);
            // A programme is selected exactly when now lies between its start and stop times, both
            // ends included.
            assertEquals(program.getStartTime() <= now && now <= program.getStopTime(), program.isSelect());
            // Keeps the index of the selected programme; the getItem calls after the loop expect
            // one to have been found.
            airing = program.isSelect() ? i : airing;
        }
        assertTrue(onAir.adapter().getItem(airing).isPlaying());
        assertEquals("新闻广播", AudioPlayMgrIjk.getInstance().getPlayingChannel().getTitle());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The airing row shows its playing status and the screen's button offers to pause.
        assertEquals("播放中", text(row(onAir.recycler, airing), R.id.text_status));
        assertEquals("暂停", text(activity.getWindow().getDecorView(), R.id.radio_play));

        // A tap on the airing row pauses playback; the row and the button both switch their
        // labels.
        row(onAir.recycler, airing).performClick();
        assertFalse(AudioPlayMgrIjk.getInstance().isPlaying());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("已暂停", text(row(onAir.recycler, airing), R.id.text_status));
        assertEquals("播放", text(activity.getWindow().getDecorView(), R.id.radio_play));
        // The screen's play button resumes.
        activity.findViewById(R.id.radio_play).performClick();
        await(() -> AudioPlayMgrIjk.getInstance().isPlaying());

        // the second channel: its own schedule
        android.view.ViewGroup channels = activity.findViewById(R.id.radio_channels);
        assertEquals("交通广播", ((TextView) channels.getChildAt(1)).getText().toString());
        // The second channel replaces the schedule with its own two programmes and plays that
        // channel.
        channels.getChildAt(1).performClick();
        await(() -> onAir.adapter().getItemCount() == 2 && AudioPlayMgrIjk.getInstance().isPlaying());
        assertEquals("交通广播", AudioPlayMgrIjk.getInstance().getPlayingChannel().getTitle());
        // The player singleton is stopped before the presenter check so it doesn't keep playing
        // into the next test.
        AudioPlayMgrIjk.getInstance().stop();

        // a schedule without programmes still gives the live
        List<List<ProgramListModel>> answers = new ArrayList<>();
        // The presenter is driven directly with a view that records the programme lists it gets.
        ProgramListPresenter presenter = new ProgramListPresenter();
        presenter.attachView(new ProgramListContract.View() {
            public void getProgramListSucceed(List<ProgramListModel> programs) {
                answers.add(programs);
            }

            public void getDataFailed(String error) {
            }
        });
        // Live 801 asked for a schedule with no programmes.
        presenter.getProgramList(801, now, 0);
        await(() -> answers.size() == 1);
        // The answer still holds one entry, carrying the live's stream URL.
        assertEquals(1, answers.get(0).size());
        assertEquals("http://127.0.0.1:8080/media/801.m3u8", answers.get(0).get(0).getUrl());
    }

    @Test
    public void tvChannelTapSelectsItPlaysItAndListsItsProgrammes() throws Exception {
        for (String live : new String[]{"801", "804"}) {
            // The radio's first live and the TV channel's live both get media info.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:8080/media/" + live + ".m3u8"), new ShadowMediaPlayer.MediaInfo(600000, 0));
        }
        DefaultFragmentActivity activity = host(cms().routeWeishitingPage());
        RecyclerView channels = activity.findViewById(R.id.tv_channels);
        // Waits for both TV channels to be laid out and for the radio to be playing.
        await(() -> channels.getAdapter().getItemCount() == 2 && channels.findViewHolderForAdapterPosition(1) != null
                && AudioPlayMgrIjk.getInstance().isPlaying());
        // A tap on the second TV channel lists its programmes from column 53 and plays its live.
        row(channels, 1).performClick();
        assertEquals("百姓故事", titles(activity, R.id.tv_vods, 1));
        await(() -> "公共频道".equals(AudioPlayMgrIjk.getInstance().getPlayingChannel().getTitle()) && AudioPlayMgrIjk.getInstance().isPlaying());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Only the tapped channel's thumbnail is selected.
        assertFalse(row(channels, 0).findViewById(R.id.image_thumbnail).isSelected());
        assertTrue(row(channels, 1).findViewById(R.id.image_thumbnail).isSelected());
        android.view.ViewGroup radios = activity.findViewById(R.id.radio_channels);
        // While the TV channel is chosen, the first radio channel shows the colour #333333.
        assertEquals(Color.parseColor("#333333"), ((TextView) radios.getChildAt(0)).getCurrentTextColor());
        // Choosing a radio channel deselects the TV channel.
        radios.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(row(channels, 1).findViewById(R.id.image_thumbnail).isSelected());
        // The player singleton is stopped for the tests that follow.
        AudioPlayMgrIjk.getInstance().stop();
    }

    /** The radio's programme list. */
    private static class ProgramsOnAir {
        /**
         * The programme list is the first child of frame_content and must exist when the helper is
         * built.
         */
        final RecyclerView recycler;

        ProgramsOnAir(DefaultFragmentActivity activity) {
            // Read once at construction; the test builds the helper only after the radio screen
            // has loaded.
            recycler = (RecyclerView) ((android.view.ViewGroup) activity.findViewById(R.id.frame_content)).getChildAt(0);
        }

        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ProgramListModel, ?> adapter() {
            // Read on each call, since the adapter may be set after construction; await checks it
            // for null first.
            return (BaseQuickAdapter<ProgramListModel, ?>) recycler.getAdapter();
        }
    }

    @Test
    public void galleryOpensByItsTypeAndShowsBlocksWithTheirContentsPublisherAndCounts() throws Exception {
        // the answers' disk cache, as the splash screen sets it up
        RxCacheProvider.getInstance().setCacheDirectory(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "rxcache"))
                .setCacheDiskConverter(new GsonDiskConverter()).setCacheVersion(1).setCacheTime(-1L).build();
        // A bare Activity is enough to start the route.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The route fetches content 5104 first and starts the gallery once it arrives, hence the
        // wait.
        cms().routeContentDetails(activity, 5104);
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals("党建画廊", intent.getStringExtra(DefaultFragmentActivity.KEY_TITLE));
        DefaultFragmentActivity gallery = open(intent);
        View root = gallery.getWindow().getDecorView();
        RecyclerView list = gallery.findViewById(R.id.gallery_list);
        RecyclerView banner = gallery.findViewById(R.id.gallery_banner);
        // Waits for the gallery's two blocks and its one banner.
        await(() -> list.getAdapter().getItemCount() == 2 && banner.getAdapter().getItemCount() == 1);
        assertEquals("身边的党员故事", text(root, R.id.gallery_description));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The second block's publisher id and avatar come from its data.
        PartyGalleryBlocksBean.DataBean second = (PartyGalleryBlocksBean.DataBean) ((BaseQuickAdapter) list.getAdapter()).getItem(1);
        assertEquals(2, second.getPublisher_id());
        assertTrue(second.getPublisher_avatar_url().endsWith("/avatars/2.png"));
        // Each block's info line joins its publisher, views and likes: 120 and 8 for the first
        // block, 45 and 3 for the second.
        assertEquals("行路人 · 浏览 120 · 点赞 8", text(row(list, 0), R.id.block_info));
        assertEquals("行路人 · 浏览 45 · 点赞 3", text(row(list, 1), R.id.block_info));
        // The banner's row hides the info line.
        assertEquals(View.GONE, row(banner, 0).findViewById(R.id.block_info).getVisibility());

        // A tap on the banner requests content 5101 from the server, and the server having
        // recorded headers for that path shows the request arrived.
        row(banner, 0).performClick();
        await(() -> server.lastHeaders("/cms/public/contents/5101") != null);
    }
}
