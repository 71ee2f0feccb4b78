package com.norrenia.modulecommon.procamera.model;

/**
 * Event on the RxBus: the user with this id was put on the black list.
 */
public class SendBlackNum {
    private long uid;

    public SendBlackNum(long uid) {
        this.uid = uid;
    }
}
