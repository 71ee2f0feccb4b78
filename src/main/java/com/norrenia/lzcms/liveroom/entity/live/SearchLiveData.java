package com.norrenia.lzcms.liveroom.entity.live;

import com.norrenia.modulecommon.liveroom.model.LiveInfo;

import java.util.List;

/**
 * One page of live shows: the count of all found and the shows of the page.
 */
public class SearchLiveData {
    private long total;
    private List<LiveInfo> data;

    public long getTotal() {
        return total;
    }

    public List<LiveInfo> getData() {
        return data;
    }
}
