/*
 * Builds a full-screen popup, shown at the bottom of the screen, with five share buttons, a copy
 * button, and either a report or a delete button for one item. The constructors inflate the layout
 * and wire every button before the PopupWindow is created, so the delete flag must be set before
 * init runs. Each tap first dismisses the popup and then hands off the action. Share taps go to
 * both optional share listeners along with the current ShareContent. Report and confirmed delete
 * go to the bottom-item listener, and copy puts the content title on the clipboard.
 * getSharePlatform lets a share listener turn the tapped view back into a platform.
 */
package com.norrenia.core.widget.liveroom;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrenia.core.CoreApp;
import com.norrenia.core.R;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.widget.ConfirmDialog;
import com.norrenia.core.widget.ImagTopView;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.thirdloginandshare.share.SharePlatform;

public class CommendOperPopupwindow {

    protected Context context;

    protected View popContainer;

    protected PopupWindow popupWindow;

    private OnShareClickListener onShareClickListener;

    private ImageView shareQQ, shareWB, shareWx, shareFriend,shareQqFriend;
    private TextView cancelText;

    private ImagTopView reportBtn,deleteBtn,copyBtn;
    private ShareContent shareContent;
    /**
     * Read only inside initView during construction, so it picks delete or report once and has no
     * effect if changed afterwards.
     */
    private boolean isShowDelete = false;
    public CommendOperPopupwindow(Context context){
        this.context = context;
        init();
    }

    /**
     * The flag is assigned before init() because initView reads it to decide which of delete or
     * report is visible.
     */
    public CommendOperPopupwindow(Context context, boolean isShowDelete){
        this.context = context;
        this.isShowDelete = isShowDelete;
        init();
    }

    /**
     * Content-aware share callback: it receives whatever was last passed to setShareContent, which
     * is null if that setter was never called.
     */
    OnShareItemClickListener2 shareItemClickListener2;

    public void setShareItemClickListener2(OnShareItemClickListener2 shareItemClickListener2) {
        this.shareItemClickListener2 = shareItemClickListener2;
    }

    /**
     * Receives report taps and delete taps, but a delete tap reaches it only after the user
     * confirms in the ConfirmDialog.
     */
    OnBottomItemClickListener2 onBottomItemClickListener2;

    public void setOnReportItemClickListener2(OnBottomItemClickListener2 onReportItemClickListener2) {
        this.onBottomItemClickListener2 = onReportItemClickListener2;
    }

    /**
     * Read at tap time by the share and copy handlers, so it can be set or replaced after
     * construction.
     */
    public void setShareContent(ShareContent shareContent){
        this.shareContent = shareContent;
    }

    private void init(){
        // Inflated without a parent; the PopupWindow sizing below decides how large the content
        // is.
        popContainer = LayoutInflater.from(context).inflate(R.layout.pop_commed_oper_layout, null);
        initView(popContainer);
        popupWindow = new PopupWindow(popContainer);
        // Full-screen and focusable, so the window takes all touches and the back key; the
        // empty_view area wired in initView fills the space outside the panel, and a tap there
        // dismisses.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.UpInDownOutPopupStyle);

        // The window background is a transparent color drawable, so the window itself adds no fill
        // behind the inflated layout.
        Drawable drawable = context.getResources().getDrawable(R.color.transparent);
        popupWindow.setBackgroundDrawable(drawable);
    }

    private void initView(final View v){

        shareQQ = (ImageView) v.findViewById(R.id.share_qq);
        shareWB = (ImageView) v.findViewById(R.id.share_wb);
        shareWx = (ImageView) v.findViewById(R.id.share_wx);
        shareFriend = (ImageView) v.findViewById(R.id.share_wxfriends);
        shareQqFriend = (ImageView) v.findViewById(R.id.share_qqfriends);
        cancelText = (TextView) v.findViewById(R.id.btn_cancle);
        copyBtn = v.findViewById(R.id.bottom_copy_btn);
        reportBtn = v.findViewById(R.id.bottom_jubao_btn);
        deleteBtn = v.findViewById(R.id.bottom_delete_btn);
        // Exactly one of delete and report is visible: delete when isShowDelete is true, report
        // otherwise.
        if(isShowDelete){
            deleteBtn.setVisibility(View.VISIBLE);
            reportBtn.setVisibility(View.GONE);
        }else{
            deleteBtn.setVisibility(View.GONE);
            reportBtn.setVisibility(View.VISIBLE);
        }

        v.findViewById(R.id.empty_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each share button dismisses first, then calls the plain listener and then the
        // content-aware one; both may be set and both fire. The tapped view is passed on so
        // getSharePlatform can map its id to a platform.
        shareQQ.setOnClickListener(new View.OnClickListener() {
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

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A report tap only dismisses and notifies; nothing else happens if no bottom-item
        // listener is set.
        reportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if(onBottomItemClickListener2 != null){
                    onBottomItemClickListener2.onReportItemClick(view);
                }

            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The popup is dismissed before the dialog opens, so cancelling the dialog leaves
                // neither on screen.
                ConfirmDialog confirmDialog = new ConfirmDialog("确定要删除此内容吗?");
                // onDeleteItemClick runs only from the dialog's confirm callback, never directly
                // from the tap.
                confirmDialog.setOnDeleteSureClick(() -> {
                    if(onBottomItemClickListener2 != null){
                        onBottomItemClickListener2.onDeleteItemClick(view);
                    }
                });

                // The dialog needs a FragmentManager, which a plain Context cannot give, so it
                // uses the app's current top activity; an empty tag is passed.
                confirmDialog.show(CoreApp.getInstance().getTopActivity().getSupportFragmentManager(), "");
            }
        });

        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Without ShareContent the tap only closes the popup: nothing is copied and no
                // toast is shown.
                if (shareContent != null) {
                    ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Only the title is copied; other ShareContent fields are ignored.
                    myClipboard.setText(shareContent.getTitle());
                    ToastUtils.toastMsgFunction(context, "已复制");
                }
            }
        });
    }

    /**
     * Anchored at the bottom with zero offsets; the parent view only supplies the window token.
     */
    public void show(View parent){
        popupWindow.showAtLocation(parent, Gravity.BOTTOM,0,0);
    }

    public void dismiss(){
        popupWindow.dismiss();
    }



    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * Maps the five share button ids to platforms, with share_qqfriends mapping to QQ_ZONE. Any
     * other view, such as the cancel text, yields null, so callers must handle a null result.
     */
    public SharePlatform getSharePlatform(View v){
        SharePlatform sharePlatform = null;
        if(v.getId() == R.id.share_qq){
            sharePlatform = SharePlatform.QQ;
        }else if(v.getId() == R.id.share_wx){
            sharePlatform = SharePlatform.Wechat;
        }else if(v.getId() == R.id.share_wb){
            sharePlatform = SharePlatform.WeiBo;
        }else if(v.getId() == R.id.share_wxfriends){
            sharePlatform = SharePlatform.Wechat_FRIENDS;
        }else if(v.getId() == R.id.share_qqfriends){
            sharePlatform = SharePlatform.QQ_ZONE;
        }
        return sharePlatform;
    }

    public interface OnShareClickListener{
        void onShareClick(View view);
    }

    public interface OnBottomItemClickListener2{

        void onReportItemClick(View view);

        void onCopyItemClick(View view);

        void onDeleteItemClick(View view);
    }

    public interface OnShareItemClickListener2{
        void onShareItemClick(View view, ShareContent shareContent);
    }


}
