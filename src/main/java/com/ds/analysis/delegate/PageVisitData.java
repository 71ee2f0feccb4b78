package com.ds.analysis.delegate;

/**
 * The page shown before this one and the time this one started.
 */
public class PageVisitData {
    private final String prePage;
    private final long pageStart = System.currentTimeMillis();

    public PageVisitData(String prePage) {
        this.prePage = prePage;
    }

    public String getPrePage() {
        return prePage;
    }

    public long getPageStart() {
        return pageStart;
    }
}
