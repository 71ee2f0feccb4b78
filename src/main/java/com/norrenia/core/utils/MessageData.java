package com.norrenia.core.utils;

/**
 * An RxBus message: a key that tells what it is and its data.
 */
public class MessageData<T> {
    public final String key;
    public final T data;

    public MessageData(String key, T data) {
        this.key = key;
        this.data = data;
    }

    public static class upFileDate {
        public final int progress;
        public final String msg;

        public upFileDate(int progress, String msg) {
            this.progress = progress;
            this.msg = msg;
        }
    }
}
