/*
 * Declares the view and presenter pair for the radio screen: the presenter fetches a column's
 * content list and a chat entry, and hands each result to the matching view callback.
 */
package com.norrenia.cms.ui.fragment.radio.linyi.contract;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

import java.util.List;

public interface RadioContract {
    interface View extends BaseView {

        void getContentSucceed(List<ContentCmsEntry> contentCmsEntries);

        void getChatContentSucceed(ContentCmsInfoEntry contentCmsInfoEntry);
    }

    interface Presenter extends BasePresenter<View> {
        void getContent(long columnId);

        void getChatContent(long columnId);
    }
}
