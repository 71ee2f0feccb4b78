/*
 * Builds each tracked event as a JSON object holding its name, time, properties and a snapshot of
 * CommonProperties, and queues it in a shared list. Uploads go to a single-thread executor, which
 * drains the list, sends it through NetManager and puts a failed batch back at the front, so event
 * order is kept. A main-thread timer that startWithApp starts repeats the upload, and nothing is
 * tracked until startWithApp has set config. The first event after the session id is cleared opens
 * a new session, and trackSessionEvent closes it.
 */
package com.ds.analysis;

import android.os.Handler;
import android.os.Looper;

import com.ds.analysis.entity.CommonProperties;
import com.ds.analysis.net.NetManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Caches events with the common properties of the moment and uploads them in one batch when
 * maxCacheCount is reached, at once when real-time, and every maxDurationUpload seconds.
 * Uploads run one at a time off the main thread; a failed batch goes back to the cache.
 */
public class AnalysisApiImpl implements AnalysisApi {
    /**
     * Guarded by its own monitor, because track adds on the caller's thread while the executor
     * thread drains it.
     */
    private final List<JSONObject> cache = new ArrayList<>();
    /**
     * One thread, so batches are sent in the order they were queued and never two at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnalysisConfig config;
    private long sessionStart;

    /**
     * Reposts itself after each run, so once started it fires every period; for example, a
     * getMaxDurationUpload of 30 gives a delay of 30000 ms.
     */
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            upload();
            handler.postDelayed(this, config.getMaxDurationUpload() * 1000L);
        }
    };

    @Override
    public void startWithApp(String appId, String appSecret, AnalysisConfig config) {
        this.config = config;
        CommonProperties properties = CommonProperties.getInstance();
        properties.setAppId(appId);
        properties.setAppSecret(appSecret);
        properties.setConfig(config);
        handler.postDelayed(timer, config.getMaxDurationUpload() * 1000L);
    }

    @Override
    public void trackPrefabEvent(String event, Properties properties) {
        track(event, properties);
    }

    @Override
    public void trackPageVisitEvent(String pre_page, String page, long start, long stop) {
        Properties properties = new Properties();
        // pre_page is left out for the first page, but page is put without a check; Properties is
        // a Hashtable, so a null page throws NullPointerException.
        if (pre_page != null) {
            properties.put("pre_page", pre_page);
        }
        properties.put("page", page);
        properties.put("start_time", start);
        properties.put("stop_time", stop);
        track("pageVisit", properties);
    }

    //结束当前会话，下一个事件开始新会话
    @Override
    public void trackSessionEvent(long stop_time, String exit_page) {
        Properties properties = new Properties();
        // sessionStart was set in track when the first event of this session opened it.
        properties.put("start_time", sessionStart);
        properties.put("stop_time", stop_time);
        properties.put("exit_page", exit_page);
        track("session", properties);
        // With the id cleared, the next track call makes a new UUID and a new session start time.
        CommonProperties.getInstance().setSessionId(null);
    }

    @Override
    public void trackCustomKVEvent(String key, Properties properties) {
        track(key, properties);
    }

    @Override
    public void trackCustomKVDurationEvent(String key, long duration, Properties properties) {
        // A null map is replaced so that the duration can still be attached; a map that is passed
        // in is changed in place.
        properties = properties == null ? new Properties() : properties;
        properties.put("duration", duration);
        track(key, properties);
    }

    private void track(String name, Properties properties) {
        // Nothing is collected before the app starts the SDK, which it does once the user agrees.
        if (config == null) {
            return;
        }
        CommonProperties common = CommonProperties.getInstance();
        // A null id means no session is open, either before the first event or after
        // trackSessionEvent.
        if (common.getSessionId() == null) {
            common.setSessionId(UUID.randomUUID().toString());
            sessionStart = System.currentTimeMillis();
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", name);
            event.put("time", System.currentTimeMillis());
            // The Properties map is copied into a JSONObject; if a JSONException is thrown, the
            // partly filled event is still cached below.
            event.put("properties", properties == null ? new JSONObject() : new JSONObject(properties));
            event.put("common", new JSONObject()
                    .put("app_id", common.getAppId())
                    .put("channel", common.getAppChannel())
                    .put("app_version", common.getAppVersion())
                    .put("user_id", common.getUserId())
                    .put("session_id", common.getSessionId())
                    .put("device_id", common.getDeviceId())
                    .put("os_type", common.getOsType())
                    .put("os_version", common.getOsVersion())
                    .put("resolution", common.getResolution())
                    .put("device_brand", common.getDeviceBrand())
                    .put("device_model", common.getDeviceModel())
                    .put("network_type", common.getNetWorkType())
                    .put("operator", common.getOperator()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The size is read inside the lock, so the threshold counts this event; for example, with
        // a max size of 50, the 50th event triggers an upload.
        int size;
        synchronized (cache) {
            cache.add(event);
            size = cache.size();
        }
        // upload only queues a task, so track returns without waiting for the network.
        if (common.isUploadImmediate() || size >= common.getMaxSize()) {
            upload();
        }
    }

    private void upload() {
        executor.execute(() -> {
            List<JSONObject> events;
            synchronized (cache) {
                // The list is copied and cleared under the lock, so events tracked during the
                // network call land in the emptied list and are not lost.
                events = new ArrayList<>(cache);
                cache.clear();
            }
            // An empty batch is not sent; a failed batch is put back at index 0, ahead of any
            // newer events, so the next upload resends it first.
            if (!events.isEmpty() && !NetManager.upload(new JSONArray(events).toString())) {
                synchronized (cache) {
                    cache.addAll(0, events);
                }
            }
        });
    }
}
