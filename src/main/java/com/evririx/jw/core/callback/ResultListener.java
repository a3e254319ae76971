/*
 * Requires subclasses to handle a start, a typed result and an end.
 */
package com.evririx.jw.core.callback;

public abstract class ResultListener<T> {


    public abstract void onStart();

    public abstract void onResult(T obj);

    public abstract void onEnd();
}
