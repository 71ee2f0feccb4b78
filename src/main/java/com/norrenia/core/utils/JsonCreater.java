package com.norrenia.core.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON from text.
 */
public class JsonCreater {

    /**
     * The JSON object of the text, or null when the text is not one.
     */
    public static JSONObject jsonParseString(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
