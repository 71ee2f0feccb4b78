/*
 * Builds a live channel's program list by zipping two requests: the channel's live details, which
 * supply the stream URL, and the schedule for the date of the given time. Once both arrive, the
 * zip takes the first list in the schedule map, prepends a live-stream entry and marks the
 * programs airing now. A failed live-details request falls back to an empty LiveBean, so the
 * schedule still shows; a failed schedule request ends the zip without calling
 * getProgramListSucceed.
 */
package com.norrenia.cms.ui.fragment.radio.linyi.program_list.contract;

import com.norrenia.cms.api.CmsApi;
import com.norrenia.cms.entity.ProgramListModel;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.modulecommon.cms.model.ComponentsPostData;
import com.norrenia.modulecommon.cms.model.ContentCmsInfoEntry;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProgramListPresenter extends BaseMvpPresenter<ProgramListContract.View> implements ProgramListContract.Presenter {
    @Override
    public void getProgramList(long liveId, long time, int days) {

        ComponentsPostData componentsPostData = new ComponentsPostData();
        // Only the requested live ID is sent, so the first live entry in the reply is taken as
        // this channel.
        componentsPostData.getLives().add(liveId);

        Observable<ContentCmsInfoEntry.LiveBean> liveBeanObservable = CmsApi.getInstance().getComponents(componentsPostData)
                .flatMap(componentsBaseBean -> Observable.just(componentsBaseBean.getLives().get(0)))
                .onErrorResumeNext((Throwable throwable) -> Observable.just(new ContentCmsInfoEntry.LiveBean()))
                .compose(Transformer.switchSchedulers());

        // The time is formatted as a yyyy-MM-dd date, so any time within the same day produces the
        // same request.
        Observable<Map<String, List<ProgramListModel>>> mapObservable = CmsApi.getInstance().getProgramList(liveId, CommonExtensionMethods.getTimeString("yyyy-MM-dd", time), days)
                .compose(Transformer.switchSchedulers());

        Observable.zip(liveBeanObservable, mapObservable, (liveBean, stringListMap) -> {
            List<ProgramListModel> lists = new ArrayList<>();
            // Only the first map value is used. If the map is empty, the new empty list is kept
            // and still receives the live entry.
            for (List<ProgramListModel> programListModels : stringListMap.values()) {
                lists = programListModels;
                break;
            }
            long currentTime = System.currentTimeMillis() / 1000L;
            ProgramListModel liveModel = new ProgramListModel();
            liveModel.setUrl(liveBean.getPlayUrl());
            lists.add(0, liveModel);
            // Programs airing now (bounds inclusive, in seconds) are marked selected and given the
            // live stream URL, if there is one, so they play from the live stream.
            for (ProgramListModel programListModel : lists) {
                if (programListModel.getStartTime() <= currentTime && currentTime <= programListModel.getStopTime()) {
                    programListModel.setSelect(true);
                    if (liveBean.getPlayUrl() != null) programListModel.setUrl(liveBean.getPlayUrl());
                }
            }
            return lists;
        }).subscribe(new CommonObserver<List<ProgramListModel>>() {
            @Override
            protected void onSuccess(List<ProgramListModel> programListModels) {
                mView.getProgramListSucceed(programListModels);
            }
        });

    }

}
