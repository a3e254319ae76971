/*
 * Reports a success or an error, with no data attached.
 */
package com.evririx.jw.core.callback.api;

public interface ActionListener {
    void onSuccess();

    void onError();
}
