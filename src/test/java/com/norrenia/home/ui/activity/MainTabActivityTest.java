/*
 * Robolectric tests for MainTabActivity that run it against a local HTTP server whose address is
 * injected through the "server_domain" system property. The tests cover back-press handling, the
 * upload-progress bar fed by broadcasts, the ad flow across splash, welcome and main screens, the
 * update check, the open-app report, the inner audio player and the floating radio window, tab
 * switching, and app links. Every activity opened through open() is kept in a list and torn down
 * after each test. Much of the work happens on background threads, so helpers poll with real
 * sleeps while idling the main looper. Shared singletons such as PictureManager, AppUserManager
 * and AudioPlayMgrIjk are set or cleared by the tests that depend on them.
 */
package com.norrenia.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ds.fragmentbackhandler.FragmentBackHandler;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.base.fragment.BaseAndroidWebFragment;
import com.google.gson.Gson;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.model.FloatViewEntity;
import com.norrenia.core.utils.audioplayer.AudioPlayMgrIjk;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.core.rx.RxBus;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.core.utils.PictureManager;
import com.norrenia.home.R;
import com.norrenia.home.ui.activity.splash.SplashActivity;
import com.norrenia.home.ui.activity.splash.WelcomeAct;
import com.norrenia.cms.ui.activity.details.detail.CmsDetailActivity;
import com.norrenia.modulecommon.home.IHomeService;
import com.norrenia.modulehub.ModuleContext;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
    /**
     * One server for the whole class; port 0 lets the OS pick a free port, which is then written
     * into the domain property before any activity starts.
     */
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

    /**
     * Controllers of every activity a test created, so closeScreens can destroy all of them,
     * including ones a test no longer references.
     */
    private final List<ActivityController<MainTabActivity>> opened = new ArrayList<>();

    private MainTabActivity open() {
        // Marks the first-run notice as already handled before creation, so the activity starts
        // past it.
        RuntimeEnvironment.getApplication().getSharedPreferences("notice", 0).edit().putBoolean("isFirst", false).commit();
        opened.add(Robolectric.buildActivity(MainTabActivity.class).setup());
        return opened.get(opened.size() - 1).get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<MainTabActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Advances Robolectric's main looper clock by the given time and runs the tasks that become
     * due; it does not wait in real time.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Null means the upload bar has not been inflated yet.
     */
    private static String uploadText(MainTabActivity activity) {
        TextView text = activity.findViewById(R.id.upload_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void backLeavesOnlyOnASecondPressWithinFiveSeconds() {
        MainTabActivity activity = open();
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Moving the clock five seconds makes the first press expire, so the next press only shows
        // the toast again and a third, immediate press finishes the activity.
        idle(5000);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesFirstToAFragmentThatHandlesItThenLandscapeTurnsToPortrait() {
        MainTabActivity activity = open();
        // A child fragment whose handler returns true consumes the back press, so no exit toast
        // appears.
        BackFragment backFragment = new BackFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.main_tab_container, backFragment).commitNow();
        activity.onBackPressed();
        assertNull(ShadowToast.getLatestToast());
        activity.getSupportFragmentManager().beginTransaction().remove(backFragment).commitNow();
        // With no handling fragment and a landscape configuration, back requests portrait
        // orientation instead of starting the exit sequence.
        activity.getResources().getConfiguration().orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Public with a no-argument constructor so the fragment manager can instantiate it; it borrows
     * the upload bar layout only to have a view.
     */
    public static class BackFragment extends Fragment implements FragmentBackHandler {
        public BackFragment() {
            super(R.layout.upload_progress_bar);
        }

        @Override
        public boolean onBackPressed() {
            return true;
        }
    }

    /**
     * Sends the same broadcast the uploader sends, then runs due main-looper tasks so the receiver
     * handles it.
     */
    private static void progress(MainTabActivity activity, int progress, String msg) {
        activity.sendBroadcast(new Intent("com.ds.app.util.IntentConstants_UPFILE_PROGRESS_MSG").putExtra("progress", progress).putExtra("errmsg", msg));
        idle(0);
    }

    @Test
    public void uploadProgressShowsPercentagesAndEachResult() {
        MainTabActivity activity = open();
        progress(activity, 40, null);
        // The bar is shown only after a short delay, so the text is still absent right after the
        // broadcast and appears once 100 ms pass.
        assertNull(uploadText(activity));
        idle(100);
        assertEquals("上传中 40%", uploadText(activity));

        // 100 marks success; the success text needs up to a further second on the looper clock.
        progress(activity, 100, null);
        idle(1000);
        assertTrue(PictureManager.getInstance().isUploadOk());
        assertEquals("发布成功", uploadText(activity));

        // A progress of 0 with a message is a failure that shows both a toast and a failure text.
        progress(activity, 0, "too big");
        assertEquals("发送失败: too big", ShadowToast.getTextOfLatestToast());
        assertEquals("发布失败: too big", uploadText(activity));

        ShadowToast.reset();
        // -2 also fails and clears the upload-ok flag, but unlike 0 it shows no toast; the reset
        // makes that absence observable.
        progress(activity, -2, "cancelled");
        assertNull(ShadowToast.getLatestToast());
        assertFalse(PictureManager.getInstance().isUploadOk());
        assertEquals("发布失败: cancelled", uploadText(activity));
    }

    /**
     * Polls about two seconds (100 rounds of 20 ms) because the start may come from a background
     * network callback. Every non-matching intent taken from the queue is dropped, and null is
     * returned on timeout.
     */
    private static Intent started(String className) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(className)) {
                return next;
            }
            idle(0);
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void servedAdsOpenWelcomeOnTheNextStartThenThePendingLinkAndThePopUp() throws Exception {
        // Clearing the stored ad means the wait below can only end once the newly opened activity
        // has fetched ads from the server.
        PictureManager.getInstance().setPopAdsware(null);
        open();
        for (int i = 0; i < 100 && PictureManager.getInstance().getPopAdsware() == null; i++) {
            Thread.sleep(20);
        }
        // On this start, splash sees the stored ad and launches WelcomeAct; tapping the welcome
        // content then continues to MainTabActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class, started(WelcomeAct.class.getName())).setup().get();
        ((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertNotNull(started(MainTabActivity.class.getName()));

        MainTabActivity activity = open();
        // The second main screen first opens the pending ad link, then shows the pop-up ad once
        // attached to a window.
        Intent link = started(DefaultFragmentActivity.class.getName());
        assertEquals("http://127.0.0.1:8080/m/ad91", link.getBundleExtra(DefaultFragmentActivity.KEY_ARGS).getString(BaseAndroidWebFragment.KEY_WEB_URL));
        activity.onAttachedToWindow();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping the pop-up image dismisses it, opens its link and reports a click for ad 92,
        // which the server sees asynchronously.
        popup.getContentView().findViewById(R.id.adware_img).performClick();
        assertFalse(popup.isShowing());
        link = started(DefaultFragmentActivity.class.getName());
        assertEquals("http://127.0.0.1:8080/m/ad92", link.getBundleExtra(DefaultFragmentActivity.KEY_ARGS).getString(BaseAndroidWebFragment.KEY_WEB_URL));
        for (int i = 0; i < 100 && server.lastHeaders("/public/ads/92/clicks") == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(server.lastHeaders("/public/ads/92/clicks"));

        activity.showAdware();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The pop-up closes by itself within eight seconds of looper time.
        idle(8000);
        assertFalse(popup.isShowing());
    }

    @Test
    public void updateCheckOffersTheServersNewerVersion() throws Exception {
        open();
        // The version check answers on a background thread; up to 100 rounds of 20 ms are allowed
        // for the dialog to appear.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            idle(0);
            Thread.sleep(20);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(shadowOf(dialog).getTitle().toString().startsWith("发现新版本"));
    }

    @Test
    public void openAppTaskIsReportedOnceForTheSignedInUserAlsoAfterLogin() throws Exception {
        // The user is signed out at creation, so the only report can come from the login events
        // that follow.
        AppUserManager.getInstance().setCurrentAccount(null);
        open();
        AppUserManager.getInstance().setCurrentAccount(new Gson().fromJson("{\"token\":\"t-open\",\"user\":{\"id\":5}}", Account.class));
        // Two identical login events must still lead to one report; the extra 200 ms sleep gives a
        // duplicate request time to arrive before counting.
        RxBus.getInstance().post(new Intent("com.ds.app.util.IntentConstants_LOGIN_OK_ACTION"));
        RxBus.getInstance().post(new Intent("com.ds.app.util.IntentConstants_LOGIN_OK_ACTION"));
        for (int i = 0; i < 100 && server.openAppTimes("t-open") == 0; i++) {
            idle(0);
            Thread.sleep(20);
        }
        Thread.sleep(200);
        assertEquals(1, server.openAppTimes("t-open"));
        // Signs out again so the account does not leak into other tests.
        AppUserManager.getInstance().setCurrentAccount(null);
    }

    @Test
    public void innerAudioPlayerPlaysTheChosenItemAndTellsWhenItIsMissing() {
        MainTabActivity activity = open();
        IHomeService home = ModuleContext.getInstance().getServiceInstanceByType(IHomeService.class);
        // The list holds two items, and audioId selects the item with id 2 among them.
        ArrayList<FloatViewEntity> entities = new ArrayList<>(Arrays.asList(
                new FloatViewEntity(1, "早间新闻", "audio", 65, "http://127.0.0.1/1.mp3", "desc", null),
                new FloatViewEntity(2, "午间新闻", "audio", 125, "http://127.0.0.1/2.mp3", "desc", null)));
        // Registering media info lets the shadow player prepare this URL; the 125000 ms duration
        // is shown as 02:05 (125 s is 2 min 5 s).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/2.mp3"), new ShadowMediaPlayer.MediaInfo(125000, 0));
        home.showInnerRadioView(new Intent().putExtra("entities", entities).putExtra("audioId", 2L));
        TextView title = activity.findViewById(R.id.float_audio_title);
        assertEquals("午间新闻", title.getText().toString());
        assertEquals("00:00/02:05", ((TextView) activity.findViewById(R.id.float_audio_time)).getText().toString());
        assertEquals(2, home.getAudioPlayingId());
        assertTrue(home.isMainTabLive());
        idle(0);
        // While the inner player is showing, pausing and resuming does not add the floating radio
        // window.
        opened.get(0).pause().resume();
        assertNull(radioWindow());

        // Id 9 matches no entity in the list, so playback fails with a toast.
        home.showInnerRadioView(new Intent().putExtra("entities", entities).putExtra("audioId", 9L));
        assertEquals("播放失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingLeavesNoReceiverAlsoBeforeTheNoticeIsAgreed() {
        // With the notice not yet agreed, this first activity is destroyed straight away; a normal
        // open and close follows, and afterwards no receiver for the radio message may remain
        // registered.
        RuntimeEnvironment.getApplication().getSharedPreferences("notice", 0).edit().putBoolean("isFirst", true).commit();
        Robolectric.buildActivity(MainTabActivity.class).setup().pause().stop().destroy();
        open();
        opened.remove(0).pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("com.norrenia.core.common.radio.msg")));
    }

    @Test
    public void tabsShowHomeLiveRadioAndMineOnTap() {
        MainTabActivity activity = open();
        ViewGroup tabs = activity.findViewById(R.id.app_main_bot_nav);
        // Indexed by tab position: 0 home, 1 live, 2 radio, 3 mine.
        String[] shown = {"ImportNewsFragment", "MainLiveShopFragment", "WeishitingBaseFragment", "MineFragment"};
        // Ends on tab 0 so returning to the already loaded home tab is checked too; each step must
        // leave exactly one visible fragment in the container.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabs.getChildAt(i).performClick();
            activity.getSupportFragmentManager().executePendingTransactions();
            List<String> visible = new ArrayList<>();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment.getId() == R.id.main_tab_container && !fragment.isHidden()) {
                    visible.add(fragment.getClass().getSimpleName());
                }
            }
            assertEquals(Arrays.asList(shown[i]), visible);
        }
    }

    /**
     * Lists every view added to the window manager, which includes floating windows outside the
     * activity hierarchy.
     */
    private static List<View> windows() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private static View radioWindow() {
        for (View view : windows()) {
            if (view.findViewById(R.id.text_radio_name) != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void radioWindowShowsThePlayingChannelAndItsClickReturnsToTheRadioTab() {
        // Preferences are written after building but before setup, since they are only read when
        // the activity is created.
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class);
        RuntimeEnvironment.getApplication().getSharedPreferences("notice", 0).edit().putBoolean("isFirst", false).commit();
        opened.add(controller.setup());
        ContentCmsInfoEntry channel = new ContentCmsInfoEntry();
        channel.setTitle("交通广播");
        channel.setSummary("FM 91.8");
        // The channel's title and summary are what the floating window shows.
        AudioPlayMgrIjk.getInstance().setPlayingChannel(channel);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/radio.m3u8"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioPlayMgrIjk.getInstance().start("http://127.0.0.1/radio.m3u8", new AudioPlayMgrIjk.OnMediaPlayListener() {
            public void onStart(String uri) {
            }

            public void onPrepared(long duration) {
            }

            public void onCompletion(String uri) {
            }

            public void onError(String uri) {
            }
        });
        // The window is not shown while the activity stays in the foreground; it appears on the
        // resume after a pause.
        idle(0);
        assertNull(radioWindow());
        controller.pause().resume();
        View window = radioWindow();
        assertEquals("交通广播", ((TextView) window.findViewById(R.id.text_radio_name)).getText().toString());
        assertEquals("FM 91.8", ((TextView) window.findViewById(R.id.text_radio_fm)).getText().toString());

        // Clicking the window starts MainTabActivity again; delivering that intent through
        // newIntent switches the existing activity to the radio tab.
        window.findViewById(R.id.radio_container).performClick();
        Intent back = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), back.getComponent().getClassName());
        controller.newIntent(back);
        controller.get().getSupportFragmentManager().executePendingTransactions();
        List<String> visible = new ArrayList<>();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_tab_container && !fragment.isHidden()) {
                visible.add(fragment.getClass().getSimpleName());
            }
        }
        assertEquals(Arrays.asList("WeishitingBaseFragment"), visible);

        window.findViewById(R.id.image_close).performClick();
        assertNull(radioWindow());
        AudioPlayMgrIjk.getInstance().stop();

        // After the channel stops, the inner audio item becomes what the floating window shows on
        // the next resume.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/2.mp3"), new ShadowMediaPlayer.MediaInfo(125000, 0));
        ModuleContext.getInstance().getServiceInstanceByType(IHomeService.class).showInnerRadioView(new Intent().putExtra("audioId", 2L)
                .putExtra("entities", new ArrayList<>(Arrays.asList(new FloatViewEntity(2, "午间新闻", "audio", 125, "http://127.0.0.1/2.mp3", "desc", null)))));
        idle(0);
        controller.pause().resume();
        assertEquals("午间新闻", ((TextView) radioWindow().findViewById(R.id.text_radio_name)).getText().toString());
    }

    @Test
    public void appLinkOpensItsContentAndABadIdIsSkipped() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("news://content?id=3001"));
        assertEquals(MainTabActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        RuntimeEnvironment.getApplication().getSharedPreferences("notice", 0).edit().putBoolean("isFirst", false).commit();
        opened.add(Robolectric.buildActivity(MainTabActivity.class, link).setup());
        assertNotNull(started(CmsDetailActivity.class.getName()));
        // A new link delivered to the running activity opens the detail screen with the id from
        // its query, here 3002.
        opened.get(0).newIntent(new Intent(link).setData(android.net.Uri.parse("news://content?id=3002")));
        assertEquals(3002L, started(CmsDetailActivity.class.getName()).getLongExtra(CmsDetailActivity.CMS_DETAIL_ID, 0));
        // setData changes link itself; a non-numeric id starts no detail screen, which started()
        // reports as null after its full polling time.
        opened.add(Robolectric.buildActivity(MainTabActivity.class, link.setData(android.net.Uri.parse("news://content?id=abc"))).setup());
        assertNull(started(CmsDetailActivity.class.getName()));
    }
}
