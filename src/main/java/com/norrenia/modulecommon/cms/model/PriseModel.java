/*
 * An effectively immutable record of one user's three marks on a content, keyed by relatedId. The
 * constructor sets all four fields once and the getters only read them, so a changed state needs a
 * new instance.
 */
package com.norrenia.modulecommon.cms.model;

/**
 * What the user did to one content: collected, stamped on, praised.
 */
public class PriseModel {
    private long relatedId;
    private boolean isCollected;
    private boolean isStamped;
    private boolean isPrasied;

    public PriseModel(long relatedId, boolean isCollected, boolean isStamped, boolean isPrasied) {
        this.relatedId = relatedId;
        this.isCollected = isCollected;
        this.isStamped = isStamped;
        this.isPrasied = isPrasied;
    }

    public long getRelatedId() {
        return relatedId;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public boolean isStamped() {
        return isStamped;
    }

    public boolean isPrasied() {
        return isPrasied;
    }
}
