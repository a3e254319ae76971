/*
 * Forwards the category list built by CategoryCallback to a SimpleRequestCallback as its success
 * result. Failures keep their code, and SimpleRequestCallback turns the exception into its
 * message.
 */
package com.evririx.jw.core.api;

import com.evririx.jw.core.bean.HdkCat;
import com.evririx.jw.core.callback.api.CategoryCallback;

import java.util.List;

/**
 * Hands the categories built by CategoryCallback on to a SimpleRequestCallback.
 */
class CategoryRequestCallback extends CategoryCallback {
    final SimpleRequestCallback<List<HdkCat>> callback;

    CategoryRequestCallback(SimpleRequestCallback<List<HdkCat>> callback) {
        this.callback = callback;
    }

    @Override
    public void onList(List<HdkCat> list) {
        callback.onSuccess(list);
    }

    @Override
    public void onFailure(int code, Exception cause) {
        callback.onFailure(code, cause);
    }
}
