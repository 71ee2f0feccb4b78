/*
 * Plugs the collections request into CmsContentListFragment: request hands the options map it
 * receives, unchanged, to CmsApi.getCollections, and the Observable it returns is this list's only
 * source of rows.
 */
package com.norrenia.cms.ui.fragment.collection;

import com.norrenia.cms.api.CmsApi;
import com.norrenia.cms.ui.fragment.base.CmsContentListFragment;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 收藏: the contents the signed-in user collected.
 */
public class CollectionCmsListFragment extends CmsContentListFragment {

    @Override
    protected Observable<BaseListModel<ContentCmsEntry>> request(Map<String, Object> options) {
        return CmsApi.getInstance().getCollections(options);
    }
}
