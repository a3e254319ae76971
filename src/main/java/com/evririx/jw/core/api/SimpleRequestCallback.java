package com.evririx.jw.core.api;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.callback.api.ResponseCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Envelope callback whose data is parsed into T, the type argument its subclass names; a failure
 * arrives with the exception's message.
 */
public abstract class SimpleRequestCallback<T> extends ResponseCallback {

    public abstract void onSuccess(T result);

    public abstract void onFailure(int code, String msg);

    @Override
    public void onData(String data) {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T result = JSON.parseObject(data, type);
        onSuccess(result);
    }

    @Override
    public void onFailure(int type, Exception e) {
        onFailure(type, e == null ? "" : e.getMessage());
    }
}
