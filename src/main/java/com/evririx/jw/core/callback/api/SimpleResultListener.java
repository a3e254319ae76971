/*
 * Makes onResult and onEnd empty, so subclasses need only implement onStart.
 */
package com.evririx.jw.core.callback.api;

import com.evririx.jw.core.callback.ResultListener;

public abstract class SimpleResultListener<T> extends ResultListener<T> {


    @Override
    public void onResult(T obj) {
    }

    @Override
    public void onEnd() {
    }
}
