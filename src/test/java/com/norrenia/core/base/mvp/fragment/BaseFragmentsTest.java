/*
 * Drives a refresh-list fragment through its life inside a Robolectric activity and checks what
 * its base class does for it. ListFragment fills each hook with something observable: page
 * requests and theme colours go into lists, the top slot gets one TextView, and the refresh mode
 * is a field set before attaching. The test covers auto-refresh on attach, the layout slots,
 * presenter binding, failure handling, the theme check on resume and the NONE mode.
 */
package com.norrenia.core.base.mvp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.core.base.refresh.IRefreshLoader;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.core.common_components.theme.LocalThemeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentsTest {

    public static class ListFragment extends BaseRecyclerRefreshFragment<BaseMvpPresenter<BaseView>> {
        /**
         * Each load request is stored as "page/size", so order and arguments compare with one list
         * equality; the first auto-refresh gives "1/20".
         */
        final List<String> requests = new ArrayList<>();
        /**
         * The topTxtColor of every theme callback, in arrival order.
         */
        final List<Integer> themes = new ArrayList<>();
        /**
         * Returned by getMode, so it has to be set before the fragment is committed.
         */
        IRefreshLoader.MODE mode = IRefreshLoader.MODE.BOTH;

        @Override
        protected IRefreshLoader.MODE getMode() {
            return mode;
        }

        @Override
        protected BaseMvpPresenter<BaseView> getPresenter() {
            return new BaseMvpPresenter<>();
        }

        @Override
        protected void initRecyclerContent() {
            recyclerContent.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        @Override
        public void onRequestLoad(int page, int size) {
            requests.add(page + "/" + size);
        }

        @Override
        protected void addTopLayout(FrameLayout topContainer) {
            topContainer.addView(new TextView(getContext()));
        }

        @Override
        public void onThemeChanged(@NonNull LocalThemeConfig config) {
            themes.add(config.topTxtColor);
        }
    }

    @Test
    public void refreshScreenAutoRefreshesFillsItsSlotsAndChecksTheThemeOnce() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // Written before the fragment exists, so any theme the fragment reads sees topTxtColor 7.
        Files.writeString(new File(activity.getFilesDir(), "theme.json").toPath(), "{\"topTxtColor\":7}");
        ListFragment fragment = new ListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(Arrays.asList("1/20"), fragment.requests);
        assertSame(fragment.recyclerContent, fragment.frameContent.getChildAt(0));
        assertEquals(1, fragment.topContainer.getChildCount());
        assertEquals(0, fragment.bottomContainer.getChildCount());
        BaseMvpPresenter<BaseView> presenter = fragment.mPresenter;
        // The presenter's mView, read by reflection, shows the base class bound this fragment as
        // its view.
        assertSame(fragment, ReflectionHelpers.getField(presenter, "mView"));

        // A failure ends the running refresh and says why, so the next refresh can start.
        fragment.getDataFailed("no network");
        assertEquals("no network", ShadowToast.getTextOfLatestToast());
        // autoRefresh succeeds only because the failure ended the first refresh, and the new
        // refresh again asks for page 1 of size 20.
        assertTrue(fragment.refreshContainer.autoRefresh());
        assertEquals(Arrays.asList("1/20", "1/20"), fragment.requests);

        controller.pause().resume();
        // After pause and resume, exactly one theme callback has arrived in total, carrying the 7
        // from the file.
        assertEquals(Arrays.asList(7), fragment.themes);

        ListFragment still = new ListFragment();
        still.mode = IRefreshLoader.MODE.NONE;
        // A fragment in NONE mode replaces the first one: no request on attach, and autoRefresh
        // refuses to start.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, still).commitNow();
        assertTrue(still.requests.isEmpty());
        assertFalse(still.refreshContainer.autoRefresh());
    }
}
