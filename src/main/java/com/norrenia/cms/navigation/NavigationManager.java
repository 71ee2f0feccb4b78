/*
 * Routes a content by data.getType(). The type "column" is handled here by looking up the column
 * and opening its fragment's page. Any other type picks a Supplier from NAVIGATIONS and runs a new
 * INavigation with the same context and data. Unknown types and unknown columns are logged and
 * nothing is opened.
 */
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
import java.util.function.Supplier;

/**
 * Opens a content by its type: each type has its INavigation; a "column" opens the column's page.
 */
public class NavigationManager {
    private static final String TAG = "NavigationManager";
    public static final String TYPE_COLUMN = "column";

    /**
     * Makes the navigation of each type.
     */
    private static final Map<String, Supplier<INavigation>> NAVIGATIONS = new HashMap<>();

    static {
        // Each call builds a new instance through its supplier, so no navigation object is shared
        // between calls.
        NAVIGATIONS.put("default", NavigationArticle::new);
        NAVIGATIONS.put("video", NavigationVideo::new);
        NAVIGATIONS.put("link", NavigationLink::new);
        NAVIGATIONS.put("community", NavigationCommunity::new);
        NAVIGATIONS.put("third_app", NavigationThirdApp::new);
        NAVIGATIONS.put("party_gallery", NavigationPartyGallery::new);
    }

    public static void navigation(Context context, INavigationData data) {
        // Checked first because "column" has no entry in the map.
        if (TYPE_COLUMN.equals(data.getType())) {
            navigationColumn(context, data);
            return;
        }
        // A null type also finds no supplier, so it is logged and dropped.
        Supplier<INavigation> navigation = NAVIGATIONS.get(data.getType());
        if (navigation == null) {
            Log.e(TAG, "no navigation for type " + data.getType());
            return;
        }
        navigation.get().navigation(context, data);
    }

    /**
     * The column of fields' column_id in the page its category gives; a list gets the column's
     * name as its title, the other pages have their own header.
     */
    private static void navigationColumn(Context context, INavigationData data) {
        Object columnId = data.getFieldsMap().get("column_id");
        // The id must arrive as a Number of any kind; 12 and 12.0 both give 12L, while a string id
        // or a missing key counts as unknown.
        ColumnCmsEntry column = columnId instanceof Number ? ColumnBasicListManager.getInstance().findEntryById(((Number) columnId).longValue()) : null;
        if (column == null) {
            Log.e(TAG, "unknown column " + columnId);
            return;
        }
        // Only the fragment's class name and arguments are passed on to the started screen.
        Fragment fragment = ColumnFragmentManager.getInstance().getScrollItemByCategory(column, 0, false).getFragment();
        if (fragment instanceof RecommendFragment) {
            // A RecommendFragment is hosted under a white top bar titled with the column's name;
            // other fragments go to DefaultFragmentActivity without a title.
            WhiteTopBarActRouter.routeAct(context, fragment.getClass().getName(), column.getName(), "", fragment.getArguments());
        } else {
            DefaultFragmentActivity.start(context, fragment.getClass().getName(), fragment.getArguments());
        }
    }
}
