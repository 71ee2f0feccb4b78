/*
 * Runs the detail screen's server requests through CmsApi, each switched by Transformer's
 * schedulers and answered through ViewObserver. As a result, each failure becomes a getDataFailed
 * message and each success checks for a detached (null) view. Detail and recommendation loads
 * chain a second request, getComponents, which passes the related contents to CmsComponentsRepo
 * and then tells the view to redraw them. Collect, content praise and comment praise each choose
 * between two endpoints by their boolean and echo that boolean back. Comment pages are fetched
 * COMMEND_PAGE_SIZE at a time, and each page also stores the server's total.
 */
package com.norrenia.cms.ui.activity.details.detail;

import android.view.View;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.google.gson.JsonObject;
import com.norrenia.cms.api.CmsApi;
import com.norrenia.cms.entity.ComponentsBaseBean;
import com.norrenia.cms.repo.CmsComponentsRepo;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.cms.model.CommendCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.util.CommonExtensionMethods;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The detail screen's requests; each answer goes to the view while it is attached.
 */
public class CmsDetailPresenter extends BaseMvpPresenter<CmsDetailContract.View> implements CmsDetailContract.Presenter {
    /**
     * Page size sent with every comment request; page 1 is the first page, since only page > 1 is
     * treated as appending.
     */
    private static final int COMMEND_PAGE_SIZE = 20;

    /**
     * Articles and videos come from the same address; the server gives a video's play address
     * and ads with it.
     */
    @Override
    public void getDetailData(boolean isVideo, long id) {
        CmsApi.getInstance().getContentInfo(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ViewObserver<ContentCmsInfoEntry>() {
                    @Override
                    protected void onSuccess(ContentCmsInfoEntry data) {
                        if (mView != null) {
                            mView.setDetailView(data);
                            // Related contents are fetched only while the view is attached. The
                            // list passed on is the same one the view has just received, so
                            // getRecommendComponentSucceed refers to entries the view already
                            // holds.
                            getComponents(data.getRaletionList());
                        }
                    }
                });
    }

    @Override
    public void getCollectState(long id) {
        CmsApi.getInstance().getFavorite(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ViewObserver<JsonObject>() {
                    @Override
                    protected void onSuccess(JsonObject data) {
                        if (mView != null) {
                            // The answer is read as a JSON object whose "favorite" member holds
                            // the collect state as a boolean.
                            mView.changeCollect(data.get("favorite").getAsBoolean());
                        }
                    }
                });
    }

    @Override
    public void updateRecommendData(long id, String type) {
        CmsApi.getInstance().getRecommends(id, type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ViewObserver<List<ContentCmsEntry>>() {
                    @Override
                    protected void onSuccess(List<ContentCmsEntry> data) {
                        if (mView != null) {
                            mView.getRecommendDataSuccess(data);
                            // As in getDetailData, the very list given to the view is passed to
                            // getComponents, so its later success only needs a redraw.
                            getComponents(data);
                        }
                    }
                });
    }

    /**
     * Fills the videos' and pictures' data of the related contents.
     */
    private void getComponents(List<ContentCmsEntry> contents) {
        // When CommonExtensionMethods.isValid rejects the list, no components request is made and
        // the view never gets getRecommendComponentSucceed for it.
        if (!CommonExtensionMethods.isValid(contents)) {
            return;
        }
        // Unlike the other requests, no scheduler switch is composed here, so the callback's
        // thread is whatever CmsComponentsRepo's observable gives.
        CmsComponentsRepo.getComponents(contents).subscribe(new ViewObserver<ComponentsBaseBean>() {
            @Override
            protected void onSuccess(ComponentsBaseBean data) {
                // The entries are filled before the attach check, so they are updated even if the
                // view has gone.
                CmsComponentsRepo.setComponentDataToContent(data, contents);
                if (mView != null) {
                    mView.getRecommendComponentSucceed();
                }
            }
        });
    }

    /**
     * isCollect picks addFavorite (true) or removeFavorite (false). The same flag is then echoed
     * to collectChangeSuccess, so the view learns the requested state and the reply body is
     * ignored.
     */
    @Override
    public void collect(long id, boolean isCollect) {
        (isCollect ? CmsApi.getInstance().addFavorite(id) : CmsApi.getInstance().removeFavorite(id))
                .compose(Transformer.switchSchedulers())
                .subscribe(new ViewObserver<JsonObject>() {
                    @Override
                    protected void onSuccess(JsonObject data) {
                        if (mView != null) {
                            mView.collectChangeSuccess(isCollect);
                        }
                    }
                });
    }

    /**
     * isPraise true sends like and false sends unlike; the reply body is ignored and isPraise is
     * passed back to changeLikeSuccess.
     */
    @Override
    public void cmsContentPraise(long id, boolean isPraise) {
        (isPraise ? CmsApi.getInstance().like(id) : CmsApi.getInstance().unlike(id))
                .compose(Transformer.switchSchedulers())
                .subscribe(new ViewObserver<JsonObject>() {
                    @Override
                    protected void onSuccess(JsonObject data) {
                        if (mView != null) {
                            mView.changeLikeSuccess(isPraise);
                        }
                    }
                });
    }

    @Override
    public void sendComment(long id, String content) {
        // The comment text is sent in a body map under the single key "text".
        Map<String, Object> body = new HashMap<>();
        body.put("text", content);
        CmsApi.getInstance().sendComment(id, body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ViewObserver<CommendCmsEntry>() {
                    @Override
                    protected void onSuccess(CommendCmsEntry data) {
                        if (mView != null) {
                            // The CommendCmsEntry the server returns is not handed on;
                            // sendCommentSuccess carries no data.
                            mView.sendCommentSuccess();
                        }
                    }
                });
    }

    /**
     * The comment count of the content is kept in ColumnBasicListManager for the badge.
     */
    @Override
    public void getCommendData(long id, int page) {
        CmsApi.getInstance().getComments(id, page, COMMEND_PAGE_SIZE)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ViewObserver<BaseListModel<CommendCmsEntry>>() {
                    @Override
                    protected void onSuccess(BaseListModel<CommendCmsEntry> data) {
                        // The total is stored before the attach check, so ColumnBasicListManager's
                        // count updates even when the view has gone.
                        ColumnBasicListManager.getInstance().setCmsCommendTotal(data.getTotal());
                        if (mView != null) {
                            // page > 1 is the append flag: page 1 replaces the shown comments,
                            // while page 2 and later add to them.
                            mView.getCommendDataSuccess(page > 1, data.getList());
                        }
                    }
                });
    }

    /**
     * Unlike cmsContentPraise, true here selects unpraiseComment and false selects praiseComment.
     * setPraiseSuccess receives true as its changed flag and the original isPraise as the state
     * before the tap.
     */
    @Override
    public void setPraise(long commendId, View view, boolean isPraise) {
        (isPraise ? CmsApi.getInstance().unpraiseComment(commendId) : CmsApi.getInstance().praiseComment(commendId))
                .compose(Transformer.switchSchedulers())
                .subscribe(new ViewObserver<JsonObject>() {
                    @Override
                    protected void onSuccess(JsonObject data) {
                        if (mView != null) {
                            mView.setPraiseSuccess(true, isPraise);
                        }
                    }
                });
    }

    /**
     * Tells a failure to the view, if it is still attached.
     */
    private abstract class ViewObserver<T> extends CommonObserver<T> {
        /**
         * super.onError is not called, so CommonObserver's default failure handling is skipped and
         * only getDataFailed reports the error, carrying the exception's message.
         */
        @Override
        protected void onError(ApiException apiException) {
            if (mView != null) {
                mView.getDataFailed(apiException.getMessage());
            }
        }
    }
}
