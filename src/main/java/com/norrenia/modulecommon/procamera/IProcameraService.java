/*
 * Declares the procamera module's service contract: route constants, factories that return
 * Fragments for the caller to host (home, grid by column id, collection, my comments), calls that
 * navigate from a Context for a content id, and a builder for a single list-item View.
 */
package com.norrenia.modulecommon.procamera;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norrenia.modulecommon.BaseService;

public interface IProcameraService extends BaseService {

    class RoutePath {
        private static final String PATH_ROOT = "/procamera";
        private static final String PATH_VIEW = "/view";
        private static final String PATH_SERVICE = "/service";
        /**
         * Resolves to "/procamera/view/procamera"; the service path resolves to
         * "/procamera/service/procamera".
         */
        public static final String PATH_VIEW_PROCAMERA = PATH_ROOT + PATH_VIEW + "/procamera";
        public static final String PATH_SERVICE_PROCAMERA = PATH_ROOT + PATH_SERVICE + "/procamera";
    }

    Fragment paikeActHomeFragment(boolean needReselect, boolean hasPophotTab, int id, int type);

    /**
     * Overload told apart from the one above by its three booleans and no id or type arguments.
     */
    Fragment paikeActHomeFragment(boolean isNeedFixed, boolean hasPophotTab, boolean isHomeTab);

    Fragment paikeGirdFragment(long columnId, int type);

    Fragment navigationCollectionPaikeFrag(boolean needRejectParent);

    Fragment navigationMyCommentsPaikeFrag();

    void navigationPaikeDetailFrag(Context context, long contentId);

    void navigationPaiKeInfo(Context context, long contentId);
    View getHotPaiKeView(Context context, String title, long id, int position);
}
