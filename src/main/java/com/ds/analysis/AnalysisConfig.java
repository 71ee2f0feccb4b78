/*
 * Holds the analytics settings and can only be built through the nested Builder, because the
 * constructor is private. Builder starts from fixed defaults: a cache count of 30, real-time off,
 * an upload duration of 5, and preset channel and base URL strings. Each setter changes one value
 * and returns the same builder, so calls can be chained. build copies the current values into a
 * new config, so one builder can produce several configs and later setter calls leave earlier
 * results unchanged.
 */
package com.ds.analysis;

public class AnalysisConfig {
    /**
     * CommonProperties.getMaxSize returns this value.
     */
    private int maxCacheCount;
    private String baseUrl;
    /**
     * CommonProperties.isUploadImmediate returns this flag.
     */
    private boolean isRealTime;
    private int maxDurationUpload;
    private String channel;

    public int getMaxCacheCount() {
        return maxCacheCount;
    }

    public boolean isRealTime() {
        return isRealTime;
    }

    public int getMaxDurationUpload() {
        return maxDurationUpload;
    }

    public String getChannel() {
        return channel;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private AnalysisConfig() {
    }


    public static class Builder {
        /**
         * Defaults used when a setter is not called; a plain new Builder().build() keeps all five.
         */
        private int maxCacheCount = 30;
        private boolean isRealTime = false;
        private int maxDurationUpload = 5;
        private String channel = "DFSX";
        private String baseUrl = "http://api.analytics.example/";
        public Builder() {

        }

        public Builder maxCacheCount(int maxCache) {
            this.maxCacheCount = maxCache;
            return this;
        }

        public Builder isRealTime(boolean isRealTime) {
            this.isRealTime = isRealTime;
            return this;
        }

        public Builder maxDurationUpload(int maxDurationUpload) {
            this.maxDurationUpload = maxDurationUpload;
            return this;
        }


        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * AnalysisService.startWithApp copies this value into NetManager.base_url before starting
         * the service.
         */
        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * No value is checked: zero, negative or null values are copied as they are.
         */
        public AnalysisConfig build() {
            AnalysisConfig config = new AnalysisConfig();
            config.maxCacheCount = maxCacheCount;
            config.isRealTime = isRealTime;
            config.maxDurationUpload = maxDurationUpload;
            config.channel = channel;
            config.baseUrl = baseUrl;
            return config;
        }
    }
}
