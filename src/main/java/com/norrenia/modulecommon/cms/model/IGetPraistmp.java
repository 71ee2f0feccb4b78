/*
 * Holds per-item interaction flags keyed by related id, with one bulk write, per-flag reads, and
 * access to the whole map and its saving.
 */
package com.norrenia.modulecommon.cms.model;

import java.util.Map;

public interface IGetPraistmp {
    /**
     * All three flags are set in one call, so changing one means passing the current values of the
     * other two.
     */
    void updateValuse(long relatedId, boolean isCollected, boolean isStamped, boolean isPrasied);

    /**
     * 是否已经点赞    true已点赞，fasle未点赞
     * @return
     */
    boolean isPriseFlag(long relatedId);

    /**
     * 是否踩
     * @return  true已踩，fasle未踩
     */
    boolean isStrmpFlag(long relatedId);

    /**
     * 是否是已读
     * true已读，fasle未读
     * @return
     */
    boolean isRead(long relatedId);

    Map<Long, PriseModel> getDList();

    void saveListToFile();
}
