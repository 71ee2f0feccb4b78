package com.norrenia.cms.navigation;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.norrenia.cms.business.column.ColumnFragmentManager;
import com.norrenia.cms.ui.fragment.recommend.RecommendFragment;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.navigation.INavigation;
import com.norrenia.modulecommon.navigation.INavigationData;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a content by its type: each type has its INavigation; a "column" opens the column's page.
 */
public class NavigationManager {
    private static final String TAG = "NavigationManager";
    public static final String TYPE_COLUMN = "column";

    /**
     * The navigation of each type, by class name: a navigation is made when it is needed, so the
     * others work while one of them (with the detail screens it opens) is not in the build.
     */
    private static final Map<String, String> NAVIGATIONS = new HashMap<>();

    static {
        NAVIGATIONS.put("default", "com.norrenia.cms.navigation.NavigationArticle");
        NAVIGATIONS.put("video", "com.norrenia.cms.navigation.NavigationVideo");
        NAVIGATIONS.put("link", "com.norrenia.cms.navigation.NavigationLink");
        NAVIGATIONS.put("community", "com.norrenia.cms.navigation.NavigationCommunity");
        NAVIGATIONS.put("third_app", "com.norrenia.cms.navigation.NavigationThirdApp");
        NAVIGATIONS.put("party_gallery", "com.norrenia.cms.navigation.NavigationPartyGallery");
    }

    public static void navigation(Context context, INavigationData data) {
        if (TYPE_COLUMN.equals(data.getType())) {
            navigationColumn(context, data);
            return;
        }
        String name = NAVIGATIONS.get(data.getType());
        if (name == null) {
            Log.e(TAG, "no navigation for type " + data.getType());
            return;
        }
        INavigation navigation;
        try {
            navigation = (INavigation) Class.forName(name).newInstance();
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, name + " is not in this build", e);
            return;
        }
        navigation.navigation(context, data);
    }

    /**
     * The column of fields' column_id in the page its category gives; a list gets the column's
     * name as its title, the other pages have their own header.
     */
    private static void navigationColumn(Context context, INavigationData data) {
        Object columnId = data.getFieldsMap().get("column_id");
        ColumnCmsEntry column = columnId instanceof Number ? ColumnBasicListManager.getInstance().findEntryById(((Number) columnId).longValue()) : null;
        if (column == null) {
            Log.e(TAG, "unknown column " + columnId);
            return;
        }
        Fragment fragment = ColumnFragmentManager.getInstance().getScrollItemByCategory(column, 0, false).getFragment();
        if (fragment instanceof RecommendFragment) {
            WhiteTopBarActRouter.routeAct(context, fragment.getClass().getName(), column.getName(), "", fragment.getArguments());
        } else {
            DefaultFragmentActivity.start(context, fragment.getClass().getName(), fragment.getArguments());
        }
    }
}
