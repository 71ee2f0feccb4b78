/*
 * Robolectric tests of the CMS detail screens, driven as a user would by clicks, toasts, popups
 * and dialogs. open() builds a minimal entry and routes it through NavigationManager. start()
 * builds whichever activity the resulting intent names, records its controller and waits for the
 * title. await() polls the main looper in short steps, because the screens load over HTTP from a
 * local server whose address is the "server_domain" property. Tests share the opened list and the
 * signed-in account and build name; close() destroys every recorded activity and resets the
 * account and build after each test. The page's JavaScript bridge is called by reflection.
 */
package com.norrenia.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.cms.ui.activity.details.CmsImageTextActivity2;
import com.norrenia.cms.ui.activity.details.detail.CmsDetailActivity;
import com.norrenia.cms.ui.fragment.comment.CommendPageFragment;
import com.norrenia.cms.ui.fragment.web.NewsWebVoteFragment;
import com.norrenia.cms.widget.CmsDetailVideo;
import com.norrenia.core.PermissionsActivity;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.login.ui.LoginActivity;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.videoijkplayer.media.IjkVideoView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * The CMS detail screen as NavigationManager opens it, against the server stand-in's article 3001
 * (column 30, all ad slots, an attachment, comments 9001 and the signed-in user's 9002) and video
 * 3101 (column 31, pre-roll, pause and corner ads).
 */
@RunWith(RobolectricTestRunner.class)
public class CmsDetailTest {
    /**
     * Shared by every test in the class; it holds the articles, comments, ads and media that the
     * screens load.
     */
    private static StandInServer server;
    /**
     * The local origin; image URLs passed to the page bridge are built on it.
     */
    private static String base;
    /**
     * Every controller built by a test is recorded here so that close() can destroy it, even after
     * a failed assertion.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        base = "http://127.0.0.1:" + server.port();
        System.setProperty("server_domain", base);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("server_domain");
    }

    @After
    public void close() {
        // Destroying the activities stops their players and text-to-speech, so they do not outlive
        // the test.
        opened.forEach(ActivityController::destroy);
        AppUserManager.getInstance().setCurrentAccount(null);
        // Restores the default build, since some tests switch builds and build choice changes
        // which screen opens.
        AppBuildManager.getInstance().setBuildApk("chayu");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Tries up to 250 times, each time advancing the main looper 16 ms and sleeping 20 ms of
        // real time for network threads, so about five seconds in all. The final check fails
        // without a message if the condition never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle(16);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle(long ms) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void signIn() {
        // Gson's string parsing is lenient, so unquoted names and single quotes are accepted; the
        // account has token "t" and user id 1.
        AppUserManager.getInstance().setCurrentAccount(new Gson().fromJson("{token: 't', user: {id: 1}}", Account.class));
    }

    /** Opens the content as a list row does and waits for its title. */
    private Activity open(long id, String type) throws InterruptedException {
        // Only the id and type are set, as in a list row; the type decides the screen, with
        // "default" for articles and "video" for videos.
        ContentCmsEntry entry = new Gson().fromJson("{id: " + id + ", type: '" + type + "'}", ContentCmsEntry.class);
        NavigationManager.navigation(RuntimeEnvironment.getApplication(), entry);
        // NavigationManager starts the activity on the application, so the intent is taken from
        // the application's queue.
        return start(nextStarted());
    }

    private Activity start(Intent intent) throws InterruptedException {
        // Only CmsImageTextActivity2 is matched by name. Any other component is built as
        // CmsDetailActivity.
        ActivityController<? extends Activity> controller = intent.getComponent().getClassName().equals(CmsImageTextActivity2.class.getName())
                ? Robolectric.buildActivity(CmsImageTextActivity2.class, intent).setup() : Robolectric.buildActivity(CmsDetailActivity.class, intent).setup();
        opened.add(controller);
        Activity activity = controller.get();
        // A non-empty title means the detail response has arrived and been bound.
        await(() -> text(activity, R.id.TvTitle).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static int icon(Activity activity, int id) {
        // Returns the resource id the drawable was loaded from, so it can be compared with an
        // R.drawable id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static List<String> recommendTitles(Activity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recyclerRecommend);
        List<String> titles = new ArrayList<>();
        // Counts only child views that are laid out, not every adapter item.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(((TextView) recycler.getChildAt(i).findViewById(R.id.collection_title)).getText().toString());
        }
        return titles;
    }

    /** A new row view of the comment list (its clicks reach the screen's callback). */
    private static View comment(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.commentList);
        // Passing null as the convert view makes the adapter build a fresh row from its current
        // data. Tests therefore ask again after each change instead of keeping a row.
        return list.getAdapter().getView(position, null, list);
    }

    private static int comments(Activity activity) {
        return ((ListView) activity.findViewById(R.id.commentList)).getAdapter().getCount();
    }

    private static WebView webView(Activity activity) {
        // The WebView is taken to be the first child of the container.
        return (WebView) ((ViewGroup) activity.findViewById(R.id.webContainer)).getChildAt(0);
    }

    private static Object bridge(Activity activity) {
        // The object the screen registered under the name "AndroidNative". Its class is not
        // visible here, so its methods are called by reflection.
        return shadowOf(webView(activity)).getJavascriptInterface("AndroidNative");
    }

    /**
     * A depth-first search that returns the first TextView whose text is exactly the given text,
     * or null if there is none.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void articleShowsBodyAttachmentsAdsRelatedAndAnotherBatch() throws Exception {
        Activity activity = open(3001, "default");
        assertEquals("明日停电检修", text(activity, R.id.TvTitle));
        // The info line joins source and view count with three tabs.
        assertTrue(text(activity, R.id.TvInfo).startsWith("本台\t\t\t") && text(activity, R.id.TvInfo).endsWith("\t\t\t321次浏览"));
        assertTrue(text(activity, R.id.tvGuide).contains("本周六全市部分线路停电检修"));
        // The body is loaded with loadDataWithBaseURL, and the generated page must wire its images
        // to the imagePreview bridge call.
        String page = shadowOf(webView(activity)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<p>请提前做好准备。</p>") && page.contains("AndroidNative.imagePreview"));
        LinearLayout files = activity.findViewById(R.id.linear_attachment_container);
        assertEquals("检修范围.pdf(点击下载)", ((TextView) files.getChildAt(0)).getText().toString());
        for (int ad : new int[]{R.id.imgAdTop, R.id.imgAdCenter, R.id.imgAdBtm}) {
            assertEquals(View.VISIBLE, visibility(activity, ad));
        }
        activity.findViewById(R.id.imgAdTop).performClick();
        Intent adPage = nextStarted();
        assertEquals(NewsWebVoteFragment.class.getName(), adPage.getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));
        // The ad's link is used exactly as the server sends it, with its own port, not rewritten
        // to the base address.
        assertEquals("http://127.0.0.1:8080/m/ad71", adPage.getBundleExtra(DefaultFragmentActivity.KEY_ARGS).getString("BaseAndroidWebFragment_web_url"));
        activity.findViewById(R.id.imgAdBtm).performClick();
        // Clicking the bottom ad starts nothing.
        assertNull(nextStarted());

        // The related list loads after the detail, so this waits for its two rows.
        await(() -> recommendTitles(activity).size() == 2);
        assertEquals("[图书馆开放时间调整, 献血活动]", recommendTitles(activity).toString());
        activity.findViewById(R.id.tvRecommendOther).performClick();
        // Asking for another batch replaces the rows with a new set from the server.
        await(() -> recommendTitles(activity).contains("旧公告"));
        assertEquals("[旧公告, 图书馆开放时间调整]", recommendTitles(activity).toString());
        ((RecyclerView) activity.findViewById(R.id.recyclerRecommend)).getChildAt(0).performClick();
        // A related row opens its own content, passing id 3004 under CMS_DETAIL_ID.
        assertEquals(3004, nextStarted().getLongExtra(CmsDetailActivity.CMS_DETAIL_ID, 0));
    }

    @Test
    public void otherBuildsOpenTheirArticleScreenAndLuzhouHasNoReadAloud() throws Exception {
        // The "baview" build sends articles to CmsImageTextActivity2.
        AppBuildManager.getInstance().setBuildApk("baview");
        Activity other = open(3002, "default");
        assertEquals(CmsImageTextActivity2.class, other.getClass());
        assertEquals("图书馆开放时间调整", text(other, R.id.TvTitle));

        AppBuildManager.getInstance().setBuildApk("luzhou");
        TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
        Activity luzhou = open(3002, "default");
        assertEquals(View.VISIBLE, visibility(luzhou, R.id.luzhouCenterImg));
        // The "luzhou" build creates no TextToSpeech, so the last instance is the one from before.
        assertEquals(before, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void commentsLoadOpenTheirPagePraiseAndDeleteOwn() throws Exception {
        // Signed in before opening, so that the user's own comment shows its delete button.
        signIn();
        Activity activity = open(3001, "default");
        await(() -> comments(activity) == 2);
        assertEquals("2", text(activity, R.id.comment_numbertxt));
        assertEquals(View.GONE, visibility(activity, R.id.commentEmptyImg));
        View first = comment(activity, 0);
        assertEquals("我家也在范围内", ((TextView) first.findViewById(R.id.commend_text)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.commend_delete).getVisibility());
        assertEquals(View.GONE, comment(activity, 1).findViewById(R.id.commend_delete).getVisibility());

        // Praise toggles: the first click adds one with a success toast, the second removes it
        // with a cancel toast.
        comment(activity, 1).findViewById(R.id.commend_praise).performClick();
        await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> "2".equals(((TextView) comment(activity, 1).findViewById(R.id.commend_praise)).getText().toString()));
        comment(activity, 1).findViewById(R.id.commend_praise).performClick();
        await(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> "1".equals(((TextView) comment(activity, 1).findViewById(R.id.commend_praise)).getText().toString()));

        comment(activity, 1).performClick();
        // A comment row opens its page for a result, so its intent is on the activity's result
        // queue.
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CommendPageFragment.class.getName(), page.getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));
        ActivityController<DefaultFragmentActivity> pageController = Robolectric.buildActivity(DefaultFragmentActivity.class, page).setup();
        opened.add(pageController);
        DefaultFragmentActivity commendPage = pageController.get();
        ListView replies = commendPage.findViewById(R.id.commend_page_replies);
        await(() -> replies.getAdapter().getCount() == 1);
        assertEquals("提前通知很及时", text(commendPage, R.id.commend_page_text));
        commendPage.findViewById(R.id.commend_page_praise).performClick();
        await(() -> "2".equals(text(commendPage, R.id.commend_page_praise)));
        Intent result = shadowOf(commendPage).getResultIntent();
        assertTrue(result.getBooleanExtra("isChange", false));
        // Feeding the page's result back with isChange set makes the list refresh and show the
        // praise given on the page.
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, result);
        await(() -> "2".equals(((TextView) comment(activity, 1).findViewById(R.id.commend_praise)).getText().toString()));

        comment(activity, 0).findViewById(R.id.commend_delete).performClick();
        // Deleting the user's own comment removes its row and lowers the count badge from 2 to 1.
        await(() -> comments(activity) == 1);
        assertEquals("1", text(activity, R.id.comment_numbertxt));
    }

    @Test
    public void writingACommentNeedsSignInThenSendsItAndCountsUpdate() throws Exception {
        Activity activity = open(3003, "default");
        // Article 3003 has no comments, so the count badge is hidden.
        assertEquals(View.GONE, visibility(activity, R.id.comment_numbertxt));
        activity.findViewById(R.id.tvComment).performClick();
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        input.getContentView().findViewById(R.id.commend_send).performClick();
        // An empty comment is rejected with a toast before any sign-in check.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) input.getContentView().findViewById(R.id.commend_edit)).setText("献血光荣");
        input.getContentView().findViewById(R.id.commend_send).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Without a sign-in the login screen opens but the input popup stays open, so the typed
        // text survives.
        assertTrue(input.isShowing());

        signIn();
        input.getContentView().findViewById(R.id.commend_send).performClick();
        // After sign-in, sending closes the popup, and the comment appears in the list with a
        // pending-review toast.
        assertFalse(input.isShowing());
        await(() -> comments(activity) == 1);
        assertEquals("评论已提交，审核通过后显示", ShadowToast.getTextOfLatestToast());
        assertEquals("献血光荣", ((TextView) comment(activity, 0).findViewById(R.id.commend_text)).getText().toString());
        assertEquals("1", text(activity, R.id.comment_numbertxt));
    }

    @Test
    public void collectAndLikeToggleWithTheirIconsAndBadge() throws Exception {
        Activity activity = open(3001, "default");
        assertEquals("99", text(activity, R.id.prise_numbertxt));
        activity.findViewById(R.id.imgFavorite).performClick();
        // Collecting needs a sign-in as well.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn();
        activity.findViewById(R.id.imgFavorite).performClick();
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.cvidoe_favirty_sel, icon(activity, R.id.imgFavorite));
        // the user's favourites list (after its two) holds it
        RecyclerView favourites = Robolectric.buildActivity(DefaultFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), DefaultFragmentActivity.class)
                .putExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME, RouteCenter.cmsRouter().routeCollectionListFragment().getClass().getName())).setup().get().findViewById(R.id.recycler_recommend);
        // The favourites list is built through the CMS router's fragment. The server already holds
        // two favourites, so the new one is the third item, at index 2.
        await(() -> favourites.getAdapter().getItemCount() == 3);
        assertEquals(3001, ((BaseQuickAdapter<ContentCmsEntry, ?>) favourites.getAdapter()).getItem(2).getId());
        Activity again = open(3001, "default");
        // A fresh screen reads the collected state from the server.
        await(() -> icon(again, R.id.imgFavorite) == R.drawable.cvidoe_favirty_sel);
        again.findViewById(R.id.imgFavorite).performClick();
        await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.icon_cms_detail_favorite, icon(again, R.id.imgFavorite));

        again.findViewById(R.id.imgPrise).performClick();
        await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The like count is capped in display: 99 plus this like is 100, which shows as "99+", and
        // unliking shows "99" again.
        assertEquals("99+", text(again, R.id.prise_numbertxt));
        assertEquals(R.drawable.nc_commend_praise_select, icon(again, R.id.imgPrise));
        again.findViewById(R.id.imgPrise).performClick();
        await(() -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("99", text(again, R.id.prise_numbertxt));
        assertEquals(R.drawable.icon_cms_detail_prise, icon(again, R.id.imgPrise));
    }

    @Test
    public void moreReportsAndShareOffersThePlatforms() throws Exception {
        Activity activity = open(3001, "default");
        activity.findViewById(R.id.TopMore).performClick();
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Delete is hidden in the more menu because the content is not the user's.
        assertEquals(View.GONE, more.findViewById(R.id.text_delete).getVisibility());
        more.findViewById(R.id.text_report).performClick();
        String report = nextStarted().getBundleExtra(DefaultFragmentActivity.KEY_ARGS).getString("BaseAndroidWebFragment_web_url");
        assertTrue(report, report.contains("/m/report?type=cms_content&id=3001"));

        activity.findViewById(R.id.imgShare).performClick();
        View share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The other platforms row is hidden; the WeChat button answers only with a toast.
        assertEquals(View.GONE, share.findViewById(R.id.share_others_ll).getVisibility());
        share.findViewById(R.id.share_wx).performClick();
        assertEquals("微信好友分享在此不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readAloudReadsThePageTextPausesAndResumes() throws Exception {
        // Makes Chinese available so that text-to-speech can initialise.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        Activity failing = open(3002, "default");
        TextToSpeech failed = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Init is driven by hand. On ERROR the listen button stays hidden and no new engine is
        // created.
        shadowOf(failed).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals(View.GONE, visibility(failing, R.id.TopListener));
        assertEquals(failed, ShadowTextToSpeech.getLastTextToSpeechInstance());

        Activity activity = open(3001, "default");
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(View.VISIBLE, visibility(activity, R.id.TopListener));
        activity.findViewById(R.id.TopListener).performClick();
        // Clicking listen asks the page for its text through a javascript: URL; the text comes
        // back through the bridge's getWebInnerText.
        assertEquals("javascript:window.AndroidNative.getWebInnerText(document.body.innerText)", shadowOf(webView(activity)).getLastLoadedUrl());

        Object bridge = bridge(activity);
        // Two paragraphs separated by a blank line are spoken as two items; the blank line is
        // dropped.
        bridge.getClass().getMethod("getWebInnerText", String.class).invoke(bridge, "第一段\n\n第二段");
        assertEquals("[第一段, 第二段]", tts.getSpokenTextList().toString());
        activity.findViewById(R.id.TopListener).performClick();
        // A second click stops speech; the third clicks speak again.
        assertTrue(tts.isStopped());
        tts.clearLastSpokenText();
        activity.findViewById(R.id.TopListener).performClick();
        assertNotNull(tts.getLastSpokenText());
    }

    @Test
    public void pageImagesOpenTheViewerWhoseButtonSavesTheImage() throws Exception {
        Activity activity = open(3001, "default");
        Object bridge = bridge(activity);
        // Two URLs with the second as current, so the viewer opens at index 1 and its counter
        // reads "2/2". The bridge expects the JSON after a "data=" prefix.
        String urls = "{\"urls\": [\"" + base + "/pictures/a.png?w=200\", \"" + base + "/pictures/b.png\"], \"current\": \"" + base + "/pictures/b.png\"}";
        bridge.getClass().getMethod("imagePreview", String.class).invoke(bridge, "data=" + urls);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        View frame = viewer.findViewById(android.R.id.content);
        ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) frame).getChildAt(0)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) ((ViewGroup) ((ViewGroup) frame).getChildAt(0)).getChildAt(1)).getText().toString());

        View download = viewer.findViewById(R.id.download_img);
        download.performClick();
        // Without storage permission, saving first opens PermissionsActivity for a result.
        assertEquals(PermissionsActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File saved = new File(Environment.getExternalStorageDirectory(), "download/b.png");
        // Deleted first, so that a non-zero length proves that this click wrote the file.
        saved.delete();
        download.performClick();
        await(() -> saved.length() > 0 && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片保存到"));
        // an image that can't be had is not saved
        bridge.getClass().getMethod("imagePreview", String.class).invoke(bridge, "data={\"urls\": [\"" + base + "/none/d.png\"], \"current\": \"" + base + "/none/d.png\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.download_img).performClick();
        // A URL the server does not serve ends in the failure toast.
        await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));

        bridge.getClass().getMethod("openImage", String.class, int.class).invoke(bridge, base + "/pictures/c.png", 0);
        // openImage shows a new viewer dialog, not the earlier one.
        assertTrue(ShadowDialog.getLatestDialog() != viewer && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void videoPlaysPreRollWithSkipCountdownThenContentWithPauseAndCornerAds() throws Exception {
        Activity activity = open(3101, "video");
        assertEquals(View.VISIBLE, visibility(activity, R.id.cmsDetailSmallVideoFl));
        assertEquals(View.GONE, visibility(activity, R.id.TopListener));
        assertEquals(View.VISIBLE, visibility(activity, R.id.LlAdSubscript));
        assertEquals(View.GONE, visibility(activity, R.id.LlAdPause));
        // Before play, the duration shows the 5-second pre-roll, and the close button counts down
        // from 2.
        assertEquals("00:00/00:05", text(activity, R.id.textCurrentDuration));
        assertEquals("2 关闭广告", text(activity, R.id.closeAd));
        IjkVideoView video = activity.findViewById(R.id.ijkVideo);
        ShadowVideoView player = shadowOf(video);

        activity.findViewById(R.id.imageVideoPlay).performClick();
        // Playing starts the pre-roll ad, whose URL is used as the server sends it.
        assertEquals("http://127.0.0.1:8080/media/ad83.mp4", player.getVideoURIString());
        activity.findViewById(R.id.closeAd).performClick();
        // Closing before the countdown ends does nothing.
        assertEquals(View.VISIBLE, visibility(activity, R.id.closeAd));
        // the ad still prepares at the first tick: the countdown waits for it
        video.pause();
        // While the ad is paused at the first tick, the count stays at 2.
        idle(1000);
        assertEquals("2 关闭广告", text(activity, R.id.closeAd));
        video.start();
        idle(1000);
        assertEquals("1 关闭广告", text(activity, R.id.closeAd));
        // a pause and a play keep one tick a second
        activity.findViewById(R.id.imageVideoPlay).performClick();
        activity.findViewById(R.id.imageVideoPlay).performClick();
        // 1100 ms rather than 1000 ms, since the count must still reach 0 one second after the
        // resume.
        idle(1100);
        assertEquals("0 关闭广告", text(activity, R.id.closeAd));
        idle(1000);
        assertEquals("关闭广告", text(activity, R.id.closeAd));
        activity.findViewById(R.id.closeAd).performClick();
        assertEquals(View.GONE, visibility(activity, R.id.closeAd));
        // Once the count is done, closing the ad plays the content video 501.
        assertTrue(player.getVideoURIString().endsWith("/media/501.mp4"));

        player.setDuration(120000);
        // The shadow player does not prepare by itself, so the duration is set and onPrepared is
        // called by hand; 120000 ms shows as 02:00.
        player.getOnPreparedListener().onPrepared(null);
        idle(600);
        assertEquals("00:00/02:00", text(activity, R.id.textCurrentDuration));
        SeekBar seek = activity.findViewById(R.id.seekVideoProgress);
        seek.setProgress(40);
        ((CmsDetailVideo) activity.findViewById(R.id.cmsDetailVideo)).onStopTrackingTouch(seek);
        idle(600);
        // Progress 40 of the seek bar is 40% of 120 s, which is 48 s, so the display reads 00:48.
        assertEquals("00:48/02:00", text(activity, R.id.textCurrentDuration));

        activity.findViewById(R.id.imgAdPauseClose).performClick();
        activity.findViewById(R.id.imageVideoPlay).performClick();
        // Pausing shows the pause ad again, even after it was closed earlier.
        assertEquals(View.VISIBLE, visibility(activity, R.id.LlAdPause));
        AudioManager audio = (AudioManager) activity.getSystemService(AudioManager.class);
        activity.findViewById(R.id.imgSound).performClick();
        // The sound button toggles the mute state of STREAM_MUSIC.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        activity.findViewById(R.id.imgSound).performClick();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void videoGoesFullScreenAndItsErrorDialogRetries() throws Exception {
        CmsDetailActivity activity = (CmsDetailActivity) open(3101, "video");
        activity.findViewById(R.id.imgVideoFull).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Robolectric does not rotate when an orientation is requested, so the landscape change is
        // delivered by hand.
        activity.onConfigurationChanged(landscape);
        idle(50);
        ViewGroup big = activity.findViewById(R.id.cmsDetailBigVideoFl);
        assertEquals(View.VISIBLE, big.getVisibility());
        // In full screen the video view is moved into the big container.
        assertEquals(activity.findViewById(R.id.cmsDetailVideo), big.getChildAt(0));
        assertEquals(R.drawable.cms_detail_video_exit_full, icon(activity, R.id.imgVideoFull));

        // the head ad fails: the reload plays the content with the ad closed
        ShadowVideoView player = shadowOf((IjkVideoView) activity.findViewById(R.id.ijkVideo));
        activity.findViewById(R.id.imageVideoPlay).performClick();
        // Returning true shows the error is handled, and a dialog appears; confirming retries with
        // the ad closed and plays the content.
        assertTrue(player.getOnErrorListener().onError(null, 1, 0));
        Dialog error = ShadowDialog.getLatestDialog();
        withText(error.getWindow().getDecorView(), "确定").performClick();
        assertFalse(error.isShowing());
        assertTrue(player.getVideoURIString().endsWith("/media/501.mp4"));
        assertEquals(View.GONE, visibility(activity, R.id.closeAd));
    }

    @Test
    public void linkOpensItsWebPageWhoseIconShares() throws Exception {
        ContentCmsEntry link = new Gson().fromJson("{id: 1104, type: 'link', title: '天气预报', url: '" + base + "/m/weather'}", ContentCmsEntry.class);
        // A link entry is routed from an Activity context, and its URL opens in the web fragment.
        NavigationManager.navigation(Robolectric.buildActivity(Activity.class).setup().get(), link);
        Intent intent = nextStarted();
        assertEquals(NewsWebVoteFragment.class.getName(), intent.getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));
        ActivityController<DefaultFragmentActivity> controller = Robolectric.buildActivity(DefaultFragmentActivity.class, intent).setup();
        opened.add(controller);
        // The top bar's right icon opens the share popup, whose QQ button answers only with a
        // toast.
        controller.get().findViewById(com.norrenia.core.R.id.top_bar_right_icon).performClick();
        View share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        share.findViewById(R.id.share_qq).performClick();
        assertEquals("QQ好友分享在此不可用", ShadowToast.getTextOfLatestToast());
    }
}
