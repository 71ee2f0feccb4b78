/*
 * Lists the contents one user has published. newInstance stores the user id in the arguments, and
 * request sends that id with the base list's options to CmsApi.getUserContents.
 */
package com.norrenia.cms.ui.fragment.publishlist;

import android.os.Bundle;

import com.norrenia.cms.api.CmsApi;
import com.norrenia.cms.ui.fragment.base.CmsContentListFragment;
import com.norrenia.core.model.BaseListModel;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 用户发布内容列表: the contents the user (argument "userId") published.
 */
public class UserContentCmsListFragment extends CmsContentListFragment {
    public static final String KEY_USER_ID = "userId";

    public static UserContentCmsListFragment newInstance(long userId) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_USER_ID, userId);
        UserContentCmsListFragment fragment = new UserContentCmsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Observable<BaseListModel<ContentCmsEntry>> request(Map<String, Object> options) {
        // The user id is read from the arguments on every request, so the fragment needs
        // KEY_USER_ID set, as newInstance does.
        return CmsApi.getInstance().getUserContents(getArguments().getLong(KEY_USER_ID), options);
    }
}
