package com.norrenia.modulecommon;

/**
 * Hands a result to the caller.
 */
public interface ICallBack<T> {
    void callBack(T t);
}
