package com.norrenia.cms.contract;

import com.norrenia.cms.entity.PartyGalleryBlocksBean;
import com.norrenia.cms.entity.PartyGalleryDetailsBean;
import com.norrenia.core.base.mvp.presenter.BasePresenter;
import com.norrenia.core.base.view.BaseView;
import com.ds.http.exception.ApiException;

import java.util.Map;

/**
 * 党建画廊: the gallery's details, its banner and list blocks, and the contents the blocks show.
 */
public interface PartyBuildingGalleryContract {
    interface View extends BaseView {
        void getPartyGalleryDetails(PartyGalleryDetailsBean data);

        void getPartyGalleryBlocksBanner(PartyGalleryBlocksBean data);

        void getPartyGalleryBlocksList(PartyGalleryBlocksBean data);

        /**
         * The list blocks with their contents' publisher and counts copied on.
         */
        void getContentListMulit(PartyGalleryBlocksBean data);

        void onError(ApiException e);
    }

    interface Presenter extends BasePresenter<View> {
        void getPartyGalleryDetails(long gallery_id);

        void getPartyGalleryBlocksBanner(long gallery_id, Map<String, Object> map);

        void getPartyGalleryBlocksList(long gallery_id, Map<String, Object> map);

        /**
         * content_ids: the blocks' content ids, comma-separated.
         */
        void getContentListMulit(String content_ids, PartyGalleryBlocksBean partyGalleryBlocksBean);
    }
}
