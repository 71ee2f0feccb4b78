/*
 * Shows a full-screen popup at the bottom of the screen with one action, delete or report, chosen
 * once by the constructor flag, plus cancel and an empty area that close it. Every tap goes
 * through onClick, which dismisses first. A delete tap then opens a DeleteNoticePopupWindow wired
 * to the caller's listener. A report tap opens the report page with the ReportModel's type, id and
 * title.
 */
package com.norrenia.core.widget.procamera;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norrenia.core.R;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.report.model.ReportModel;

/**
 * 描述：删除和举报窗
 */
public class DeleteSharePopupWindow implements View.OnClickListener {

    protected Context context;
    protected View popContainer;
    protected PopupWindow popupWindow;
    /**
     * Handed to the delete notice, whose confirm button calls its sureClick.
     */
    private DeleteNoticePopupWindow.OnNoticePopClickListener onNoticePopClickListener;
    protected ReportModel reportModel;
    /**
     * Read only in initView during construction.
     */
    private boolean deleteVisible;

    /**
     * deleteVisible is assigned before init() because initView reads it. reportModel must be
     * non-null if report can be shown and tapped.
     */
    public DeleteSharePopupWindow(Context context, ReportModel reportModel, boolean deleteVisible, DeleteNoticePopupWindow.OnNoticePopClickListener onNoticePopClickListener) {
        this.context = context;
        this.reportModel = reportModel;
        this.deleteVisible = deleteVisible;
        this.onNoticePopClickListener = onNoticePopClickListener;
        init();
    }

    private void init() {
        popContainer = LayoutInflater.from(context).inflate(R.layout.item_delete_share_popupwindow_layout, null);
        initView(popContainer);
        popupWindow = new PopupWindow(popContainer);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-screen and focusable, so the empty_view area catches taps outside the panel.
        popupWindow.setAnimationStyle(R.style.UpInDownOutPopupStyle);
        Drawable drawable = context.getResources().getDrawable(R.color.transparent);
        popupWindow.setBackgroundDrawable(drawable);
    }

    private void initView(final View v) {
        v.findViewById(R.id.btn_cancel).setOnClickListener(this);
        v.findViewById(R.id.text_delete).setOnClickListener(this);
        // The two visibilities are opposite, so exactly one of delete and report is shown.
        v.findViewById(R.id.text_delete).setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.text_report).setOnClickListener(this);
        v.findViewById(R.id.text_report).setVisibility(deleteVisible ? View.GONE : View.VISIBLE);
        // empty_view has no branch in onClick, so a tap on it only dismisses.
        v.findViewById(R.id.empty_view).setOnClickListener(this);
    }

    public void show(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The popup closes first, so the delete notice or the report page never opens over it.
        dismiss();
        if (v.getId() == R.id.text_delete) {
            // The notice is anchored on this popup's container view. Its listener is set after
            // initPop, which works because the notice reads it only when confirm is tapped.
            DeleteNoticePopupWindow deleteNoticePopupwindow = new DeleteNoticePopupWindow(context, popContainer);
            deleteNoticePopupwindow.initPop();
            deleteNoticePopupwindow.setOnPopItemClickListener(onNoticePopClickListener);
        } else if (v.getId() == R.id.text_report) {
            RouteCenter.reportRouter().navigationReport(context, reportModel.getReportType(), reportModel.getId(), reportModel.getTitle());
        } else if (v.getId() == R.id.btn_cancel) {
            // A second dismiss on top of the one at the start of onClick; cancel has no other
            // effect.
            dismiss();
        }
    }
}
