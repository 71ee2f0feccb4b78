package com.ds.http.observer;

import com.ds.http.exception.ApiException;
import com.ds.http.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a request's answer to onSuccess, and its failure, as an ApiException, to onError, which
 * shows the message.
 */
public abstract class CommonObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T data);

    protected void onError(ApiException apiException) {
        ToastUtils.showToast(apiException.getMessage());
    }
}
