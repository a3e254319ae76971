/*
 * Gives optional no-op hooks for completion, one result, a list and failure.
 */
package com.evririx.jw.core.callback;

import java.util.List;

public abstract class ResultCallback<T> {
    public void onComplete() {
    }

    public void onResult(T obj) {
    }

    public void onListResult(List<T> list) {
    }

    public void onFail(Throwable throwable) {
    }
}
