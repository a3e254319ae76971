package com.evririx.jw.cmp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.bean.rotary.CopPrize;
import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;

/**
 * One spin: the prize drawn (ctype 0 wins nothing), where it sits on the wheel and the turns
 * left.
 */
class RotaryTurnCallback extends ResponseCallback {

    final LuckyRotaryActivity activity;

    RotaryTurnCallback(LuckyRotaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(String data) {
        JSONObject obj = JSON.parseObject(data);
        CopPrize prize = JSON.parseObject(data, CopPrize.class);
        activity.rotateTo(obj.getIntValue("index"), prize, obj.getIntValue("ctype") != 0, obj.getIntValue("times"));
    }

    @Override
    public void onFailure(int type, Exception e) {
        activity.rotating = false;
        AppUtils.showToast(e.getMessage());
    }
}
