/*
 * Shows one comment with its praise count and its replies, and lets the user praise it and reply
 * to it. onViewCreated reads all of its state from the arguments, fills the header views and loads
 * the replies by subId. The praise and reply actions call CmsApi. On success they refresh the
 * shown state and call setChanged, so the calling screen gets a result with isChange true. The
 * praise count and flag live in fields that only showPraise draws.
 */
package com.norrenia.cms.ui.fragment.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.google.gson.JsonObject;
import com.norrenia.cms.R;
import com.norrenia.cms.api.CmsApi;
import com.norrenia.cms.business.details.NewsDetailHelper;
import com.norrenia.cms.ui.adapter.comment.NewsReplayListAdapter;
import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.modulecommon.cms.model.CommendCmsEntry;

import java.util.HashMap;
import java.util.Map;

/**
 * One comment of a content with its answers: the comment can be praised and answered. When
 * either happened the screen's result holds "isChange" true, so the content's comments reload.
 */
public class CommendPageFragment extends BaseFragment {
    /**
     * Id of the content the comment belongs to; it is only handed to the reply dialog.
     */
    private long itemId;
    /**
     * Id of this comment: replies are fetched by it, praise is toggled on it, and it goes to the
     * reply dialog.
     */
    private long subId;
    /**
     * The praise count and flag start from the arguments and are replaced after each successful
     * toggle.
     */
    private long praiseNumber;
    private boolean isPraiseFlag;
    private TextView praiseText;
    private NewsReplayListAdapter replayAdapter;
    private NewsDetailHelper newsHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commend_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every value on this page, including the comment entry under "cmscmd", comes from these
        // arguments.
        Bundle args = getArguments();
        CommendCmsEntry commend = (CommendCmsEntry) args.getSerializable("cmscmd");
        itemId = args.getLong("itemId");
        subId = args.getLong("subId");
        praiseNumber = args.getLong("praiseNumer");
        isPraiseFlag = args.getBoolean("isPraiseFlag");
        newsHelper = new NewsDetailHelper(getContext());
        ((TextView) view.findViewById(R.id.commend_page_title)).setText(args.getString("title"));
        ((TextView) view.findViewById(R.id.commend_page_name)).setText(commend.getAuthor_nickname());
        ((TextView) view.findViewById(R.id.commend_page_text)).setText(commend.getText());
        ((TextView) view.findViewById(R.id.commend_page_count)).setText(args.getLong("commendNumber") + "回复");
        praiseText = view.findViewById(R.id.commend_page_praise);
        praiseText.setOnClickListener(v -> praise());
        // Draws the praise state taken from the arguments before any request is made.
        showPraise();
        ListView replies = view.findViewById(R.id.commend_page_replies);
        replayAdapter = new NewsReplayListAdapter(getContext());
        replies.setAdapter(replayAdapter);
        // The tapped view is passed on as the anchor of the reply dialog.
        view.findViewById(R.id.commend_page_write).setOnClickListener(this::writeReply);
        getReplies();
    }

    /**
     * Shows the count and picks the selected icon when praised and the plain one otherwise; the
     * icon goes on the left edge only.
     */
    private void showPraise() {
        praiseText.setText(String.valueOf(praiseNumber));
        praiseText.setCompoundDrawablesWithIntrinsicBounds(isPraiseFlag ? R.drawable.nc_commend_praise_select : R.drawable.icon_cms_detail_prise, 0, 0, 0);
    }

    private void getReplies() {
        CmsApi.getInstance().getReplies(subId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseListModel<CommendCmsEntry>>() {
                    @Override
                    protected void onSuccess(BaseListModel<CommendCmsEntry> data) {
                        // Hands the fetched replies to the adapter; this runs again after each
                        // reply is posted.
                        replayAdapter.update(data.getList(), false);
                    }
                });
    }

    /**
     * Sends unpraise when the comment is already praised and praise otherwise; nothing is sent
     * when checkLogin reports no signed-in user.
     */
    private void praise() {
        if (!AppUserManager.getInstance().checkLogin(getContext())) return;
        (isPraiseFlag ? CmsApi.getInstance().unpraiseComment(subId) : CmsApi.getInstance().praiseComment(subId))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<JsonObject>() {
                    @Override
                    protected void onSuccess(JsonObject data) {
                        // The flag is flipped locally, but the count is read from the response's
                        // like_count instead of adding or subtracting one from praiseNumber.
                        isPraiseFlag = !isPraiseFlag;
                        praiseNumber = data.get("like_count").getAsLong();
                        showPraise();
                        setChanged();
                    }
                });
    }

    /**
     * The dialog callback returns false and sends nothing when the text is empty or no user is
     * signed in, and returns true once the request is started.
     */
    private void writeReply(View anchor) {
        newsHelper.showCommendDialog(anchor, itemId, subId, (id, refId, context) -> {
            // The callback's parameter named context holds the typed text; empty text only shows a
            // toast.
            if (TextUtils.isEmpty(context)) {
                ToastUtils.toastNoContentCommendFunction(getContext());
                return false;
            }
            if (!AppUserManager.getInstance().checkLogin(getContext())) return false;
            Map<String, Object> body = new HashMap<>();
            body.put("text", context);
            // The refId from the dialog becomes parent_id, which files the new comment as a reply.
            body.put("parent_id", refId);
            CmsApi.getInstance().sendComment(id, body)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<CommendCmsEntry>() {
                        @Override
                        protected void onSuccess(CommendCmsEntry data) {
                            // After the server accepts the comment, a toast is shown, the replies
                            // are fetched again and the result is set.
                            ToastUtils.toastCommendWaitExmainFunction(getContext());
                            getReplies();
                            setChanged();
                        }
                    });
            // Returns true as soon as the request is subscribed, before the server answers.
            return true;
        });
    }

    /**
     * Every praise and every reply sets the same result, so one change is enough for the caller to
     * see isChange true.
     */
    private void setChanged() {
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("isChange", true));
    }
}
