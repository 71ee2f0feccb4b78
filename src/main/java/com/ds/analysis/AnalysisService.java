/*
 * Static entry point for the analytics calls, forwarding each to one shared AnalysisApi instance.
 * startWithApp first points NetManager.base_url at the config's URL, then starts the service, then
 * sends AppLaunch. The other methods map app, login, page and session happenings to fixed event
 * names, adding a Properties map where a value goes with the event. login and loginOut update the
 * user id in the CommonProperties singleton before they send their event.
 */
package com.ds.analysis;

import com.ds.analysis.entity.CommonProperties;
import com.ds.analysis.net.NetManager;

import java.util.Properties;

public class AnalysisService {
    /**
     * Created when the class loads and shared by all static methods.
     */
    private static AnalysisApi service = new AnalysisApiImpl();

    public static void startWithApp(String appId, String appSecret) {
        // Uses every Builder default, including its base URL.
        startWithApp(appId, appSecret, new AnalysisConfig.Builder().build());

    }

    public static void startWithApp(String appId, String appSecret, AnalysisConfig config) {
        // Set before service.startWithApp, so the base URL is already in place when the service
        // starts.
        NetManager.base_url = config.getBaseUrl();
        service.startWithApp(appId, appSecret, config);
        // Each call to startWithApp therefore sends one AppLaunch event.
        AppLaunch();
    }

    public static void AppLaunch() {
        service.trackPrefabEvent("AppLaunch", null);
    }

    public static void AppEnterForeground() {
        service.trackPrefabEvent("AppEnterForeground", null);
    }

    public static void AppEnterBackground() {
        service.trackPrefabEvent("AppEnterBackground", null);
    }

    public static void AppExit() {
        service.trackPrefabEvent("AppExit", null);
    }


    public static void login(String userId) {
        // The user id is stored before the LogIn event is sent.
        CommonProperties.getInstance().setUserId(userId);
        service.trackPrefabEvent("LogIn", null);
    }

    public static void loginOut() {
        // Clears the user id to an empty string, not null, then sends LogOut with the current time
        // in epoch milliseconds.
        CommonProperties.getInstance().setUserId("");
        Properties properties = new Properties();
        properties.put("logout_time", System.currentTimeMillis());
        service.trackPrefabEvent("LogOut", properties);
    }

    public static void pageIn(String page) {
        Properties properties = new Properties();
        // Page events carry the page name under the key "page".
        properties.put("page", page);
        service.trackPrefabEvent("pageIn", properties);
    }

    public static void pageOut(String page) {
        Properties properties = new Properties();
        properties.put("page", page);
        service.trackPrefabEvent("pageOut", properties);
    }

    //页面访问时长
    public static void pageVisit(String pre_page, String page, long start, long stop) {
        service.trackPageVisitEvent(pre_page, page, start, stop);
    }

    //会话事件
    public static void sessionEvent(long stop_time, String exit_page) {
        service.trackSessionEvent(stop_time, exit_page);
    }

    //自定义事件(K - V)
    public static void trackCustomKVEvent(String key, Properties properties) {
        service.trackCustomKVEvent(key, properties);
    }

    //自定义事件（K - V） 时间
    public static void trackCustomKVDurationEvent(String key, long duration, Properties properties) {
        service.trackCustomKVDurationEvent(key, duration, properties);
    }

}
