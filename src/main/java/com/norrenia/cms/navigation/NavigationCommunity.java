/*
 * Opens the content list of a community service account for an item, taking the column id from the
 * item's field map.
 */
package com.norrenia.cms.navigation;

import android.content.Context;
import android.util.Log;

import com.norrenia.modulecommon.navigation.INavigation;
import com.norrenia.modulecommon.navigation.INavigationData;
import com.norrenia.modulecommon.serviceaccounts.IServiceAccountsService;
import com.norrenia.modulehub.ModuleContext;

public class NavigationCommunity implements INavigation {

    @Override
    public void navigation(Context context, INavigationData data) {
        if (data.getFieldsMap() != null) {
            // A zero from column_id makes it try relate_theme_key. The account service is called
            // even when both give zero.
            long columnId = getLongInMap(data, "column_id");
            if (columnId == 0) {
                columnId = getLongInMap(data, "relate_theme_key");
                if (columnId == 0) {
                    String relateThemeKey = (String) data.getFieldsMap().get("relate_theme_key");
                }
            }

            ModuleContext.getInstance().getServiceInstanceByType(IServiceAccountsService.class).navigationContentListActivity(context, columnId);

        } else {
            // With no field map there is no id to use, so the item is only logged and nothing
            // opens.
            Log.e("INavigation", data.getType() + ": fieldsMap is null");
        }
    }
}
