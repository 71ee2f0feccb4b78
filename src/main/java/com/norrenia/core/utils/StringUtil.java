package com.norrenia.core.utils;

import android.content.Context;

import com.norrenia.core.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtil {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * A time in seconds since the epoch, in the given pattern.
     */
    public static String getTimeString(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * Counts from ten thousand on in units of 万 ("w") with one decimal, e.g. 12345 gives "1.2w".
     */
    public static String getNumWString(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.US, "%.1fw", count / 10000.0);
    }

    /**
     * Counts from ten thousand on in units of 万 with one decimal, e.g. 12345 gives "1.2万".
     */
    public static String getNum10KString(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.US, "%.1f万", count / 10000.0);
    }

    /**
     * Throws the server's error when the answer is missing or is an error object with a code
     * other than 0.
     */
    public static void checkHttpResponseError(String response) throws ApiException {
        if (response == null) {
            throw new ApiException(ApiException.NETWORK_ERROR, "网络连接失败");
        }
        if (response.trim().startsWith("{")) {
            try {
                JSONObject object = new JSONObject(response);
                if (object.has("code") && object.optInt("code") != 0) {
                    throw new ApiException(object.optInt("code"), object.optString("message"));
                }
            } catch (JSONException e) {
                throw new ApiException(ApiException.UNKNOWN, e.getMessage());
            }
        }
    }
}
