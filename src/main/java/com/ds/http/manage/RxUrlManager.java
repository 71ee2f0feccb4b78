/*
 * A singleton HashMap of base URLs by key, where an unknown key gives null. It is not
 * synchronized, so URLs are added before requests use them.
 */
package com.ds.http.manage;

import java.util.HashMap;
import java.util.Map;

/**
 * The base URL of each server module, by key.
 */
public class RxUrlManager {
    private static final RxUrlManager instance = new RxUrlManager();
    private final Map<String, String> urls = new HashMap<>();

    public static RxUrlManager getInstance() {
        return instance;
    }

    public void addUrl(String key, String url) {
        urls.put(key, url);
    }

    public String getUrl(String key) {
        return urls.get(key);
    }
}
