/*
 * Read contract for a navigable content item; only its URL and type can be changed, and any extra
 * values travel in a string-keyed field map.
 */
package com.norrenia.modulecommon.navigation;

import java.util.HashMap;

public interface INavigationData {

    int getThumbDrawableRes();

    String getType();

    long getId();

    long getColumnId();

    String getUrl();

    void setUrl(String url);

    String getThumb();

    String getTitle();

    long getCommentCount();

    String getDesc();

    HashMap<String, Object> getFieldsMap();

    void setType(String type);

}
