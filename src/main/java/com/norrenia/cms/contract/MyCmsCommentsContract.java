package com.norrenia.cms.contract;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.modulecommon.cms.model.MyCommentsBaseBean;
import com.ds.http.exception.ApiException;

import java.util.Map;

/**
 * 我的评论: a page of the user's comments, and deleting one.
 */
public interface MyCmsCommentsContract {
    interface View extends BaseView {
        void getMyComments(MyCommentsBaseBean commentsBaseBean);

        void deleteMyComments(String result);

        void onError(ApiException e);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * map: "page" (from 1) and "size".
         */
        void getMyComments(Map<String, Object> map);

        void deleteMyComments(long commentId);
    }
}
