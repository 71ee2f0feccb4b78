package com.norrenia.cms.business.list;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrenia.cms.navigation.NavigationManager;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.network.HttpParameters;
import com.norrenia.core.network.HttpUtil;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.core.network.datarequest.DataReuqestType;
import com.norrenia.core.utils.StringUtil;
import com.norrenia.modulecommon.cms.model.ColumnCmsEntry;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Pages through a column's contents. A list row of type "column" stands for the column of its
 * column_id field: with column rows on, each such row gets that column's id and name and its first
 * contents (as many as the column's number, 5 unless set).
 */
public class HeadlineListManager extends DataRequest<ArrayList<ContentCmsEntry>> {
    public static final int PAGE_SIZE = 20;
    private static final int ROW_SIZE = 5;

    private final String columnKey;
    private final long columnId;
    private final String type;
    private boolean withColumnRows;

    /**
     * @param columnKey the column as the server's path names it
     * @param columnId  the column's id, given to contents that come without one
     * @param type      only contents of this type; empty for all
     */
    public HeadlineListManager(Context context, String columnKey, long columnId, String type) {
        super(context);
        this.columnKey = columnKey;
        this.columnId = columnId;
        this.type = type;
    }

    /**
     * Requests page (from 1); the callback gets an empty list past the last page.
     */
    public void start(boolean isAppend, boolean withColumnRows, int page) {
        this.withColumnRows = withColumnRows;
        String url = contentsUrl(columnKey, page, PAGE_SIZE);
        if (!TextUtils.isEmpty(type)) {
            url += "&type=" + type;
        }
        getData(new HttpParamsBuilder().setRequestType(DataReuqestType.GET).setUrl(url).build(), isAppend);
    }

    private static String contentsUrl(String column, int page, int size) {
        return AppApiManager.getInstance().getContentcmsServerUrl() + "/public/columns/" + column + "/contents?page=" + page + "&size=" + size;
    }

    @Override
    public ArrayList<ContentCmsEntry> jsonToBean(JSONObject json) {
        ArrayList<ContentCmsEntry> list = toEntries(json.optJSONArray("data"));
        for (ContentCmsEntry entry : list) {
            if (entry.getColumnId() == 0) {
                entry.setColumnId(columnId);
            }
            if (withColumnRows && NavigationManager.TYPE_COLUMN.equals(entry.getType())) {
                fillColumnRow(entry);
            }
        }
        return list;
    }

    /**
     * Runs on the request's thread: the column's contents are fetched here, and left out when
     * they can't be.
     */
    private void fillColumnRow(ContentCmsEntry row) {
        Object id = row.getFieldsMap().get("column_id");
        if (!(id instanceof Number)) {
            return;
        }
        ColumnCmsEntry column = ColumnBasicListManager.getInstance().findEntryById(((Number) id).longValue());
        row.setColumnId(((Number) id).longValue());
        row.setColumn_name(column == null ? row.getTitle() : column.getName());
        int size = column == null ? ROW_SIZE : column.getNumber(ROW_SIZE);
        String res = HttpUtil.executeGet(contentsUrl(String.valueOf(row.getColumnId()), 1, size), new HttpParameters(), null);
        try {
            StringUtil.checkHttpResponseError(res);
            row.setContentCmsEntries(toEntries(new JSONObject(res).optJSONArray("data")));
        } catch (ApiException | JSONException e) {
            e.printStackTrace();
        }
    }

    private static ArrayList<ContentCmsEntry> toEntries(JSONArray array) {
        if (array == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(array.toString(), new TypeToken<ArrayList<ContentCmsEntry>>() {
        }.getType());
    }
}
