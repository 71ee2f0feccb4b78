package com.norrenia.cms.ui.activity.details.detail;

import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.norrenia.modulecommon.cms.model.CommendCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;

import java.util.List;

/**
 * The detail screen of a content and what it asks of the server.
 */
public interface CmsDetailContract {

    interface View extends BaseView {

        void setDetailView(ContentCmsInfoEntry cmsInfoEntry);

        void getRecommendDataSuccess(List<ContentCmsEntry> contentCmsEntries);

        /**
         * The related contents have their videos' and pictures' data.
         */
        void getRecommendComponentSucceed();

        void sendCommentSuccess();

        /**
         * The content was collected (true) or uncollected.
         */
        void collectChangeSuccess(boolean isCollect);

        /**
         * Whether the signed-in user has collected the content.
         */
        void changeCollect(boolean isCollect);

        void changeLikeSuccess(boolean isLike);

        /**
         * flag: the page adds to those shown (a page after the first).
         */
        void getCommendDataSuccess(boolean flag, List<CommendCmsEntry> data);

        /**
         * data: the praise changed; flag: the comment was praised before.
         */
        void setPraiseSuccess(boolean data, boolean flag);
    }

    interface Presenter extends BasePresenter<View> {

        void getDetailData(boolean isVideo, long id);

        void getCollectState(long id);

        void updateRecommendData(long id, String type);

        /**
         * isCollect: collect (true) or uncollect.
         */
        void collect(long id, boolean isCollect);

        void cmsContentPraise(long id, boolean isPraise);

        void sendComment(long id, String content);

        void getCommendData(long id, int page);

        /**
         * isPraise: the comment is praised now, so the praise is taken back.
         */
        void setPraise(long commendId, android.view.View view, boolean isPraise);
    }
}
