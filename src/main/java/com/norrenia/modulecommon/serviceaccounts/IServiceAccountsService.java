/*
 * Declares the serviceaccounts module's service contract: route constants, Fragment factories
 * keyed by column id or search keyword, and navigation calls that start from a Context with an id.
 */
package com.norrenia.modulecommon.serviceaccounts;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.norrenia.modulecommon.BaseService;

public interface IServiceAccountsService extends BaseService {

    class RoutePath {
        private static final String PATH_ROOT = "/serviceaccounts";
        private static final String PATH_VIEW = "/view";
        private static final String PATH_SERVICE = "/service";
        /**
         * Resolves to "/serviceaccounts/view/serviceaccounts"; the service variant swaps "/view"
         * for "/service".
         */
        public static final String PATH_VIEW_SERVICEACCOUNTS= PATH_ROOT + PATH_VIEW + "/serviceaccounts";
        public static final String PATH_SERVICE_SERVICEACCOUNTS= PATH_ROOT + PATH_SERVICE + "/serviceaccounts";
    }
    Fragment getContentListFragment(long columnId);
    Fragment getMyPublishFragment(long columnId);
    Fragment getCollectsFragment();
    Fragment getMyCommentReplyFragment();
    void navigationContentDetails(Context activity, long id);
    Fragment getServiceMainFragment();
    Fragment getSearchFragment(String keyword);
    /**
     * Unlike the Fragment getters, the navigation methods return nothing and take the Context to
     * start from.
     */
    void navigationContentListActivity(Context activity, long id);
    void routePublish(Context activity,long iId,int resId);
}
