/*
 * Loads party-gallery data through the DangZheng API and the CMS API, and hands each result to the
 * view held in mView. Each method builds an Rx request, moves it onto the schedulers that
 * Transformer.switchSchedulers supplies, and subscribes with a CommonObserver. On success, the
 * observer forwards the data to the matching view callback. On error, it runs the base handling
 * and then passes the ApiException to mView.onError. The two blocks methods call the same endpoint
 * with the same cache key and differ only in which view callback receives the data.
 * getContentListMulit copies publisher and count fields from CMS entries onto a blocks bean the
 * caller already holds, then passes that bean back to the view.
 */
package com.norrenia.cms.presenter;

import com.norrenia.cms.api.CmsApi;
import com.norrenia.cms.api.DangZhengApiHelper;
import com.norrenia.cms.contract.PartyBuildingGalleryContract;
import com.norrenia.cms.entity.PartyGalleryBlocksBean;
import com.norrenia.cms.entity.PartyGalleryDetailsBean;
import com.norrenia.core.base.mvp.presenter.BaseMvpPresenter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.ds.cache.CacheTransformer;
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe: 党建画廊
 */
public class PartyBuildingGalleryPresenter extends BaseMvpPresenter<PartyBuildingGalleryContract.View> implements PartyBuildingGalleryContract.Presenter {
    @Override
    public void getPartyGalleryDetails(long gallery_id) {
        DangZhengApiHelper.getDangZhengApi()
                .getPartyGalleryDetails(gallery_id)
                .compose(Transformer.<PartyGalleryDetailsBean>switchSchedulers())
                .subscribe(new CommonObserver<PartyGalleryDetailsBean>() {
                    @Override
                    protected void onSuccess(PartyGalleryDetailsBean data) {
                        mView.getPartyGalleryDetails(data);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        // The base handler runs before the view is told, so any shared error
                        // handling happens first.
                        super.onError(apiException);
                        mView.onError(apiException);
                    }
                });
    }

    @Override
    public void getPartyGalleryBlocksBanner(long gallery_id, Map<String, Object> map) {
        // The cache key is the gallery id followed by map.toString(), so id 12 with {page=1} gives
        // "12{page=1}". A null map throws when the key is built, before any request is sent.
        DangZhengApiHelper.getDangZhengApi()
                .getPartygalleryBlocks(gallery_id, map)
                .compose(CacheTransformer.<PartyGalleryBlocksBean>transformerAddParam(gallery_id + map.toString(), PartyGalleryBlocksBean.class))
                .compose(Transformer.<PartyGalleryBlocksBean>switchSchedulers())
                .subscribe(new CommonObserver<PartyGalleryBlocksBean>() {
                    @Override
                    protected void onSuccess(PartyGalleryBlocksBean data) {
                        mView.getPartyGalleryBlocksBanner(data);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        mView.onError(apiException);
                    }
                });
    }

    @Override
    public void getPartyGalleryBlocksList(long gallery_id, Map<String, Object> map) {
        DangZhengApiHelper.getDangZhengApi()
                .getPartygalleryBlocks(gallery_id, map)
                .compose(CacheTransformer.<PartyGalleryBlocksBean>transformerAddParam(gallery_id + map.toString(), PartyGalleryBlocksBean.class))
                .compose(Transformer.<PartyGalleryBlocksBean>switchSchedulers())
                .subscribe(new CommonObserver<PartyGalleryBlocksBean>() {
                    @Override
                    protected void onSuccess(PartyGalleryBlocksBean data) {
                        mView.getPartyGalleryBlocksList(data);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        mView.onError(apiException);
                    }
                });
    }

    @Override
    public void getContentListMulit(String content_ids, PartyGalleryBlocksBean partyGalleryBlocksBean) {
        CmsApi.getInstance()
                .getContentListMulti(content_ids)
                .compose(CacheTransformer.<List<ContentCmsEntry>>transformerAddParam(content_ids, new TypeToken<ArrayList<ContentCmsEntry>>() {
                }.getType()))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<ContentCmsEntry>>() {
                    @Override
                    protected void onSuccess(List<ContentCmsEntry> cmsEntries) {

                        // On a null or empty result no fields are merged, but the bean is still
                        // forwarded unchanged at the end.
                        if (cmsEntries != null && !cmsEntries.isEmpty()) {
                            // For each CMS entry, the blocks are scanned for a matching
                            // cms_content_id, so the work grows with entries times blocks.
                            for (int i = 0; i < cmsEntries.size(); i++) {
                                for (int j = 0; j < partyGalleryBlocksBean.getData().size(); j++) {
                                    if (cmsEntries.get(i).getId() == partyGalleryBlocksBean.getData().get(j).getCms_content_id()) {
                                        partyGalleryBlocksBean.getData().get(j).setPublisher_id(cmsEntries.get(i).getPublisher_id());
                                        partyGalleryBlocksBean.getData().get(j).setPublisher_avatar_url(cmsEntries.get(i).getPublisher_avatar_url());
                                        partyGalleryBlocksBean.getData().get(j).setPublisher_nickname(cmsEntries.get(i).getPublisher_nickname());
                                        partyGalleryBlocksBean.getData().get(j).setView_count(cmsEntries.get(i).getView_count());
                                        partyGalleryBlocksBean.getData().get(j).setLike_count(cmsEntries.get(i).getLike_count());
                                        // Stops at the first matching block, so only that block is
                                        // updated. With entry id 7 and block ids [5, 7, 7], only
                                        // index 1 gets the fields.
                                        break;
                                    }
                                }
                            }
                        }

                        // The bean passed in is changed in place and then handed on, so the
                        // caller's own reference also sees the merged fields.
                        mView.getContentListMulit(partyGalleryBlocksBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        mView.onError(apiException);
                    }
                });
    }

}
