/*
 * Robolectric tests for the sharing, comment-operation and delete/report popups, run against a
 * bare FragmentActivity. Each test builds a popup, shows it on the activity's decor view and
 * clicks views inside it by id. The private content view and PopupWindow are reached by
 * reflection. Callbacks append markers to a shared list whose final order is asserted.
 * Build-dependent layout is exercised by switching the AppBuildManager singleton, which the @After
 * method resets so later tests see the default build.
 */
package com.norrenia.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.ds.app.BuildConfig;
import com.norrenia.core.R;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.base.fragment.BaseAndroidWebFragment;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.widget.liveroom.CommendOperPopupwindow;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.core.widget.procamera.DeleteSharePopupWindow;
import com.norrenia.core.widget.share.SharePopupwindow;
import com.norrenia.modulecommon.report.model.ReportModel;
import com.norrenia.modulecommon.report.model.ReportType;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.thirdloginandshare.share.SharePlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
    /**
     * Rebuilt before every test, so no popup or window state carries over between tests.
     */
    private FragmentActivity activity;
    /**
     * Records each listener callback in the order it fires, either as a marker string or as the
     * platform or view that was passed in.
     */
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void open() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * AppBuildManager is a process-wide singleton; without this reset, the "luzhou" setting from
     * one test would change the layouts built in later tests.
     */
    @After
    public void restoreBuild() {
        AppBuildManager.getInstance().setBuildApk(BuildConfig.APK_NAME);
    }

    private View anchor() {
        return activity.getWindow().getDecorView();
    }

    /**
     * Reads the popup's private "popContainer" field by reflection, so its buttons can be found
     * and clicked without the popup exposing them.
     */
    private static View content(Object popup) {
        return ReflectionHelpers.getField(popup, "popContainer");
    }

    private static PopupWindow window(Object popup) {
        return ReflectionHelpers.getField(popup, "popupWindow");
    }

    /**
     * The most recently shown PopupWindow app-wide, used for secondary windows a popup opens that
     * have no field to reach them by.
     */
    private static PopupWindow latestWindow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Checks that the popup is showing before the click and gone after it, so every tapped button
     * is proven to dismiss it.
     */
    private void tap(Object popup, int id) {
        assertTrue(window(popup).isShowing());
        content(popup).findViewById(id).performClick();
        assertFalse(window(popup).isShowing());
    }

    @Test
    public void shareButtonsGiveTheirPlatformAndTheContentAndEveryTapDismisses() {
        SharePopupwindow popup = new SharePopupwindow(activity);
        ShareContent content = new ShareContent();
        popup.setShareContent(content);
        // This listener runs on each platform tap before the item listener, which is why "first"
        // comes right before every platform in the expected list.
        popup.setOnShareClickListener(view -> calls.add("first"));
        popup.setShareItemClickListener2((view, shared) -> {
            assertSame(content, shared);
            calls.add(popup.getSharePlatform(view));
        });
        // The report buttons carry no share platform, so they add "report"; a "?" would mean a
        // report button had been mapped to a platform.
        popup.setOnReportViewClickListener(view -> calls.add(popup.getSharePlatform(view) == null ? "report" : "?"));
        // The last two ids only dismiss the popup, so they add nothing to calls but still go
        // through tap's dismissal check.
        int[] ids = {R.id.share_wx, R.id.share_wxfriends, R.id.share_qq, R.id.share_qqfriends, R.id.share_wb,
                R.id.btn_report, R.id.btn_report2, R.id.empty_view, R.id.btn_cancle};
        // The popup is shown again before each tap because every tap dismisses it.
        for (int id : ids) {
            popup.show(anchor());
            tap(popup, id);
        }
        assertEquals(Arrays.asList("first", SharePlatform.Wechat, "first", SharePlatform.Wechat_FRIENDS,
                "first", SharePlatform.QQ, "first", SharePlatform.QQ_ZONE, "first", SharePlatform.WeiBo,
                "report", "report"), calls);
    }

    @Test
    public void luzhouBuildHidesQqAndWeiboEntries() {
        // Default build: the QQ row is visible, the second report layout is hidden, and the
        // BlackNum share row has five entries.
        View share = content(new SharePopupwindow(activity));
        LinearLayout row = content(new BlackNumSharePopupWindow(activity, null, null, null)).findViewById(R.id.share_ll);
        assertEquals(View.VISIBLE, ((View) share.findViewById(R.id.share_qq).getParent()).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.report_layout2).getVisibility());
        assertEquals(5, row.getChildCount());

        // Popups are constructed again after the switch, since the test checks freshly built
        // content views without showing them.
        AppBuildManager.getInstance().setBuildApk("luzhou");
        share = content(new SharePopupwindow(activity));
        row = content(new BlackNumSharePopupWindow(activity, null, null, null)).findViewById(R.id.share_ll);
        assertEquals(View.GONE, ((View) share.findViewById(R.id.share_qq).getParent()).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.share_ll2).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.report_layout2).getVisibility());
        assertEquals(2, row.getChildCount());
        assertEquals(R.id.share_wx, row.getChildAt(0).getId());
        assertEquals(R.id.share_wxfriends, row.getChildAt(1).getId());
    }

    @Test
    public void commentPopupCopiesTitleReportsAndDeletesOnlyAfterConfirm() {
        CommendOperPopupwindow.OnBottomItemClickListener2 record = new CommendOperPopupwindow.OnBottomItemClickListener2() {
            @Override
            public void onReportItemClick(View view) {
                calls.add(view.getId() == R.id.bottom_jubao_btn ? "report" : view);
            }

            @Override
            public void onCopyItemClick(View view) {
            }

            @Override
            public void onDeleteItemClick(View view) {
                calls.add(view.getId() == R.id.bottom_delete_btn ? "delete" : view);
            }
        };
        // The two-argument constructor with true builds the delete variant, whose report button is
        // hidden; the one-argument constructor below builds the report variant, whose delete
        // button is hidden.
        CommendOperPopupwindow popup = new CommendOperPopupwindow(activity, true);
        assertEquals(View.GONE, content(popup).findViewById(R.id.bottom_jubao_btn).getVisibility());
        ShareContent content = new ShareContent();
        content.setTitle("标题");
        popup.setShareContent(content);
        popup.setOnReportItemClickListener2(record);
        popup.show(anchor());
        // Copy puts the share content's title on the clipboard and shows a toast; it does not go
        // through the listener, whose copy callback records nothing here.
        tap(popup, R.id.bottom_copy_btn);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("标题", clipboard.getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        popup.show(anchor());
        // Tapping delete only opens a ConfirmDialog; the looper is idled so the fragment
        // transaction runs, and calls must still be empty until the confirm button is pressed.
        tap(popup, R.id.bottom_delete_btn);
        ShadowLooper.idleMainLooper();
        assertTrue(calls.isEmpty());
        ConfirmDialog confirm = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        confirm.getView().findViewById(R.id.confirm_sure).performClick();

        CommendOperPopupwindow report = new CommendOperPopupwindow(activity);
        assertEquals(View.GONE, content(report).findViewById(R.id.bottom_delete_btn).getVisibility());
        report.setOnReportItemClickListener2(record);
        report.show(anchor());
        tap(report, R.id.bottom_jubao_btn);
        // "delete" is recorded only after confirming and comes before "report", so the order in
        // the list proves the confirm happened first.
        assertEquals(Arrays.asList("delete", "report"), calls);
    }

    @Test
    public void deletePopupAsksInADimmedNoticeAndReportOpensTheReportPage() {
        // Delete mode with no ReportModel hides the report entry; the callback runs only when the
        // follow-up notice is confirmed.
        DeleteSharePopupWindow popup = new DeleteSharePopupWindow(activity, null, true, () -> calls.add("sure"));
        assertEquals(View.GONE, content(popup).findViewById(R.id.text_report).getVisibility());
        popup.show(anchor());
        tap(popup, R.id.text_delete);
        // The delete notice dims the activity window to alpha 0.7; cancelling it restores 1.0.
        assertEquals(0.7f, activity.getWindow().getAttributes().alpha, 0.01f);
        latestWindow().getContentView().findViewById(R.id.pop_notice_cancle).performClick();
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.01f);
        popup.show(anchor());
        tap(popup, R.id.text_delete);
        // Confirming closes the notice window and runs the callback exactly once.
        latestWindow().getContentView().findViewById(R.id.pop_notice_sure).performClick();
        assertFalse(latestWindow().isShowing());
        assertEquals(Arrays.asList("sure"), calls);
        popup.show(anchor());
        tap(popup, R.id.btn_cancel);

        // Report mode with ReportModel(cms_content, 7, "t") hides the delete entry, and the report
        // page URL ends with type=cms_content&id=7&title=t, built from those three values.
        DeleteSharePopupWindow report = new DeleteSharePopupWindow(activity,
                new ReportModel(ReportType.cms_content, 7, "t"), false, null);
        assertEquals(View.GONE, content(report).findViewById(R.id.text_delete).getVisibility());
        report.show(anchor());
        tap(report, R.id.text_report);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DefaultFragmentActivity.class.getName(), started.getComponent().getClassName());
        Bundle args = started.getBundleExtra(DefaultFragmentActivity.KEY_ARGS);
        assertTrue(args.getString(BaseAndroidWebFragment.KEY_WEB_URL).endsWith("/m/report?type=cms_content&id=7&title=t"));
    }
}
