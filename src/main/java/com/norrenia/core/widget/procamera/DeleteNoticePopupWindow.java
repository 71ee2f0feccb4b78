/*
 * Shows a centered, full-screen confirmation popup over a dimmed background, anchored on the view
 * given to the constructor. initPop does the whole job in one call: it inflates the layout, wires
 * cancel and confirm, then builds and shows a CustomPopWindow. Confirm closes the popup and then
 * calls sureClick on the listener. The listener is read at tap time, so it may be set after
 * initPop.
 */
package com.norrenia.core.widget.procamera;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.norrenia.core.R;

/**
 * 描述：删除提示
 */
public class DeleteNoticePopupWindow {

    private Context mContext;
    private CustomPopWindow customPopWindow;
    private View locationView;
    /**
     * Null means confirm only closes the popup.
     */
    public OnNoticePopClickListener clickListener;

    public DeleteNoticePopupWindow(Context mContext, View mainView) {
        this.mContext = mContext;
        this.locationView=mainView;
    }

    public void setOnPopItemClickListener(OnNoticePopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private View view;

    public void initPop() {
        this.view = LayoutInflater.from(mContext).inflate(R.layout.pop_delete_notice, null);
        TextView noticeContent = (TextView) this.view.findViewById(R.id.pop_notice_content);
        TextView pop_notice_cancle = (TextView) this.view.findViewById(R.id.pop_notice_cancle);
        TextView pop_notice_sure = (TextView) this.view.findViewById(R.id.pop_notice_sure);

        pop_notice_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nulling the reference after dismissing turns a repeated tap into a no-op.
                if (customPopWindow != null) {
                    customPopWindow.dissmiss();
                    customPopWindow = null;
                }
            }
        });
        pop_notice_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customPopWindow != null) {
                    customPopWindow.dissmiss();
                    customPopWindow = null;
                }
                // The popup is already closed when sureClick runs.
                if (clickListener != null) {
                    clickListener.sureClick();
                }
            }
        });

        // The window is sized to match its parent in both directions and dims the screen behind it
        // to 0.7 alpha. Creation and showing happen in one chain, so customPopWindow is set only
        // once the popup is on screen.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(this.view)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(locationView, Gravity.CENTER, 0, 0);
    }

    public interface OnNoticePopClickListener {
        void sureClick();
    }
}
