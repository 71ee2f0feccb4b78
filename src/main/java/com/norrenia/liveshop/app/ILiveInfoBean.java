package com.norrenia.liveshop.app;

/**
 * A show as a list gives it, enough to enter its live room.
 */
public interface ILiveInfoBean {
    long getId();

    boolean isPrivacy();

    boolean isPortrait();
}
