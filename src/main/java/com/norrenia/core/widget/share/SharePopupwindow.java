/*
 * Builds a share sheet that is pinned to the bottom of the screen from a layout. The constructor
 * inflates the views and wires their clicks; the caller then sets listeners and content before
 * calling show. Each share icon dismisses the popup, then hands the tapped view to the plain share
 * listener, and also passes it with the current share content to the second listener.
 * getSharePlatform turns that view's id back into a platform. The report buttons dismiss the popup
 * and notify a separate report listener, while the cancel text and the empty area only dismiss it.
 * Build-type checks through AppBuildManager hide some share rows and decide whether the second
 * report row follows visibility changes.
 */
package com.norrenia.core.widget.share;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrenia.core.R;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.thirdloginandshare.share.SharePlatform;

public class SharePopupwindow {
    protected Context context;
    protected PopupWindow popupWindow;
    protected View popContainer;
    private OnShareClickListener onShareClickListener;
    private OnReportViewClickListener reportViewClickListener;

    private ImageView shareQQ;
    private ImageView shareWB;
    private ImageView shareWx;
    private ImageView shareFriend;
    private ImageView shareQqFriend;
    private LinearLayout share_ll2;
    private ImageView btnReport;
    private ImageView btnReport2;
    private TextView cancelText;
    
    private View reportLayout;
    
    private View reportLayout2;
    
    /**
     * Read when an icon is clicked, not at setup, so content set after construction still reaches
     * the second listener; it stays null if setShareContent is never called.
     */
    private ShareContent shareContent;
    
    OnShareItemClickListener2 shareItemClickListener2;
    
    public void setShareItemClickListener2(OnShareItemClickListener2 shareItemClickListener2){
    		this.shareItemClickListener2 = shareItemClickListener2;
    }

    /**
     * Builds the whole view tree at once, so the context must already be able to inflate layouts
     * and resolve resources.
     */
    public SharePopupwindow(Context context) {
        this.context = context;
        init();
    }
    
    public void setShareContent(ShareContent shareContent){
    		this.shareContent = shareContent;
    }

    /**
     * 初始化弹出窗口
     */
    private void init(){
        // Inflated with a null root, so the root's layout_ attributes in the XML are ignored; the
        // popup's own width and height set below size it instead.
        popContainer = LayoutInflater.from(context).inflate(R.layout.item_share_popupwindow_layout, null);
        initView(popContainer);
        popupWindow = new PopupWindow(popContainer);
        popupWindow.setOutsideTouchable(true);
        // Being focusable and outside-touchable, together with the background drawable set at the
        // end, lets the platform close the popup on the back key.
        popupWindow.setFocusable(true);
        // Fills the whole window, so there is little real outside area; the transparent empty_view
        // closes the popup through its own click listener instead.
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.UpInDownOutPopupStyle);
        // A transparent drawable gives PopupWindow a background while the area around the sheet
        // stays see-through.
        Drawable drawable = context.getResources().getDrawable(R.color.transparent);
        popupWindow.setBackgroundDrawable(drawable);
    }

    /**
     * 初始化窗口中的控件
     */
    private void initView(View v){

    		shareQQ = (ImageView) v.findViewById(R.id.share_qq);
        shareWB = (ImageView) v.findViewById(R.id.share_wb);
        shareWx = (ImageView) v.findViewById(R.id.share_wx);
        shareFriend = (ImageView) v.findViewById(R.id.share_wxfriends);
        shareQqFriend = (ImageView) v.findViewById(R.id.share_qqfriends);

        share_ll2 = v.findViewById(R.id.share_ll2);
        reportLayout = v.findViewById(R.id.report_layout);
        reportLayout2 = v.findViewById(R.id.report_layout2);
        
        btnReport = (ImageView) v.findViewById(R.id.btn_report);
        btnReport2 = (ImageView) v.findViewById(R.id.btn_report2);
        cancelText = (TextView) v.findViewById(R.id.btn_cancle);
        
        // In the LUZHOU build, the row holding the QQ icon and the share_ll2 row are hidden; the
        // cast assumes shareQQ's parent is a LinearLayout.
        if(AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU) {
        		((LinearLayout)shareQQ.getParent()).setVisibility(View.GONE);
            share_ll2.setVisibility(View.GONE);
        }
        
        // Must run after both report layouts are looked up above; called earlier, both would be
        // null and nothing would change.
        setReportViewVisible(true);
        
        v.findViewById(R.id.empty_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            		// Dismiss comes first, so listeners run with the popup already closed; if both
            		// listeners are set, both fire for the same tap. The other four share icons
            		// follow the same flow.
            		dismiss();
                if(onShareClickListener != null){
                    onShareClickListener.onShareClick(v);
                }
                if(shareItemClickListener2 != null){
                    shareItemClickListener2.onShareItemClick(v, shareContent);
                }
            }
        });

        shareWB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            		dismiss();
                if(onShareClickListener != null){
                    onShareClickListener.onShareClick(v);
                }
                if(shareItemClickListener2 != null){
                    shareItemClickListener2.onShareItemClick(v, shareContent);
                }
            }
        });

        shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            		dismiss();
                if(onShareClickListener != null){
                    onShareClickListener.onShareClick(v);
                }
                if(shareItemClickListener2 != null){
                    shareItemClickListener2.onShareItemClick(v, shareContent);
                }
            }
        });

        shareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            		dismiss();
                if(onShareClickListener != null){
                    onShareClickListener.onShareClick(v);
                }
                if(shareItemClickListener2 != null){
                    shareItemClickListener2.onShareItemClick(v, shareContent);
                }
            }
        });

        shareQqFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            		dismiss();
                if(onShareClickListener != null){
                    onShareClickListener.onShareClick(v);
                }
                if(shareItemClickListener2 != null){
                    shareItemClickListener2.onShareItemClick(v, shareContent);
                }
            }
        });

        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            		// Report clicks reach only the report listener, never the share listeners.
            		dismiss();
                if(reportViewClickListener != null){
                    reportViewClickListener.onReportViewClick(v);
                }
            }
        });
        
        btnReport2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            		dismiss();
                if(reportViewClickListener != null){
                    reportViewClickListener.onReportViewClick(v);
                }
            }
        });
        
        
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            		dismiss();
            }
        });
        
    }


    /**
     * Replaces only the stored field; the views and popup built in the constructor keep the
     * context they were created with.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * INVISIBLE rather than GONE keeps the row's space in the layout. reportLayout2 is changed
     * only in the LUZHOU build, so elsewhere it keeps its XML visibility.
     */
    public void setReportViewVisible(boolean isVisible) {
        if(reportLayout != null) {
            reportLayout.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
        if(AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU) {
            if(reportLayout2 != null) {
                reportLayout2.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public void show(View parentView){
        // Anchors to the bottom of the window that holds parentView, with no offset; the animation
        // style set in init plays on enter and exit.
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss(){
        popupWindow.dismiss();
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * Maps a tapped share icon's id to a platform: for example, share_wxfriends gives
     * Wechat_FRIENDS and share_qqfriends gives QQ_ZONE. Any other view, such as a report button,
     * gives null, so callers must check the result.
     */
    public SharePlatform getSharePlatform(View view) {
        SharePlatform platform = null;
        if(view.getId() == R.id.share_qq){
            platform = SharePlatform.QQ;
        }else if(view.getId() == R.id.share_wx){
            platform = SharePlatform.Wechat;
        }else if(view.getId() == R.id.share_wb){
            platform = SharePlatform.WeiBo;
        }else if(view.getId() == R.id.share_wxfriends){
            platform = SharePlatform.Wechat_FRIENDS;
        }else if(view.getId() == R.id.share_qqfriends){
            platform = SharePlatform.QQ_ZONE;
        }
        return platform;
    }

    public interface OnShareClickListener {
        void onShareClick(View view);
    }

    /**
     * Unlike OnShareClickListener, it also receives the ShareContent held at the moment of the
     * click.
     */
    public interface OnShareItemClickListener2{
        void onShareItemClick(View view, ShareContent shareContent);
    }

    public interface OnReportViewClickListener {
        void onReportViewClick(View view);
    }

    public void setOnReportViewClickListener(OnReportViewClickListener onReportViewClickListener) {
        this.reportViewClickListener = onReportViewClickListener;

    }
}
