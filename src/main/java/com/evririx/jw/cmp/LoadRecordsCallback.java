package com.evririx.jw.cmp;

import com.evririx.jw.core.bean.rotary.CopPrize;
import com.evririx.jw.core.callback.ResultCallback;

import java.util.List;

/**
 * The prize records of the phone, earliest first; none shows the empty text.
 */
class LoadRecordsCallback extends ResultCallback<CopPrize> {

    final LuckyRotaryRecordActivity activity;

    LoadRecordsCallback(LuckyRotaryRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListResult(List<CopPrize> list) {
        activity.prizes = list;
        activity.adapter.setNewData(list);
    }
}
