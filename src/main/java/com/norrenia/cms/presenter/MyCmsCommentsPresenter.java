/*
 * Loads and deletes comments through CmsApi, with each request run through Transformer's scheduler
 * switch. On success, getMyComments hands the whole MyCommentsBaseBean to the view, and
 * deleteMyComments hands on the server's result string. On failure, both requests first let
 * CommonObserver handle the ApiException and then pass it to the view's onError.
 */
package com.norrenia.cms.presenter;

import com.norrenia.cms.api.CmsApi;
import com.norrenia.cms.contract.MyCmsCommentsContract;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.modulecommon.cms.model.MyCommentsBaseBean;
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;

import java.util.Map;

/**
 * 我的评论
 */
public class MyCmsCommentsPresenter extends BaseMvpPresenter<MyCmsCommentsContract.View> implements MyCmsCommentsContract.Presenter {
    @Override
    public void getMyComments(Map<String, Object> map) {
        // The caller's map goes to CmsApi as given, so the caller decides its keys, paging
        // included.
        CmsApi.getInstance()
                .getMyComments(map)
                .compose(Transformer.<MyCommentsBaseBean>switchSchedulers())
                .subscribe(new CommonObserver<MyCommentsBaseBean>() {
                    @Override
                    protected void onSuccess(MyCommentsBaseBean data) {
                        mView.getMyComments(data);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // super.onError runs before the view is told, so CommonObserver's own
                        // failure handling always happens first.
                        super.onError(apiException);
                        mView.onError(apiException);
                    }
                });
    }

    @Override
    public void deleteMyComments(long commentId) {
        CmsApi.getInstance()
                .deleteMyComments(commentId)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mView.deleteMyComments(result);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        mView.onError(apiException);
                    }
                });
    }
}
