package com.evririx.jw.core.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Rx observer whose subscription arrives as onStart(); errors are only printed.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public void onStart() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
