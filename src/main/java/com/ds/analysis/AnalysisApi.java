/*
 * The calls the analytics layer accepts: one start with the app's id, secret and config, then
 * prefab, page visit, session and custom key-value events, with or without a duration.
 */
package com.ds.analysis;

import java.util.Properties;

/**
 * What AnalysisService forwards to.
 */
public interface AnalysisApi {
    void startWithApp(String appId, String appSecret, AnalysisConfig config);

    void trackPrefabEvent(String event, Properties properties);

    void trackPageVisitEvent(String pre_page, String page, long start, long stop);

    void trackSessionEvent(long stop_time, String exit_page);

    void trackCustomKVEvent(String key, Properties properties);

    void trackCustomKVDurationEvent(String key, long duration, Properties properties);
}
