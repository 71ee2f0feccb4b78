/*
 * Robolectric tests that drive the CMS home page, column pager, list rows, component fill,
 * emergency list and navigation end to end against a StandInServer started once per class, with
 * the server_domain system property pointing at its random port. Each screen test hosts a fragment
 * in DefaultFragmentActivity through host(), polls with await() while background requests finish
 * and post to the main looper, then reads the result from views, adapters and the next started
 * Intent. The column list lives in ColumnBasicListManager's singleton, so every test starts with
 * it emptied, and tests that need column names or ids load it first through loadColumns(). Tests
 * that change global state (the theme file, the current account, the build apk, server_domain) put
 * it back in finally blocks.
 */
package com.norrenia.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrenia.cms.databinding.CmsListBigNewsBinding;
import com.norrenia.cms.databinding.CmsListLiveNewsBinding;
import com.norrenia.cms.databinding.CmsListMultilineLiveNewsBinding;
import com.norrenia.cms.databinding.CmsListMultipleNewsBinding;
import com.norrenia.cms.databinding.CmsListNoneNewsBinding;
import com.norrenia.cms.databinding.CmsListSingleNewsBinding;
import com.norrenia.cms.databinding.CmsListStickyNoneNewsBinding;
import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.cms.repo.CmsComponentsRepo;
import com.norrenia.cms.ui.adapter.list.RecommendAdapter;
import com.norrenia.cms.ui.fragment.base.ColumnsPagerFragment;
import com.norrenia.cms.ui.fragment.emergency.EmergencyListFragment;
import com.norrenia.cms.ui.fragment.homepage.ImportNewsFragment;
import com.norrenia.cms.ui.fragment.recommend.RecommendFragment;
import com.norrenia.cms.widget.homepage.viewfactory.BaviewHomePageTopBar;
import com.norrenia.cms.widget.homepage.viewfactory.CCBNHomePageTopBar;
import com.norrenia.cms.widget.homepage.viewfactory.ChayuHomePageTopBar;
import com.norrenia.cms.widget.homepage.viewfactory.HomePagerTopbarFactory;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.base.activity.DzTopBarActivity;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.common_components.cms.ColumnHelperManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.login.ui.LoginActivity;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.usercenter.ui.fragment.mine.MineFragment;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * The CMS home page, column pager, list rows (the hot PaiKe row with the clips of PaiKe 9), component
 * fill, emergency list and navigation, against the server stand-in's columns 10 (home: 11 recommend, 12 emergency, 13 video)
 * and 3 (the columns of list rows: 30 notice, 31 hot video, 32 publish matrix, 33 sticky).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h6000dp")
public class CmsListTest {
    /**
     * Shared by all tests in the class; started before the first and stopped after the last.
     */
    private static StandInServer server;
    /**
     * Port 8080 differs from the server's random port, so these media URLs are compared only as
     * text against what the server's content data carries.
     */
    private static final String MEDIA = "http://127.0.0.1:8080/media/";

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, read back through port().
        server = StandInServer.start(0);
        // The app's requests go to whatever server_domain holds; the emergency test relies on this
        // when it points it at port 1 to make a request fail.
        System.setProperty("server_domain", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so that later test classes don't inherit this class's port.
        System.clearProperty("server_domain");
    }

    @Before
    public void forgetColumns() {
        // The singleton keeps its columns across tests; emptying it makes loadColumns() wait for a
        // fresh fetch and leaves tests that skip loadColumns() with no columns.
        ColumnBasicListManager.getInstance().setColumns(new ArrayList<>());
    }

    /**
     * Polls up to 250 rounds, each advancing the main looper by 16 ms and sleeping 20 ms of real
     * time so background network threads can finish; that gives about 5 s of real time before
     * giving up.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Checked once more after the loop so a condition still false after 250 rounds fails the
        // test here.
        assertTrue(done.getAsBoolean());
    }

    private static void loadColumns() throws InterruptedException {
        // The fetch runs in the background and stores its result in ColumnBasicListManager, which
        // is why the next line polls the singleton.
        new ColumnHelperManager(RuntimeEnvironment.getApplication()).getAllColumns(false);
        await(() -> !ColumnBasicListManager.getInstance().getColumns().isEmpty());
    }

    private static DefaultFragmentActivity host(Fragment fragment) {
        // Builds the Intent the app uses to launch a fragment by class name and arguments; the
        // passed instance only supplies these two, and the activity creates its own fragment,
        // which is why tests read the shown one back from the fragment manager.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultFragmentActivity.class)
                .putExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME, fragment.getClass().getName())
                .putExtra(DefaultFragmentActivity.KEY_ARGS, fragment.getArguments());
        // setup() drives create, start and resume, so the fragment's views exist on return.
        return Robolectric.buildActivity(DefaultFragmentActivity.class, intent).setup().get();
    }

    private static Intent nextStarted() {
        // Robolectric records activities started through the application; each call removes the
        // oldest, so tests read them in start order, and null means none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Bundle args(Intent intent) {
        return intent.getBundleExtra(DefaultFragmentActivity.KEY_ARGS);
    }

    private static List<ContentCmsEntry> entries(String json) {
        // The TypeToken keeps the generic List type for Gson; the test JSON uses unquoted keys and
        // single quotes, which Gson's fromJson(String) accepts because it parses leniently.
        return new Gson().fromJson(json, new TypeToken<List<ContentCmsEntry>>() {
        }.getType());
    }

    private static RecyclerView list(Activity activity, int id, int rows) throws InterruptedException {
        RecyclerView recycler = activity.findViewById(id);
        // Waits for the exact row count and for the last row's holder, which exists only once that
        // row is laid out; the class's 6000dp tall screen qualifier is what lets a long list lay
        // out all its rows at once.
        await(() -> recycler.getAdapter().getItemCount() == rows && recycler.findViewHolderForAdapterPosition(rows - 1) != null);
        // Extra looper time lets work posted while binding the rows run before the test reads
        // them.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return recycler;
    }

    private static View row(RecyclerView recycler, int position) {
        // The position must already be laid out, otherwise findViewHolderForAdapterPosition
        // returns null and this throws.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homePageShowsTheBuildsThemedTopBarOverTheFirstColumnsTabs() throws Exception {
        // The top bar reads its text colour from theme.json in the app's files directory;
        // -16776961 written here is 0xFF0000FF as a signed 32-bit int, the colour asserted below.
        File theme = new File(RuntimeEnvironment.getApplication().getFilesDir(), "theme.json");
        Files.write(theme.toPath(), "{\"topTxtColor\": -16776961}".getBytes());
        try {
            DefaultFragmentActivity activity = host(ImportNewsFragment.newInstance());
            // The pager is found first and gets its adapter only after the home columns arrive, so
            // both are polled.
            await(() -> activity.findViewById(R.id.pager_frag) != null && ((ViewPager) activity.findViewById(R.id.pager_frag)).getAdapter() != null);
            ViewPager pager = activity.findViewById(R.id.pager_frag);
            // The three page titles are the names of column 10's children 11, 12 and 13 in order.
            assertEquals("推荐 应急 视频", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1) + " " + pager.getAdapter().getPageTitle(2));
            View bar = ((ViewGroup) activity.findViewById(R.id.frame_top_bar)).getChildAt(0);
            assertEquals(ChayuHomePageTopBar.class, bar.getClass());
            assertEquals(0xFF0000FF, ((TextView) bar.findViewById(R.id.home_fragment_tv_title)).getCurrentTextColor());

            // With no signed-in account, a tap on the user view starts LoginActivity.
            bar.findViewById(R.id.top_user_view).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
            // Once an account is set, the same tap opens MineFragment inside
            // DefaultFragmentActivity instead.
            AppUserManager.getInstance().setCurrentAccount(new Gson().fromJson("{token: 't', user: {id: 1}}", Account.class));
            bar.findViewById(R.id.top_user_view).performClick();
            assertEquals(MineFragment.class.getName(), nextStarted().getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));
        } finally {
            // Both the file and the account are global to the app, so they are reset even when an
            // assertion fails.
            theme.delete();
            AppUserManager.getInstance().setCurrentAccount(null);
        }
    }

    @Test
    public void topBarFollowsTheBuild() {
        // A bare Activity is enough because the factory is called directly here, not through a
        // fragment.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            // The mapping is not by name: "baview" gives CCBNHomePageTopBar and "yidong" gives
            // BaviewHomePageTopBar.
            AppBuildManager.getInstance().setBuildApk("baview");
            assertEquals(CCBNHomePageTopBar.class, HomePagerTopbarFactory.createHomePagerTopbar(activity, null).getClass());
            AppBuildManager.getInstance().setBuildApk("yidong");
            assertEquals(BaviewHomePageTopBar.class, HomePagerTopbarFactory.createHomePagerTopbar(activity, null).getClass());
        } finally {
            // Reset in finally so that other tests run under the "chayu" build.
            AppBuildManager.getInstance().setBuildApk("chayu");
        }
    }

    @Test
    public void columnPagerFetchesColumnsAndShowsAPagePerChildWithBack() throws Exception {
        // Column 10 has three children (11 recommend, 12 emergency, 13 video), each shown as one
        // page.
        DefaultFragmentActivity activity = host(ColumnsPagerFragment.newInstance(10, ColumnsPagerFragment.ShowType.show_middle));
        ViewPager pager = activity.findViewById(R.id.pager_frag);
        await(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) pager.getAdapter();
        // getItem builds the page; the recommend page is told its column through the columnId
        // argument.
        assertEquals(11, ((RecommendFragment) pages.getItem(0)).getArguments().getLong("columnId"));
        assertTrue(pages.getItem(1) instanceof EmergencyListFragment);

        // The tab strip's first child holds one view per tab, in page order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_frag)).getChildAt(0);
        assertEquals("应急", ((TextView) tabs.getChildAt(1)).getText());
        // A tap on the second tab selects page 1.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());

        View back = activity.findViewById(R.id.image_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        // show_middle shows the back button, and a tap on it finishes the hosting activity.
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recommendListDrawsEachRowWithTheProviderOfItsStyle() throws Exception {
        // Rows that show other columns (notice 30, hot video 31 and so on) need the column list
        // for their names and ids.
        loadColumns();
        // Column 11 lists 14 rows.
        RecyclerView recycler = list(host(RecommendFragment.newInstance(11)), R.id.recycler_recommend, 14);
        // The view type the adapter reports for each of the 14 rows, in order.
        int[] types = {0, 4, 1, 2, 3, 8, 10, 6, 12, 13, 15, 7, 5, 11};
        for (int i = 0; i < types.length; i++) {
            assertEquals("row " + i, types[i], recycler.getAdapter().getItemViewType(i));
        }
        // The expected data binding class per row; a null skips the check for that row, and the
        // array covers rows 0 to 12, with row 13 checked below.
        Class<?>[] bindings = {CmsListSingleNewsBinding.class, null, CmsListBigNewsBinding.class, CmsListNoneNewsBinding.class,
                CmsListMultipleNewsBinding.class, null, null, CmsListMultilineLiveNewsBinding.class, null, null,
                CmsListStickyNoneNewsBinding.class, null, CmsListLiveNewsBinding.class};
        for (int i = 0; i < bindings.length; i++) {
            if (bindings[i] != null) {
                assertTrue("row " + i, bindings[i].isInstance(DataBindingUtil.getBinding(row(recycler, i))));
            }
        }
        // Row 0 shows its entry's title and its source.
        assertEquals("港口新航线开通", ((TextView) row(recycler, 0).findViewById(R.id.text_title)).getText().toString());
        assertEquals("本台", ((TextView) row(recycler, 0).findViewById(R.id.text_source)).getText().toString());
        assertEquals("直播 广场演出", ((TextView) row(recycler, 12).findViewById(R.id.text_title)).getText().toString());
        // the rows of other columns: as many contents as the column's number (notice 3, hot video 2)
        assertEquals(3, ((ViewFlipper) row(recycler, 1).findViewById(R.id.flipper_text)).getChildCount());
        assertEquals(3, ((ViewFlipper) row(recycler, 11).findViewById(R.id.flipper_text)).getChildCount());
        assertEquals(2, ((ViewGroup) row(recycler, 5).findViewById(R.id.special_scroll)).getChildCount());
        assertEquals(2, ((ViewGroup) row(recycler, 6).findViewById(R.id.special_scroll)).getChildCount());
        // The sticky row at position 8 holds a nested RecyclerView in its frame_container with two
        // entries.
        assertEquals(2, ((RecyclerView) ((FrameLayout) row(recycler, 8).findViewById(R.id.frame_container)).getChildAt(0)).getAdapter().getItemCount());
        assertEquals(2, ((ViewGroup) row(recycler, 9).findViewById(R.id.special_scroll)).getChildCount());
        // The multiline live row at position 7 shows its list of lines.
        assertEquals(View.VISIBLE, row(recycler, 7).findViewById(R.id.item_live_type_mulitilines_recycler).getVisibility());
        // the hot PaiKe row: its title over its PaiKe's clips, as many as its column's number (2)
        View paiKe = ((FrameLayout) row(recycler, 13).findViewById(R.id.frame_container)).getChildAt(0);
        assertEquals("拍客", ((TextView) paiKe.findViewById(R.id.text_title)).getText().toString());
        ViewGroup clips = paiKe.findViewById(R.id.special_scroll);
        // The clips load after the row binds, so their count is polled rather than read.
        await(() -> clips.getChildCount() == 2);
        assertEquals("夜市烟火", ((TextView) clips.getChildAt(1).findViewById(R.id.text_title)).getText().toString());
        // the components came back: the video's duration
        await(() -> "02:05".equals(((TextView) row(recycler, 2).findViewById(R.id.text_video_duration)).getText().toString()));

        // a second sticky holder gets its own nested list
        RecyclerView.ViewHolder sticky = recycler.getAdapter().createViewHolder(recycler, 12);
        // View type 12 is row 8's type, so a freshly created holder bound at position 8 must build
        // its own nested list instead of relying on the one already shown.
        recycler.getAdapter().bindViewHolder(sticky, 8);
        assertEquals(2, ((RecyclerView) ((FrameLayout) sticky.itemView.findViewById(R.id.frame_container)).getChildAt(0)).getAdapter().getItemCount());
        // the PaiKe row's holder bound again to a row of an unknown column keeps no clips
        ((RecommendAdapter) recycler.getAdapter()).getItem(13).setColumnId(999);
        // Rebinding the same holder after setColumnId(999) must clear the clips it showed before,
        // leaving frame_container empty.
        recycler.getAdapter().bindViewHolder(recycler.findViewHolderForAdapterPosition(13), 13);
        assertEquals(0, ((FrameLayout) row(recycler, 13).findViewById(R.id.frame_container)).getChildCount());
    }

    @Test
    public void rowTapsOpenTheColumnOrPlay() throws Exception {
        // The taps open columns by id and title, which come from the loaded column list.
        loadColumns();
        RecyclerView recycler = list(host(RecommendFragment.newInstance(11)), R.id.recycler_recommend, 14);

        // The notice row opens column 30 in DzTopBarActivity, titled with the column's name.
        row(recycler, 1).performClick();
        Intent notice = nextStarted();
        assertEquals(DzTopBarActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("公告", notice.getStringExtra(DefaultFragmentActivity.KEY_TITLE));
        assertEquals(30, args(notice).getLong("columnId"));

        // The "more" link on the hot video row opens column 31 as a RecommendFragment.
        row(recycler, 6).findViewById(R.id.text_more).performClick();
        Intent more = nextStarted();
        assertEquals(RecommendFragment.class.getName(), more.getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));
        assertEquals(31, args(more).getLong("columnId"));

        // The play button needs the video URL that the components request fills in, so the test
        // waits for it before tapping.
        await(() -> ((RecommendAdapter) recycler.getAdapter()).getItem(2).getVideoUrl() != null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        row(recycler, 2).findViewById(R.id.image_play).performClick();
        VideoView video = (VideoView) ((ViewGroup) row(recycler, 2).findViewById(R.id.frame_video_container)).getChildAt(0);
        // Playing adds a VideoView to the row's video container, set to video 501's URL.
        assertEquals(MEDIA + "501.mp4", shadowOf(video).getVideoURIString());

        // a tap on the second line of a show plays that line and marks it, though another holder was bound since
        RecyclerView lines = row(recycler, 7).findViewById(R.id.item_live_type_mulitilines_recycler);
        // View type 6 is row 7's type; binding a second holder at position 7 leaves the shown
        // holder no longer the adapter's most recently bound one for that row.
        recycler.getAdapter().bindViewHolder(recycler.getAdapter().createViewHolder(recycler, 6), 7);
        lines.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The tapped line shows its check background once the posted work has run.
        assertEquals(View.VISIBLE, lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_live_multilines_check_bg).getVisibility());
        video = (VideoView) ((ViewGroup) row(recycler, 7).findViewById(R.id.frame_video_container)).getChildAt(0);
        // The live's second line plays its own stream.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/live/801-2.m3u8"));
        // Starting the live removes the VideoView from row 2, so only one video plays at a time.
        assertEquals(0, ((ViewGroup) row(recycler, 2).findViewById(R.id.frame_video_container)).getChildCount());
    }

    @Test
    public void componentsFillEachKindBackIntoTheList() throws Exception {
        // Seven entries, one per kind of component lookup: a video by id, a body video, a special,
        // an interaction of type special, one of type vote, and two with nothing to look up.
        List<ContentCmsEntry> list = entries("[{type: 'video', fields: {video_id: 502}},"
                + "{type: 'default', body_components: {videos: [501]}},"
                + "{type: 'special', fields: {special_id: 601, banner_id: 701}},"
                + "{type: 'interaction', fields: {type: 'special', interaction_id: 601, banner_id: 701}},"
                + "{type: 'interaction', fields: {type: 'vote', interaction_id: 601, banner_id: 701}},"
                + "{type: 'default'}, {type: 'video', fields: {title: '无视频'}}]");
        boolean[] done = new boolean[1];
        // getComponents emits a bean with the fetched components, and setComponentDataToContent
        // writes them into the same list's entries in place.
        CmsComponentsRepo.getComponents(list).subscribe(bean -> {
            CmsComponentsRepo.setComponentDataToContent(bean, list);
            done[0] = true;
        });
        await(() -> done[0]);
        // Video 502 gives a duration of 3725 seconds and its media URL.
        assertEquals(3725, list.get(0).getVideoDuration());
        assertEquals(MEDIA + "502.mp4", list.get(0).getVideoUrl());
        // A video found only in body_components gives its duration but no playable URL.
        assertEquals(125, list.get(1).getVideoDuration());
        assertNull(list.get(1).getVideoUrl());
        // Entries 2 and 3 (a special and an interaction of type special) both get banner 701's
        // picture and special 601's first article.
        for (int i = 2; i <= 3; i++) {
            assertTrue(list.get(i).getSpecialPicUrl().endsWith("/701.jpg"));
            assertEquals("专题第一篇", list.get(i).getContentCmsEntries().get(0).getTitle());
        }
        // A vote interaction gets neither, though it names the same ids.
        assertNull(list.get(4).getSpecialPicUrl());
        assertNull(list.get(4).getContentCmsEntries());
    }

    @Test
    public void emergencyListPagesToTheEndAndOpensARow() throws Exception {
        loadColumns();
        // The arguments are built by hand because the fragment is created without a factory
        // method.
        EmergencyListFragment fragment = new EmergencyListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("columnId", 12);
        fragment.setArguments(bundle);
        DefaultFragmentActivity activity = host(fragment);
        // Column 12 lists three rows on its first page.
        RecyclerView recycler = list(activity, R.id.recycler_emergency_list, 3);
        // The title is column 12's name, which is why the columns are loaded first.
        assertEquals("应急", ((TextView) activity.findViewById(R.id.tv_emergency_title)).getText().toString());
        // Row 0 shows its location and row 2 hides the field.
        assertEquals(View.VISIBLE, row(recycler, 0).findViewById(R.id.tv_emergency_location).getVisibility());
        assertEquals(View.GONE, row(recycler, 2).findViewById(R.id.tv_emergency_location).getVisibility());

        // binding the last row asked for page 2, which is empty: the list ends there
        Fragment shown = activity.getSupportFragmentManager().getFragments().get(0);
        // page is a private field of the fragment, read by reflection; binding the last row asked
        // for the next page, so it reaches 2.
        await(() -> (int) ReflectionHelpers.getField(shown, "page") == 2);
        // Rebinding all rows, including the last, would ask for page 3 if the list had not ended;
        // page stays at 2 and the count at 3.
        recycler.getAdapter().notifyDataSetChanged();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(2, (int) ReflectionHelpers.getField(shown, "page"));
        assertEquals(3, recycler.getAdapter().getItemCount());
        // a failed page is asked for again by the next load-more
        System.setProperty("server_domain", "http://127.0.0.1:1");
        ((EmergencyListFragment) shown).onLoadMoreRequested();
        try {
            // After the failure, page is still 2, so the failed page is not counted as loaded.
            await(() -> (int) ReflectionHelpers.getField(shown, "page") == 2);
        } finally {
            // Restored in finally so that later requests reach the server again.
            System.setProperty("server_domain", "http://127.0.0.1:" + server.port());
        }

        // A tap on row 2 opens the column it points to, titled with column 30's name.
        row(recycler, 2).performClick();
        Intent opened = nextStarted();
        assertEquals(RecommendFragment.class.getName(), opened.getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));
        assertEquals("公告", opened.getStringExtra(DefaultFragmentActivity.KEY_TITLE));
    }

    @Test
    public void navigationOpensColumnsAndThirdApps() throws Exception {
        loadColumns();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An entry of type column naming column 31, a column without children.
        ContentCmsEntry column = entries("[{type: 'column', fields: {column_id: 31}}]").get(0);
        NavigationManager.navigation(activity, column);
        Intent list = nextStarted();
        assertEquals(RecommendFragment.class.getName(), list.getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));
        assertEquals("热点视频", list.getStringExtra(DefaultFragmentActivity.KEY_TITLE));
        // The list opens column 31 as a RecommendFragment with the column's name as title.
        assertEquals(31, args(list).getLong("columnId"));

        // Column 10 has children, so navigation opens a ColumnsPagerFragment instead, and without
        // a title.
        column.getFieldsMap().put("column_id", 10L);
        NavigationManager.navigation(activity, column);
        Intent pager = nextStarted();
        assertEquals(ColumnsPagerFragment.class.getName(), pager.getStringExtra(DefaultFragmentActivity.KEY_FRAGMENT_NAME));
        assertNull(pager.getStringExtra(DefaultFragmentActivity.KEY_TITLE));

        // A third_app entry whose target_id is 42.
        ContentCmsEntry douyin = entries("[{type: 'third_app', fields: {channel: 'douyin', channel_type: 'content', target_id: '42'}}]").get(0);
        NavigationManager.navigation(activity, douyin);
        // No app resolves the entry's scheme yet, so nothing starts and a toast asks the user to
        // install the app.
        assertNull(nextStarted());
        assertEquals("请先下载抖音客户端", ShadowToast.getTextOfLatestToast());
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "com.ss.android.ugc.aweme";
        app.activityInfo.name = "Detail";
        // Registers an activity for ACTION_VIEW on the scheme's root URI, so the package manager
        // now reports the app as installed.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("snssdk1128://")), app);
        NavigationManager.navigation(activity, douyin);
        // With the app present, navigation starts a view Intent whose deep link ends in the target
        // id 42.
        assertEquals("snssdk1128://aweme/detail/42", nextStarted().getDataString());
    }
}
