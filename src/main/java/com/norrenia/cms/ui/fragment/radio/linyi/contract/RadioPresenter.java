/*
 * Loads radio content from CmsApi and delivers it to the bound view through mView, which each
 * success callback dereferences. getContent wraps getContents, which requests one fixed page of a
 * column and switches schedulers before subscribing the caller's observer, so other callers can
 * reuse the request with their own handling. getChatContent fetches a fixed content key and, on
 * any error, substitutes an entry carrying only a fallback title, so getChatContentSucceed is
 * still called.
 */
package com.norrenia.cms.ui.fragment.radio.linyi.contract;

import com.norrenia.cms.api.CmsApi;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;

import java.util.HashMap;
import java.util.Map;

public class RadioPresenter extends BaseMvpPresenter<RadioContract.View> implements RadioContract.Presenter {
    @Override
    public void getContent(long columnId) {
        getContents(columnId, new CommonObserver<BaseListModel<ContentCmsEntry>>() {
            @Override
            protected void onSuccess(BaseListModel<ContentCmsEntry> contentCmsEntryBaseListModel) {
                mView.getContentSucceed(contentCmsEntryBaseListModel.getList());
            }
        });
    }

    /**
     * Hands the column's contents to the observer on the main thread.
     */
    public void getContents(long columnId, CommonObserver<BaseListModel<ContentCmsEntry>> observer) {
        Map<String, Object> options = new HashMap<>();
        // Always page 1 with size 100, so a column with more than 100 entries yields only the
        // first 100.
        options.put("page", 1);
        options.put("size", 100);
        CmsApi.getInstance().getContents(columnId, options)
                .compose(Transformer.<BaseListModel<ContentCmsEntry>>switchSchedulers())
                .subscribe(observer);
    }

    @Override
    public void getChatContent(long columnId) {
        CmsApi.getInstance().getContent("radio_listen_talk")
                .compose(Transformer.<ContentCmsInfoEntry>switchSchedulers())
                .onErrorReturn(throwable -> {
                    ContentCmsInfoEntry contentCmsInfoEntry = new ContentCmsInfoEntry();
                    contentCmsInfoEntry.setTitle("边听边聊");
                    return contentCmsInfoEntry;
                })
                .subscribe(new CommonObserver<ContentCmsInfoEntry>() {
                    @Override
                    protected void onSuccess(ContentCmsInfoEntry contentCmsInfoEntry) {
                        mView.getChatContentSucceed(contentCmsInfoEntry);
                    }
                });
    }
}
