/*
 * Requests the column tree from the CMS server's /public/columns path through DataRequest.
 * jsonToBean runs off the main thread: it parses the data array with Gson, stores the list in the
 * ColumnBasicListManager singleton, and returns it. As a result, the lookups there already see the
 * new tree when the callback is told.
 */
package com.norrenia.core.common_components.cms;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.core.network.datarequest.DataReuqestType;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches the app's column tree and keeps it in ColumnBasicListManager.
 */
public class ColumnHelperManager extends DataRequest<ArrayList<ColumnCmsEntry>> {

    public ColumnHelperManager(Context context) {
        super(context);
    }

    /**
     * The callback gets the top-level columns after they are kept.
     */
    public void getAllColumns(boolean isAppend) {
        // isAppend reaches the callback unchanged. DataRequest builds the URL from these params
        // with no extra query parameters.
        getData(new HttpParamsBuilder()
                .setRequestType(DataReuqestType.GET)
                .setUrl(AppApiManager.getInstance().getContentcmsServerUrl() + "/public/columns")
                .build(), isAppend);
    }

    @Override
    public ArrayList<ColumnCmsEntry> jsonToBean(JSONObject json) {
        // The anonymous TypeToken keeps the list's element type, which plain generics would lose
        // at run time.
        ArrayList<ColumnCmsEntry> columns = new Gson().fromJson(json.optJSONArray("data").toString(),
                new TypeToken<ArrayList<ColumnCmsEntry>>() {
                }.getType());
        ColumnBasicListManager.getInstance().setColumns(columns);
        return columns;
    }
}
