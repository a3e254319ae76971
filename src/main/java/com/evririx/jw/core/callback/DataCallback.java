package com.evririx.jw.core.callback;

import android.view.View;

import lib.list.adapter.core.model.Cell;

/**
 * Reports a tap on a list cell with its view and position index.
 */
public interface DataCallback {
    void onItemClick(View view, Cell cell, int index);
}
