/*
 * Takes raw response text; SuccessCallback passes every response body here.
 */
package com.evririx.jw.core.callback;

public interface SuccessListener<T> {
    void onSuccess(String response);
}
