/*
 * Robolectric tests of the user-centre service reached through RouteCenter. They cover the mine
 * page signed in and out, its entries, fans and a person's home page, levels, the wallet, web
 * pages, the black list and the daily sign-in pop-up. A local server started once per class on a
 * free port supplies every answer, and its address goes into "server_domain". Most tests start a
 * screen through the service from a bare host activity and then open it with openNext, because
 * Robolectric only records started intents and does not launch them. signIn sets or clears the
 * shared account, and each test that depends on sign-in state calls it first. await polls the main
 * looper until an asynchronous result arrives.
 */
package com.norrenia.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norrenia.cms.ui.fragment.browse.CmsBrowseFragment;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.rx.RxBus;
import com.norrenia.home.ui.activity.MainTabActivity;
import com.norrenia.home.ui.activity.splash.SplashActivity;
import com.norrenia.login.ui.LoginActivity;
import com.norrenia.lzcms.liveroom.ui.fragment.InvitationFragment;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.liveroom.model.Level;
import com.norrenia.modulecommon.procamera.model.SendBlackNum;
import com.norrenia.modulecommon.usercenter.IUserCenterService;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.modulecommon.usercenter.model.WalletAccountModel;
import com.norrenia.usercenter.ui.activity.IntegralActivity;
import com.norrenia.usercenter.ui.fragment.mine.MineFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.Disposable;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    /**
     * Shared by all tests; started in startServer and stopped in stopServer.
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
    }

    /**
     * Polls for about five seconds (250 rounds of 20 ms), running pending main-looper work each
     * round, then asserts the condition.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The cached nickname "cached" differs from the server's, so the mine-tab test can see
     * updateUserInfo replace it. Passing false clears the account.
     */
    private static void signIn(boolean signedIn) {
        AppUserManager.getInstance().setCurrentAccount(signedIn ? new Gson().fromJson(
                "{\"token\":\"t1\",\"user\":{\"id\":1,\"nickname\":\"cached\"}}", Account.class) : null);
    }

    private static IUserCenterService service() {
        return RouteCenter.userCenterRouter();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A screen of the app to start others from. */
    private static Activity host() {
        // A plain FragmentActivity with no content; the service calls use it only as the context
        // that starts other screens.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static Intent nextStarted() {
        // Takes the intent off the application shadow, so each call consumes one started intent.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Opens the next started screen as the system would. */
    private static Activity openNext() {
        // Consumes the next started intent and builds the activity its component names; a class
        // that cannot be loaded fails the test.
        Intent intent = nextStarted();
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The value of a count entry of the mine page (its first child). */
    private static String count(View root, int id) {
        return ((TextView) ((ViewGroup) root.findViewById(id)).getChildAt(0)).getText().toString();
    }

    @Test
    public void mineTabShowsTheSignedInUserAsTheServerHasIt() throws Exception {
        signIn(true);
        // Agreeing to the start-up notice opens the main tabs.
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The notice fragment is looked up by the empty tag. Its yes button starts the main tab
        // screen once the looper is idled.
        splash.getSupportFragmentManager().findFragmentByTag("").getView().findViewById(com.norrenia.home.R.id.notice_yes).performClick();
        ShadowLooper.idleMainLooper();
        MainTabActivity main = (MainTabActivity) openNext();
        ViewGroup tabs = main.findViewById(com.norrenia.home.R.id.app_main_bot_nav);
        View mineTab = null;
        // Looks for the bottom-nav child whose text is "我的". The loop keeps the last match and
        // leaves mineTab null if there is none, which makes the click below fail.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("我的".contentEquals(((TextView) tabs.getChildAt(i)).getText())) {
                mineTab = tabs.getChildAt(i);
            }
        }
        mineTab.performClick();
        ShadowLooper.idleMainLooper();
        // The mine fragment is found among the tab fragments by type, so the test does not depend
        // on tab order.
        View root = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        // The nickname changes from the cached "cached" to the server's value once the profile
        // request returns.
        await(() -> "晨读者".equals(text(root, R.id.mine_nickname)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.mine_login_yes).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.mine_login_no).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.mine_back).getVisibility());
        // The level row's second child holds the level name.
        assertEquals("常客", ((TextView) ((ViewGroup) root.findViewById(R.id.mineLevel)).getChildAt(1)).getText().toString());
        assertEquals("25", count(root, R.id.mineZan));
        assertEquals("8", count(root, R.id.mineShoucang));
        assertEquals("1", count(root, R.id.mineGuangzhu));
        assertEquals("2", count(root, R.id.minefengsi));
        // updateUserInfo keeps what the server said in the account.
        assertEquals("晨读者", AppUserManager.getInstance().getUser().getUser().getNickname());
    }

    @Test
    public void signedOutMineShowsTheSignInEntryAndItsEntriesAskForSignIn() {
        signIn(false);
        // Signed out, the page keeps its counts at "0" and sends each guarded entry to
        // LoginActivity instead of that entry's own screen.
        service().goMyInfoFragment(host(), true);
        FragmentActivity screen = (FragmentActivity) openNext();
        View root = screen.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.mine_login_no).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.mine_login_yes).getVisibility());
        assertEquals("0", count(root, R.id.minefengsi));
        // Each click's intent is taken by nextStarted, so every entry is checked against its own
        // intent.
        for (int entry : new int[]{R.id.minefengsi, R.id.mineYaoQing, R.id.mineJiLv}) {
            root.findViewById(entry).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        root.findViewById(R.id.mine_login_no).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        root.findViewById(R.id.mine_back).performClick();
        // The back entry finishes the screen that hosts the page.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mineEntriesOpenTheInvitationTheTasksAndTheHistory() {
        signIn(true);
        service().goMyInfoFragment(host(), false);
        View mine = ((FragmentActivity) openNext()).getSupportFragmentManager().getFragments().get(0).getView();
        mine.findViewById(R.id.mineYaoQing).performClick();
        // Fragment entries are checked by the fragment name their intent carries for
        // DefaultFragmentActivity; the task entry starts IntegralActivity directly.
        assertEquals(InvitationFragment.class.getName(), nextStarted().getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));
        mine.findViewById(R.id.mineRengWu).performClick();
        assertEquals(IntegralActivity.class.getName(), nextStarted().getComponent().getClassName());
        mine.findViewById(R.id.mineJiLv).performClick();
        assertEquals(CmsBrowseFragment.class.getName(), nextStarted().getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));
    }

    @Test
    public void fansOpenTheirHomeWhereFollowingToggles() throws Exception {
        signIn(true);
        service().goMyInfoFragment(host(), false);
        View mine = ((FragmentActivity) openNext()).getSupportFragmentManager().getFragments().get(0).getView();
        mine.findViewById(R.id.minefengsi).performClick();
        // The fans fragment's root view is itself a ListView, and its items are the fans' names as
        // strings.
        ListView fans = (ListView) ((FragmentActivity) openNext()).getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> fans.getCount() == 2);
        assertEquals("行路人", fans.getItemAtPosition(0));
        assertEquals("画画的人", fans.getItemAtPosition(1));
        // Passing a null view is enough for this click, which opens the first fan's home page.
        fans.performItemClick(null, 0, 0);
        View home = ((FragmentActivity) openNext()).getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> "行路人".equals(text(home, R.id.person_name)));
        // The counts line puts two spaces between its two parts.
        assertEquals("关注 1  粉丝 0", text(home, R.id.person_counts));
        await(() -> "关注".equals(text(home, R.id.person_follow)));
        home.findViewById(R.id.person_follow).performClick();
        await(() -> "已关注".equals(text(home, R.id.person_follow)));
        // Holds the latest answer from isFollowed. It is reused for the second check, which must
        // move it from TRUE to FALSE.
        AtomicReference<Boolean> followed = new AtomicReference<>();
        // Asks the server about user 2, so the test checks the stored follow and not only the
        // button text.
        service().isFollowed(app(), 2, followed::set);
        await(() -> Boolean.TRUE.equals(followed.get()));
        home.findViewById(R.id.person_follow).performClick();
        await(() -> "关注".equals(text(home, R.id.person_follow)));
        service().isFollowed(app(), 2, followed::set);
        await(() -> Boolean.FALSE.equals(followed.get()));
        // A follow that the server refuses (no user 99) keeps 关注.
        service().routePersonHomeFragment(host(), 99);
        View refused = ((FragmentActivity) openNext()).getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> "关注".equals(text(refused, R.id.person_follow)));
        ((TextView) refused.findViewById(R.id.person_follow)).setText("");
        refused.findViewById(R.id.person_follow).performClick();
        await(() -> !text(refused, R.id.person_follow).isEmpty());
        // The server refuses the follow for user 99, so the button goes back to "关注" and not to
        // "已关注".
        assertEquals("关注", text(refused, R.id.person_follow));
    }

    @Test
    public void levelsAreFoundByNumberAndAMissingOneIsNull() throws Exception {
        // The sync lookup returns the level directly; the unknown level 9 gives null.
        assertEquals("达人", service().findLevelSync(app(), 3).getName());
        assertNull(service().findLevelSync(app(), 9));
        List<Level> found = new ArrayList<>();
        // The async form hands null to the callback for a missing level. The assertions expect the
        // two callbacks in call order, with level 9 first.
        service().findLevel(app(), 9, found::add);
        service().findLevel(app(), 1, found::add);
        await(() -> found.size() == 2);
        assertNull(found.get(0));
        assertEquals("新手", found.get(1).getName());
        ImageView icon = new ImageView(app());
        // For a missing level the icon view is hidden.
        service().showLevelImage(app(), 9, icon);
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void walletIsReadFromTheServerAndPaymentsComeOffTheKeptOne() throws Exception {
        signIn(true);
        List<WalletAccountModel> wallets = new ArrayList<>();
        // true makes the service fetch from the server. The later false call is read with no
        // await, so it must answer at once from the kept wallet: 120 − 20 = 100.
        service().getCoinsInfo(true, wallets::add);
        await(() -> wallets.size() == 1);
        // A delta of 0 makes the double comparison exact.
        assertEquals(120, wallets.get(0).getCoins(), 0);
        service().payCoins(20);
        service().getCoinsInfo(false, wallets::add);
        assertEquals(100, wallets.get(1).getCoins(), 0);
        TextView coins = new TextView(app());
        // The tab text shows 120, the server's figure, not the 100 left in the kept wallet after
        // the payment.
        service().setMainTabCoinsText(coins);
        await(() -> "120".contentEquals(coins.getText()));
    }

    /** The address the screen's web view loaded, after checking the server serves it with this heading. */
    private static String servedPage(String heading) throws Exception {
        // Opens the next started screen, whose first fragment's view is a WebView, and fetches the
        // last URL it loaded to check the heading.
        Activity screen = openNext();
        WebView web = (WebView) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0).getView();
        String url = shadowOf(web).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>" + heading + "</h1>"));
        }
        return url;
    }

    @Test
    public void webEntriesOpenThePagesTheServerServes() throws Exception {
        String web = "http://127.0.0.1:" + server.port() + "/m/";
        Activity host = host();
        service().navigationQianDao(host, "每日签到");
        assertEquals(web + "sign-in", servedPage("每日签到"));
        service().routeWallet(host);
        assertEquals(web + "wallet", servedPage("我的钱包"));
        service().goRechargeAgreement(host);
        assertEquals(web + "notices/chongzhixieyi", servedPage("充值协议"));
        service().navigationIntegralAct(host);
        // peek leaves the intent in place, so servedPage can still open it.
        assertEquals(IntegralActivity.class.getName(), shadowOf(app()).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(web + "integral", servedPage("我的积分"));
        // The mine page's rows open the same pages.
        signIn(true);
        service().goMyInfoFragment(host(), false);
        View mine = ((FragmentActivity) openNext()).getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = mine.findViewById(R.id.recycler_mine_enter);
        // The second row (position 1) of the mine entry list opens the same wallet page as
        // routeWallet.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(web + "wallet", servedPage("我的钱包"));
    }

    @Test
    public void blackListToastsAndPostsTheEventsOrTellsTheFailure() throws Exception {
        List<Object> events = new ArrayList<>();
        // Receives every RxBus event, so both posts after a successful add are captured; the
        // subscription is disposed at the end.
        Disposable subscription = RxBus.getInstance().toObserverable(Object.class).subscribe(events::add);
        service().addToBlackList(app(), 4);
        await(() -> events.size() == 2);
        assertEquals("拉入黑名单成功", ShadowToast.getTextOfLatestToast());
        // The first event is an Intent with the black-count action, and the second is a
        // SendBlackNum.
        assertEquals("com.norrenia.core.common.user.blackNum", ((Intent) events.get(0)).getAction());
        assertTrue(events.get(1) instanceof SendBlackNum);
        service().addToBlackList(app(), 99);
        await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A failed add shows the server's message as a toast and posts no further events.
        assertEquals(2, events.size());
        subscription.dispose();
    }

    @Test
    public void signInPopUpShowsOncePerDayAndOnlyWhenSignedIn() throws Exception {
        // A visible mine-fragment screen gives the pop-up a window and a content view to anchor
        // to.
        Activity activity = Robolectric.buildActivity(DefaultFragmentActivity.class,
                new Intent().putExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME, MineFragment.class.getName())).setup().visible().get();
        View content = activity.findViewById(android.R.id.content);
        signIn(false);
        service().showQiaoDaoPop(activity, content);
        ShadowLooper.idleMainLooper();
        // Signed out, no pop-up window is created at all.
        assertNull(shadowOf(app()).getLatestPopupWindow());
        signIn(true);
        service().showQiaoDaoPop(activity, content);
        await(() -> shadowOf(app()).getLatestPopupWindow() != null);
        PopupWindow shown = shadowOf(app()).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        assertEquals("签到成功 +5积分，已签到1天", ((TextView) shown.getContentView()).getText().toString());
        // A second call on the same day logs the reason under the "QianDaoPopwindow" tag and shows
        // nothing new, so the latest window is still the first one.
        service().showQiaoDaoPop(activity, content);
        await(() -> !ShadowLog.getLogsForTag("QianDaoPopwindow").isEmpty());
        assertEquals("no sign-in: 今日已签到", ShadowLog.getLogsForTag("QianDaoPopwindow").get(0).msg);
        assertSame(shown, shadowOf(app()).getLatestPopupWindow());
    }
}
