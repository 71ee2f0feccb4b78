package com.norrenia.cms.business.details;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.norrenia.cms.R;
import com.norrenia.cms.api.ContentCmsApi;
import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.cms.ui.fragment.web.NewsWebVoteFragment;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.thirdloginandshare.share.ShareContent;

/**
 * Opens the details of contents, web pages with sharing, and the comment input.
 */
public class NewsDetailHelper {
    private final Context mContext;
    private ContentCmsApi mContentCmsApi;
    private PopupWindow commendWindow;

    public NewsDetailHelper(Context context) {
        mContext = context;
    }

    /**
     * Opens the screen the content's type leads to.
     */
    public void goDetail(ContentCmsEntry entry) {
        NavigationManager.navigation(mContext, entry);
    }

    public ContentCmsApi getmContentCmsApi() {
        if (mContentCmsApi == null) {
            mContentCmsApi = new ContentCmsApi(mContext);
        }
        return mContentCmsApi;
    }

    /**
     * Opens the address in the web page screen, whose share icon shares shareContent with the
     * address.
     */
    public void gotoWebUrl(ShareContent shareContent, String url) {
        shareContent.url = url;
        Bundle args = new Bundle();
        args.putSerializable("object", shareContent);
        args.putString("BaseAndroidWebFragment_web_url", url);
        WhiteTopBarActRouter.routeAct(mContext, NewsWebVoteFragment.class.getName(), shareContent.getTitle(), R.drawable.cvideo_share, args);
    }

    /**
     * Shows the comment input at the bottom of the parent's window; its send button hands the
     * text to the listener, which closes the input by returning true or by closeCommendDialog.
     *
     * @param id    the content commented on
     * @param refId the comment answered, -1 for none
     */
    public void showCommendDialog(View parent, long id, long refId, OnCommendListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_cms_commend, null);
        EditText edit = view.findViewById(R.id.commend_edit);
        view.findViewById(R.id.commend_send).setOnClickListener(v -> {
            if (listener.onCommend(id, refId, edit.getText().toString().trim())) {
                closeCommendDialog();
            }
        });
        commendWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        commendWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commendWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void closeCommendDialog() {
        if (commendWindow != null) {
            commendWindow.dismiss();
            commendWindow = null;
        }
    }

    public interface OnCommendListener {
        /**
         * @param context the text written
         * @return true to close the input
         */
        boolean onCommend(long id, long refId, String context);
    }
}
