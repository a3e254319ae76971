/*
 * Handles the link conversion for buying a PDD item. It reads the reply's "error" and "data"
 * fields and, on success, hides the loading dialog and opens the link through
 * DetailActivity.goPinDuoDuo. Every failure path ends in onFailure, which hides the dialog and
 * logs.
 */
package com.evririx.jw.cmp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.bean.convert.ConvertPddBean;
import com.evririx.jw.core.callback.SuccessCallback;
import com.evririx.jw.core.util.AppUtils;

/**
 * Buy: the converted link of a PDD item is opened in the PDD app or as a web page.
 */
class CouponCallback extends SuccessCallback<ConvertPddBean> {

    final DetailActivity activity;

    CouponCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject obj = JSON.parseObject(response);
            ConvertPddBean bean = JSON.parseObject(obj.getString("data"), ConvertPddBean.class);
            // A nonzero "error" and a missing "data" both count as failure; for example, error 0
            // with no data gives a null bean and goes to onFailure with code 0.
            if (obj.getIntValue("error") != 0 || bean == null) {
                onFailure(obj.getIntValue("error"), new Exception(obj.getString("msg")));
                return;
            }
            // Hides the dialog before leaving for the link, so it is not left showing.
            activity.hideLoading();
            activity.goPinDuoDuo(activity.sid, bean.getMobileUrl(), bean);
        } catch (Exception e) {
            // Parse errors, including a body that is not a JSON object, are reported with code 0.
            onFailure(0, e);
        }
    }

    @Override
    public void onFailure(int code, Exception cause) {
        activity.hideLoading();
        AppUtils.log("convertShop failed: " + code + " " + cause);
    }
}
