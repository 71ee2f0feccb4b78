package com.norrenia.core.network;

import java.util.LinkedHashMap;

/**
 * The query parameters HttpUtil adds to a request's URL, by name.
 */
public class HttpParameters extends LinkedHashMap<String, String> {
}
