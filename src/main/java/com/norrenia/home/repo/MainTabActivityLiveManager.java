/*
 * A process-wide holder of one flag, created eagerly; callers set it and read it back through the
 * single shared instance.
 */
package com.norrenia.home.repo;

/**
 * Whether the main tab screen is alive.
 */
public class MainTabActivityLiveManager {
    private static final MainTabActivityLiveManager instance = new MainTabActivityLiveManager();
    /**
     * Starts as false until someone calls setLive.
     */
    private boolean live;

    public static MainTabActivityLiveManager getInstance() {
        return instance;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }
}
