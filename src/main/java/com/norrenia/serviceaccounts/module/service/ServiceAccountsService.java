/*
 * Implements IServiceAccountsService, but only navigationContentListActivity does any work: it
 * hands the column id to the CMS router. Every fragment getter returns null, and the other
 * navigation methods return without acting.
 */
package com.norrenia.serviceaccounts.module.service;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.serviceaccounts.IServiceAccountsService;

/**
 * Service accounts: in this build a community column opens as a CMS column.
 */
public class ServiceAccountsService implements IServiceAccountsService {

    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment getContentListFragment(long columnId) {
        return null;
    }

    @Override
    public Fragment getMyPublishFragment(long columnId) {
        return null;
    }

    @Override
    public Fragment getCollectsFragment() {
        return null;
    }

    @Override
    public Fragment getMyCommentReplyFragment() {
        return null;
    }

    @Override
    public void navigationContentDetails(Context activity, long id) {
    }

    @Override
    public Fragment getServiceMainFragment() {
        return null;
    }

    @Override
    public Fragment getSearchFragment(String keyword) {
        return null;
    }

    @Override
    public void navigationContentListActivity(Context activity, long id) {
        // The id is passed to the CMS router unchanged, so it is read as a CMS column id.
        RouteCenter.cmsRouter().routeColumn(activity, id);
    }

    @Override
    public void routePublish(Context activity, long iId, int resId) {
    }
}
