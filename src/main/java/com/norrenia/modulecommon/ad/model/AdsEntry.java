/*
 * Carries an ad answer: a single ad in ad and, for a pre-roll, a list in ad_items with skip_time.
 * AdItem describes each ad by id, picture, link and video address and a duration.
 */
package com.norrenia.modulecommon.ad.model;

import java.util.List;

public class AdsEntry {
    private AdItem ad;
    /**
     * A pre-roll's ads, and the seconds before it may be skipped.
     */
    private List<AdItem> ad_items;
    private int skip_time;

    public AdItem getAd() {
        return ad;
    }

    public List<AdItem> getAdItems() {
        return ad_items;
    }

    public int getSkip_time() {
        return skip_time;
    }

    /**
     * No setters exist, so an item keeps whatever values it was filled with.
     */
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
