package com.norrenia.modulecommon.community.model;

/**
 * Hands the data a request brought to the caller.
 */
public interface IDataCallBack<T> {
    void callBack(T data);
}
