/*
 * Requests reach BaseFragment through two SingleLiveEvents: startContainerActivity packs the
 * canonical name and bundle into a map under the ParameterField keys, which the fragment reads
 * back, and finish fires a null event. Disposables passed to addSubscribe share one
 * CompositeDisposable that is emptied in onCleared.
 */
package com.norrenia.liveshop.core.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.norrenia.liveshop.core.bus.event.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * The view model of a BaseFragment: asks its screen to open a fragment in a ContainerActivity or
 * to close, and drops its requests when cleared.
 */
public class BaseViewModel extends AndroidViewModel {
    private final UIChangeLiveData uc = new UIChangeLiveData();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    protected void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CANONICAL_NAME, canonicalName);
        params.put(ParameterField.BUNDLE, bundle);
        // setValue is @MainThread in SingleLiveEvent, so this must be called on the main thread.
        uc.startContainerActivityEvent.setValue(params);
    }

    public void finish() {
        uc.finishEvent.call();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every held subscription but leaves the container usable, unlike dispose.
        disposables.clear();
    }

    public static final class UIChangeLiveData {
        /**
         * Package-private, so only code in this package, such as BaseFragment, can observe them.
         */
        final SingleLiveEvent<Map<String, Object>> startContainerActivityEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }

    public static final class ParameterField {
        public static final String CANONICAL_NAME = "CANONICAL_NAME";
        public static final String BUNDLE = "BUNDLE";
    }
}
