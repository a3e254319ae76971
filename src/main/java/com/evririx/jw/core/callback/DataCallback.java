/*
 * Receives a click on a view together with its layout cell and position index.
 */
package com.evririx.jw.core.callback;

import android.view.View;

import com.tmall.wireless.tangram.structure.BaseCell;

public interface DataCallback {
    void onItemClick(View view, BaseCell cell, int index);
}
