/*
 * Shows a full-screen popup at the bottom of the screen with a row of share targets built in code
 * and a second row holding report and delete. setShareView runs from the constructor, creates one
 * icon-and-label cell per array entry and gives each cell its view id, so the single onClick in
 * this class can route by id. A tap dismisses the window and then takes one of three actions. It
 * shares the constructor's ShareContent through ShareFactory, opens the report page from the
 * ReportModel, or opens a DeleteNoticePopupWindow whose confirm goes to the given listener. The
 * show*Layout methods and setDeleteVisible change which rows, and which of report or delete, are
 * visible after construction.
 */
package com.norrenia.core.widget.procamera;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrenia.core.R;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.report.model.ReportModel;
import com.norrenia.thirdloginandshare.share.AbsShare;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.thirdloginandshare.share.ShareFactory;
import com.norrenia.thirdloginandshare.share.SharePlatform;

public class BlackNumSharePopupWindow implements View.OnClickListener {

    protected Context context;

    protected View popContainer;

    protected PopupWindow popupWindow;

    private View.OnClickListener onClickListener;

    /**
     * Parallel arrays: index i gives the icon, label and view id of one share cell, so all three
     * must keep the same length and order.
     */
    private int[] shareImages = {R.drawable.icon_service_wx, R.drawable.icon_service_friends, R.drawable.icon_service_qq, R.drawable.icon_service_qqfriends, R.drawable.icon_service_wb};
    private String[] shareTexts = {"微信好友", "朋友圈", "QQ好友", "QQ空间", "新浪微博"};
    private int[] shareIds = {R.id.share_wx, R.id.share_wxfriends, R.id.share_qq, R.id.share_qq_zone, R.id.share_wb};
    /**
     * Parallel arrays for the second row, in the same pattern: report at index 0 and delete at
     * index 1.
     */
    private int[] otherShareImages = {R.drawable.icon_report, R.drawable.icon_delete};
    private String[] otherShareTexts = {"举报", "删除"};
    private int[] otherShareIds = {R.id.text_report, R.id.text_delete};

    private TextView cancelText;
    private LinearLayout share_ll, share_others_ll;
    protected ReportModel reportModel;
    private ShareContent shareContent;
    /**
     * Passed straight to any DeleteNoticePopupWindow opened by a delete tap; its sureClick is the
     * confirmed-delete callback.
     */
    private DeleteNoticePopupWindow.OnNoticePopClickListener onNoticePopClickListener;

    /**
     * reportModel must be non-null if the report cell can be tapped, because onClick calls its
     * getters without a check.
     */
    public BlackNumSharePopupWindow(Context context, ReportModel reportModel, ShareContent shareContent,
                                    DeleteNoticePopupWindow.OnNoticePopClickListener onNoticePopClickListener) {
        this.context = context;
        this.reportModel = reportModel;
        this.shareContent = shareContent;
        this.onNoticePopClickListener = onNoticePopClickListener;
        init();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    private void init() {
        popContainer = LayoutInflater.from(context).inflate(R.layout.item_black_num_share_popupwindow_layout, null);
        initView(popContainer);
        popupWindow = new PopupWindow(popContainer);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-screen, so taps outside the panel land on empty_view, which onClick handles as a
        // plain dismiss.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        Drawable drawable = context.getResources().getDrawable(R.color.transparent);
        popupWindow.setBackgroundDrawable(drawable);
    }

    private void initView(final View v) {
        share_others_ll = v.findViewById(R.id.share_others_ll);
        share_ll = v.findViewById(R.id.share_ll);
        cancelText = (TextView) v.findViewById(R.id.btn_cancel);
        // Builds the cells into share_ll and share_others_ll, so those two lookups must come
        // first.
        setShareView();
        cancelText.setOnClickListener(this);
        // empty_view and the cancel text match no id branch in onClick, so a tap on either only
        // dismisses.
        v.findViewById(R.id.empty_view).setOnClickListener(this);
    }

    /**
     * 文章分享布局
     */
    public void setShareView() {
        //屏幕宽度
        LinearLayout.LayoutParams layoutParams;
        // With five or fewer entries each cell gets an equal share of the screen width, e.g. 1080
        // px / 5 = 216 px. With more entries each gets 2/11 of the width, 1080 × 2 / 11 = 196 px,
        // so about five and a half cells fit across the screen.
        if (shareImages.length <= 5) {
            layoutParams = new LinearLayout.LayoutParams
                    (Util.getScreenWidth(context) / shareImages.length, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new LinearLayout.LayoutParams
                    (Util.getScreenWidth(context) * 2 / 11, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // One LayoutParams instance is shared by every cell in both rows, so changing it changes
        // them all.
        for (int i = 0; i < shareImages.length; i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(context);
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.black_80));
            textView.setTextSize(12);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, PixelUtil.dp2px(context, 10), 0, 0);
            textView.setLayoutParams(params);
            // In the LUZHOU build, the QQ friend, QQ zone and Weibo cells are skipped by matching
            // their labels, which leaves only the two WeChat cells. Renaming a label breaks this
            // filter, and the cell width is still computed from all five entries.
            if(AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU){
                if(shareTexts[i].equals("QQ好友") || shareTexts[i].equals("QQ空间") || shareTexts[i].equals("新浪微博")){
                    continue;
                }
            }
            imageView.setImageResource(shareImages[i]);
            textView.setText(shareTexts[i]);
            linearLayout.addView(imageView);
            linearLayout.addView(textView);
            // The cell's id is what onClick switches on, so it must match an id tested there.
            linearLayout.setId(shareIds[i]);
            linearLayout.setOnClickListener(this);
            share_ll.addView(linearLayout);
        }
        // The second row reuses the share row's cell width, so its cells line up with the share
        // cells above.
        for (int i = 0; i < otherShareImages.length; i++) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(context);
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.black_80));
            textView.setTextSize(12);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, PixelUtil.dp2px(context, 10), 0, 0);
            textView.setLayoutParams(params);
            imageView.setImageResource(otherShareImages[i]);
            textView.setText(otherShareTexts[i]);
            linearLayout.addView(imageView);
            linearLayout.addView(textView);
            linearLayout.setId(otherShareIds[i]);
            linearLayout.setOnClickListener(this);
            share_others_ll.addView(linearLayout);
        }
        // 默认举报
        setDeleteVisible(false);
    }

    /**
     * 显示可分享布局
     */
    public void showShareLayout() {
        share_ll.setVisibility(View.VISIBLE);
        share_others_ll.setVisibility(View.GONE);
    }

    /**
     * 显示全部布局
     */
    public void showAllLayout() {
        share_ll.setVisibility(View.VISIBLE);
        share_others_ll.setVisibility(View.VISIBLE);
    }

    /**
     * 显示其他布局
     */
    public void showDeleteOnly() {
        share_ll.setVisibility(View.GONE);
        share_others_ll.setVisibility(View.VISIBLE);
    }

    /**
     * 设置删除是否可见，不可见时举报可见
     */
    public void setDeleteVisible(boolean visible) {
        // Finds the cells by the ids assigned in setShareView. Exactly one of delete and report
        // ends up visible.
        share_others_ll.findViewById(R.id.text_delete).setVisibility(visible ? View.VISIBLE : View.GONE);
        share_others_ll.findViewById(R.id.text_report).setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Leaves the same rows visible as showDeleteOnly: share row hidden, second row shown.
     */
    public void showShareOthersLayout() {
        share_ll.setVisibility(View.GONE);
        share_others_ll.setVisibility(View.VISIBLE);
    }
    public void show(View parent){
        popupWindow.showAtLocation(parent, Gravity.BOTTOM,0,0);
    }

    public void dismiss(){
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The popup closes before any action, so the share screen, the report page or the delete
        // notice never opens on top of it.
        dismiss();
        if (v.getId() == R.id.share_qq) {
            share(SharePlatform.QQ);
        } else if (v.getId() == R.id.share_qq_zone) {
            share(SharePlatform.QQ_ZONE);
        } else if (v.getId() == R.id.share_wb) {
            share(SharePlatform.WeiBo);
        } else if (v.getId() == R.id.share_wx) {
            share(SharePlatform.Wechat);
        } else if (v.getId() == R.id.share_wxfriends) {
            share(SharePlatform.Wechat_FRIENDS);
        } else if (v.getId() == R.id.text_report) {
            RouteCenter.reportRouter().navigationReport(context, reportModel.getReportType(), reportModel.getId(), reportModel.getTitle());
        } else if (v.getId() == R.id.text_delete) {
            // Anchored on this popup's container view. The listener is set after initPop has
            // already shown the notice, which works because the notice reads it only when confirm
            // is tapped.
            DeleteNoticePopupWindow deleteNoticePopupwindow = new DeleteNoticePopupWindow(context, popContainer);
            deleteNoticePopupwindow.initPop();
            deleteNoticePopupwindow.setOnPopItemClickListener(onNoticePopClickListener);
        }
    }

    private void share(SharePlatform platform) {
        // A new share object is created for each tap, and the ShareContent given to the
        // constructor is shared as is.
        AbsShare share = ShareFactory.createShare(context, platform);
        share.share(shareContent);
    }
}
