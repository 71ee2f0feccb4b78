package com.norrenia.modulecommon.ad.model;

public class AdsEntry {
    private AdItem ad;

    public AdItem getAd() {
        return ad;
    }

    public static class AdItem {
        private long id;
        private String picture_url;
        private String link_url;
        private String video_url;
        private int duration;

        public long getId() {
            return id;
        }

        public String getPicture_url() {
            return picture_url;
        }

        public String getLink_url() {
            return link_url;
        }

        public String getVideoUrl() {
            return video_url;
        }

        public int getDuration() {
            return duration;
        }
    }
}
