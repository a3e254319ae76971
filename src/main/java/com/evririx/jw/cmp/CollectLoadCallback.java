package com.evririx.jw.cmp;

import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.callback.ResultCallback;

import java.util.List;

/**
 * The stored goods of the list each time they change.
 */
class CollectLoadCallback extends ResultCallback<WareBean> {

    final CollectActivity activity;

    CollectLoadCallback(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListResult(List<WareBean> list) {
        activity.wares = list;
        activity.adapter.setNewData(list);
    }
}
