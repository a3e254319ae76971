// Stand-in for Tangram (com.tmall.wireless.tangram:tangram): receives the taps on cells.
package com.tmall.wireless.tangram.support;

import android.view.View;

import com.tmall.wireless.tangram.structure.BaseCell;

public abstract class SimpleClickSupport {

    public void onClick(View targetView, BaseCell cell, int eventType) {
        defaultClick(targetView, cell, eventType);
    }

    public void defaultClick(View targetView, BaseCell cell, int eventType) {
    }
}
