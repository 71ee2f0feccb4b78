package com.ds.cache;

import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Keeps each answer of a request in RxCacheProvider under a key, and answers from there when the
 * request fails.
 */
public class CacheTransformer {

    /**
     * type: what the cached JSON is read back as. With nothing cached the failure goes on.
     */
    public static <T> ObservableTransformer<T, T> transformerAddParam(String key, Type type) {
        return upstream -> upstream
                .doOnNext(data -> RxCacheProvider.getInstance().save(key, data))
                .onErrorResumeNext((Throwable throwable) -> {
                    T cached = RxCacheProvider.getInstance().load(key, type);
                    return cached != null ? Observable.just(cached) : Observable.<T>error(throwable);
                });
    }
}
