package com.norrenia.lzcms.liveroom.entity;

/**
 * A live show's details, as LiveApi reads them.
 */
public class LiveServiceDetailsInfo {

    /**
     * A paid show's streams.
     */
    public static class StreamBean {
    }
}
