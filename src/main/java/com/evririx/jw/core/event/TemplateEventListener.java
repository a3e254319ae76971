/*
 * Hands Tangram click support to the page: every default click on a template cell goes unchanged,
 * with the tapped view, the cell and the event type, to the DataCallback given at construction.
 */
package com.evririx.jw.core.event;

import android.view.View;

import com.evririx.jw.core.callback.DataCallback;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

/**
 * Passes the taps on template cells to the page's DataCallback.
 */
public class TemplateEventListener extends SimpleClickSupport {

    private final DataCallback callback;

    public TemplateEventListener(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void defaultClick(View targetView, BaseCell cell, int eventType) {
        callback.onItemClick(targetView, cell, eventType);
    }
}
