/*
 * Plugs the browse-history request into CmsContentListFragment: request hands the options map it
 * receives, unchanged, to CmsApi.getBrowses, and the Observable it returns is this list's only
 * source of rows.
 */
package com.norrenia.cms.ui.fragment.browse;

import com.norrenia.cms.api.CmsApi;
import com.norrenia.cms.ui.fragment.base.CmsContentListFragment;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 浏览记录: the contents the signed-in user read, last read first.
 */
public class CmsBrowseFragment extends CmsContentListFragment {

    @Override
    protected Observable<BaseListModel<ContentCmsEntry>> request(Map<String, Object> options) {
        return CmsApi.getInstance().getBrowses(options);
    }
}
