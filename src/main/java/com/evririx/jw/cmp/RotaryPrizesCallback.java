/*
 * Parses the rotary data response into a list of prize names and the turns left, then hands both
 * to LuckyRotaryActivity.showPrizes. A failure only shows the exception message as a toast.
 */
package com.evririx.jw.cmp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rotary's prizes and the turns left today.
 */
class RotaryPrizesCallback extends ResponseCallback {

    final LuckyRotaryActivity activity;

    RotaryPrizesCallback(LuckyRotaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        JSONObject obj = JSON.parseObject(data);
        JSONArray prizes = obj.getJSONArray("prizes");
        List<String> names = new ArrayList<>();
        // Names keep the order of the prizes array; for example, three entries give a
        // three-element list in the same order.
        for (int i = 0; i < prizes.size(); i++) {
            names.add(prizes.getJSONObject(i).getString("sname"));
        }
        // A missing times field reads as 0 through getIntValue.
        activity.showPrizes(names, obj.getIntValue("times"));
    }

    @Override
    public void onFailure(int type, Exception e) {
        AppUtils.showToast(e.getMessage());
    }
}
