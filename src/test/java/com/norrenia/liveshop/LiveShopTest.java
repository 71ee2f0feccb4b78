/*
 * Robolectric tests for the live-shop module that drive its screens against a local HTTP server
 * whose address is set in "server_domain". Screens are opened through ContainerActivity with a
 * fragment name extra, or through LiveShopRoomActivity with a show id. Content is read back by
 * walking the view tree for RecyclerViews and visible TextViews. Network results arrive
 * asynchronously, so await polls with real sleeps while idling the main looper. Signed-in tests
 * switch the AppUserManager account and sign out in a finally block so later tests start signed
 * out.
 */
package com.norrenia.liveshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.liveshop.core.base.ContainerActivity;
import com.norrenia.liveshop.databinding.FragmentMainListBinding;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.common_components.fragment.NoticeDetailFragment;
import com.norrenia.liveshop.ui.activity.LiveShopRoomActivity;
import com.norrenia.liveshop.ui.fragment.AllCategoryFragment;
import com.norrenia.liveshop.ui.fragment.MainLiveShopFragment;
import com.norrenia.liveshop.ui.fragment.OneCategoryLivesFragment;
import com.norrenia.liveshop.ui.viewmodel.MainViewModel;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.liveshop.ILiveshopService;
import com.norrenia.modulecommon.liveshop.model.LiveInfoDetailBean;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.modulecommon.usercenter.model.WalletAccountModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LiveShopTest {
    /**
     * Shared by all tests; started on a free port before any screen reads the domain property.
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
     * The liveshop service obtained from the route center; its fragment arguments and routes are
     * what the tests exercise.
     */
    private static ILiveshopService service() {
        return RouteCenter.liveShopRouter();
    }

    /**
     * Up to 250 rounds of 20 ms, about five seconds, running due main-looper tasks each round; the
     * final assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds the activity through create, start and resume and returns it.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The views of the type under root, in layout order. */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
        // Depth-first pre-order walk, so views are added parent before child and in child order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // When searching for a supertype such as View, a RecyclerView that was itself collected is
        // not descended into; for RecyclerView searches and for other types, such as TextView, its
        // rows are walked too.
        if (root instanceof ViewGroup && !(root instanceof RecyclerView && found.contains(root) && type != RecyclerView.class)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static List<RecyclerView> lists(View root) {
        return find(root, RecyclerView.class, new ArrayList<>());
    }

    /**
     * A list without an adapter counts as empty instead of throwing.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * A row exists only after its data has arrived and it has been laid out, so this waits for the
     * view holder.
     */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts shown under root, in layout order. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : find(root, TextView.class, new ArrayList<>())) {
            // Only views that are shown count, so rows with hidden labels produce just their
            // visible texts.
            if (view.isShown()) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /**
     * Passes the arguments that getMainLiveShopFragment builds, so the container recreates the
     * same fragment configuration.
     */
    private static FragmentActivity mainList(boolean showStateBar, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("fragment", MainLiveShopFragment.class.getCanonicalName())
                .putExtra("bundle", service().getMainLiveShopFragment(showStateBar, title).getArguments());
        return open(ContainerActivity.class, intent);
    }

    /**
     * The container holds a single fragment, whose root view carries the data binding.
     */
    private static FragmentMainListBinding binding(FragmentActivity activity) {
        return DataBindingUtil.getBinding(activity.getSupportFragmentManager().getFragments().get(0).requireView());
    }

    /**
     * An id of 0 signs out; any other id signs in with token "t" and that user id.
     */
    private static void signIn(long id) {
        AppUserManager.getInstance().setCurrentAccount(id == 0 ? null
                : new Gson().fromJson("{\"token\":\"t\",\"user\":{\"id\":" + id + ",\"nickname\":\"测试用户\"}}", Account.class));
    }

    /**
     * Opens a room for the show and clicks the given button, returning whichever dialog was
     * created last.
     */
    private static Dialog dialogFromRoom(long showId, int button) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveShopRoomActivity.class).putExtra("show_id", showId);
        open(LiveShopRoomActivity.class, intent).findViewById(button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void mainListShowsItsListsEntersRoomsAndConfirmsABooking() throws Exception {
        FragmentActivity activity = mainList(true, "直播");
        View root = binding(activity).getRoot();
        assertEquals(View.VISIBLE, root.findViewById(R.id.top_head_container).getVisibility());
        assertEquals("直播", ((TextView) root.findViewById(R.id.column_title)).getText().toString());
        List<RecyclerView> lists = lists(root);
        // The three lists load independently, with 3, 6 and 10 rows respectively.
        await(() -> count(lists.get(0)) == 3 && count(lists.get(1)) == 6 && count(lists.get(2)) == 10);
        assertTrue(texts(root).contains("更多"));
        assertEquals("[新品首发直播, 直播中]", texts(row(lists.get(0), 0)).toString());

        // The first row of the third list is show 4, which the room intent carries as its show id.
        row(lists.get(2), 0).performClick();
        Intent room = nextStarted();
        assertEquals(LiveShopRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(4, room.getLongExtra(LiveShopRoomActivity.KEY_SHOW_ID, 0));

        View booking = row(lists.get(0), 1);
        assertEquals("[周末特卖预告, 未开始, 预约]", texts(booking).toString());
        // The third visible text in the upcoming row is the booking button; after the confirmation
        // dialog is dismissed, only the title and status remain.
        find(booking, TextView.class, new ArrayList<>()).get(2).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_subscription_i_know).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[周末特卖预告, 未开始]", texts(booking).toString());

        // Without the state bar, the header container is gone.
        root = binding(mainList(false, "")).getRoot();
        assertEquals(View.GONE, root.findViewById(R.id.top_head_container).getVisibility());
    }

    @Test
    public void refreshEndsWithFinishRefreshingAndLoadMoreAddsAPageAndEndsWithFinishLoadMore() throws Exception {
        FragmentMainListBinding binding = binding(mainList(true, ""));
        MainViewModel viewModel = binding.getViewModel();
        List<RecyclerView> lists = lists(binding.getRoot());
        await(() -> count(lists.get(2)) == 10);
        // Counters for refresh ends and load-more ends, observed on the view model's events.
        int[] ends = new int[2];
        viewModel.uc.finishRefreshing.observeForever(v -> ends[0]++);
        viewModel.uc.finishLoadMore.observeForever(v -> ends[1]++);

        // autoRefresh returns true only when no refresh is running, so the second call also proves
        // the first one ended.
        assertTrue(binding.refreshLayout.autoRefresh());
        await(() -> ends[0] == 1);
        assertEquals(0, ends[1]);
        // A refresh replaces the list rather than appending, so it still has 10 rows.
        assertEquals(10, count(lists.get(2)));
        assertTrue("the refresh has ended", binding.refreshLayout.autoRefresh());
        await(() -> ends[0] == 2);

        // Load more appends the next page of 2 (10 to 12); the second call appends nothing but
        // still sends the finish event, and refresh ends stay at 2.
        viewModel.onLoadMoreCommand.execute();
        await(() -> ends[1] == 1);
        assertEquals(12, count(lists.get(2)));
        viewModel.onLoadMoreCommand.execute();
        await(() -> ends[1] == 2);
        assertEquals(12, count(lists.get(2)));
        assertEquals(2, ends[0]);
    }

    @Test
    public void moreOpensAllCategoriesAndACategoryOpensItsShows() throws Exception {
        View main = binding(mainList(true, "")).getRoot();
        await(() -> texts(main).contains("更多"));
        // Clicks the first text reading "更多", which opens the category grid in a new
        // ContainerActivity.
        find(main, TextView.class, new ArrayList<>()).stream().filter(t -> "更多".contentEquals(t.getText())).findFirst().get().performClick();
        Intent intent = nextStarted();
        assertEquals(AllCategoryFragment.class.getCanonicalName(), intent.getStringExtra("fragment"));

        ContainerActivity all = open(ContainerActivity.class, intent);
        RecyclerView grid = lists(all.getWindow().getDecorView()).get(0);
        // Seven categories are served; tapping the first opens that category's shows.
        await(() -> count(grid) == 7);
        assertEquals("[美妆]", texts(row(grid, 0)).toString());
        row(grid, 0).performClick();
        intent = nextStarted();
        assertEquals(OneCategoryLivesFragment.class.getCanonicalName(), intent.getStringExtra("fragment"));

        ContainerActivity one = open(ContainerActivity.class, intent);
        RecyclerView shows = lists(one.getWindow().getDecorView()).get(0);
        await(() -> count(shows) == 4);
        assertEquals("[新品首发直播]", texts(row(shows, 0)).toString());
        row(shows, 0).performClick();
        assertEquals(1, nextStarted().getLongExtra(LiveShopRoomActivity.KEY_SHOW_ID, 0));
        // The first ImageButton in the category screen finishes the activity once the looper runs.
        find(one.getWindow().getDecorView(), android.widget.ImageButton.class, new ArrayList<>()).get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(one.isFinishing());
    }

    @Test
    public void roomsPlayTheStreamOrTheRecordingAndTheServiceRoutes() throws Exception {
        // Show 4 has ended, so its room plays the recording URL and shows the replay title.
        service().routeToLiveShopDetailAct(RuntimeEnvironment.getApplication(), 4, false);
        LiveShopRoomActivity ended = open(LiveShopRoomActivity.class, nextStarted());
        await(() -> "回放第1场".contentEquals(((TextView) ended.findViewById(R.id.live_title)).getText()));
        assertEquals("http://127.0.0.1:8080/live/records/4.mp4", shadowOf((VideoView) ended.findViewById(R.id.live_video)).getVideoURIString());

        // Show 1 is live, so its room plays the stream URL and locks portrait orientation.
        service().routeToLiveProtraitActiveDetailAct(RuntimeEnvironment.getApplication(), 1, false);
        LiveShopRoomActivity live = open(LiveShopRoomActivity.class, nextStarted());
        await(() -> shadowOf((VideoView) live.findViewById(R.id.live_video)).getVideoURIString() != null);
        assertEquals("http://127.0.0.1:8080/live/streams/1.m3u8", shadowOf((VideoView) live.findViewById(R.id.live_video)).getVideoURIString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());

        // Routing to the main list goes through ContainerActivity with MainLiveShopFragment.
        service().routeToMainLiveShop(live);
        Intent main = shadowOf(live).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(MainLiveShopFragment.class.getCanonicalName(), main.getStringExtra("fragment"));
    }

    @Test
    public void detailsHavePlaybackOnlyWhenEndedAndAnErrorGivesAnEmptyBean() throws Exception {
        // blockingFirst waits for the first emission of the details request.
        LiveInfoDetailBean ended = service().getLiveInfoDetails(5).blockingFirst();
        assertEquals("http://127.0.0.1:8080/live/records/5.mp4", ended.getPlaybackInfo().getUrl());
        LiveInfoDetailBean coming = service().getLiveInfoDetails(2).blockingFirst();
        assertEquals("周末特卖预告", coming.getTitle());
        assertNull(coming.getPlaybackInfo());
        // For an unknown id the details stream emits an empty bean, with id 0 and a null title,
        // rather than an error.
        LiveInfoDetailBean unknown = service().getLiveInfoDetails(999).blockingFirst();
        assertEquals(0, unknown.getId());
        assertNull(unknown.getTitle());
    }

    @Test
    public void commodityAndLotteryDialogsListTheShowsItemsAndAnEmptyListSaysSo() throws Exception {
        Dialog commodities = dialogFromRoom(1, R.id.live_commodities);
        // The header count and rows come from show 1's two commodities.
        await(() -> texts(commodities.getWindow().getDecorView()).contains("全部商品 2"));
        RecyclerView list = lists(commodities.getWindow().getDecorView()).get(0);
        assertEquals("[保湿面霜, ￥129.00]", texts(row(list, 0)).toString());
        assertFalse(texts(commodities.getWindow().getDecorView()).contains("暂无商品"));

        Dialog none = dialogFromRoom(5, R.id.live_commodities);
        // The empty state is checked only after the server has received the request, so "全部商品 0"
        // reflects the response and not the initial state.
        await(() -> server.lastHeaders("/live/public/shows/5/commodities") != null);
        await(() -> texts(none.getWindow().getDecorView()).contains("全部商品 0"));
        assertTrue(texts(none.getWindow().getDecorView()).contains("暂无商品"));

        Dialog lottery = dialogFromRoom(1, R.id.live_lottery);
        // Show 1 has two lottery conditions, one completed and one not.
        RecyclerView conditions = lists(lottery.getWindow().getDecorView()).get(0);
        await(() -> count(conditions) == 2);
        assertEquals("[关注主播, 已完成]", texts(row(conditions, 0)).toString());
        assertEquals("[邀请1位好友观看, 未完成]", texts(row(conditions, 1)).toString());
        lottery.findViewById(R.id.image_cancel).performClick();
        assertFalse(lottery.isShowing());
    }

    @Test
    public void rechargeShowsTheWalletsBalanceAndPackagesAndPayingAnswersUnpaidChangingNeither() throws Exception {
        // Signed in as user 1, whose wallet the server reports with 120 coins.
        signIn(1);
        try {
            Dialog recharge = dialogFromRoom(1, R.id.live_recharge);
            View root = recharge.getWindow().getDecorView();
            await(() -> texts(root).contains("120"));
            RecyclerView packages = lists(root).get(0);
            await(() -> count(packages) == 3);
            // The first package is selected by default, and selecting another clears it, so only
            // one is selected at a time.
            assertTrue(row(packages, 0).isSelected());
            row(packages, 1).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(row(packages, 0).isSelected());
            assertTrue(row(packages, 1).isSelected());

            // The pay dialog shows the chosen package, priced at 30.00 for 330 coins, and two
            // payment types.
            recharge.findViewById(R.id.btn_confirm).performClick();
            Dialog pay = ShadowDialog.getLatestDialog();
            View payRoot = pay.getWindow().getDecorView();
            RecyclerView types = lists(payRoot).get(0);
            await(() -> count(types) == 2 && texts(payRoot).contains("￥30.00"));
            assertTrue(texts(payRoot).contains("获得330金币"));
            assertEquals("[微信支付]", texts(row(types, 0)).toString());
            // Paying ends as unpaid with a toast; the wallet is fetched again to show the balance
            // is still 120.
            pay.findViewById(R.id.btn_confirm).performClick();
            assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
            List<WalletAccountModel> wallets = new ArrayList<>();
            RouteCenter.userCenterRouter().getCoinsInfo(true, wallets::add);
            await(() -> wallets.size() == 1);
            assertEquals(120, wallets.get(0).getCoins(), 0);
            recharge.findViewById(R.id.text_agreement).performClick();
            assertEquals(NoticeDetailFragment.class.getName(), nextStarted().getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));
        } finally {
            signIn(0);
        }
    }

    @Test
    public void boosterRankingShowsTopThreeTheRestTotalsAndTheOwnRankWhenPresent() throws Exception {
        signIn(7);
        try {
            Dialog booster = dialogFromRoom(1, R.id.live_booster);
            View root = booster.getWindow().getDecorView();
            // Signed in as user 7, the ranking lists five participants with 43 invites in total
            // and marks the user as ranked.
            await(() -> texts(root).contains("5人参与，总邀请43人") && texts(root).contains("已上榜"));
            List<String> texts = texts(root);
            assertTrue(texts.containsAll(List.of("阿杰", "邀请15人", "王芳", "邀请12人", "小林", "邀请8人")));
            // In layout order the entry with 12 invites comes before those with 15 and 8.
            assertTrue(texts.indexOf("王芳") < texts.indexOf("阿杰") && texts.indexOf("阿杰") < texts.indexOf("小林"));
            assertTrue(texts.containsAll(List.of("第5名", "测试用户", "已邀请3人")));
            RecyclerView rest = lists(root).get(0);
            // The rest list starts at rank 4; row 2 is the signed-in user at rank 5, matching the
            // "第5名" summary.
            assertEquals("[4, 老周, 邀请5人]", texts(row(rest, 0)).toString());
            assertEquals("[5, 测试用户, 邀请3人]", texts(row(rest, 1)).toString());
        } finally {
            signIn(0);
        }
        // Signed out, the same dialog says the user is not ranked and shows no own rank.
        Dialog booster = dialogFromRoom(1, R.id.live_booster);
        View root = booster.getWindow().getDecorView();
        await(() -> texts(root).contains("未上榜"));
        assertFalse(texts(root).contains("第5名"));
    }
}
