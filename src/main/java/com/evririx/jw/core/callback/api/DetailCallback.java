/*
 * Parses a product detail response into a DtkDetailBean and delivers it to onDetail. A nonzero
 * error fails with the server message, and an empty data field fails with code 1. Otherwise data
 * goes to onRawData, is bound to the bean, and is parsed again to pull out the detailPics array.
 * The image urls from that array replace the bean's detailPics as one string, and any exception
 * fails with code 0.
 */
package com.evririx.jw.core.callback.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.bean.DetailPics;
import com.evririx.jw.core.bean.convert.DtkDetailBean;
import com.evririx.jw.core.callback.SuccessCallback;

import java.util.List;

public class DetailCallback extends SuccessCallback<DtkDetailBean> {
    public void onDetail(DtkDetailBean bean) {
    }

    @Override
    public void onFailure(int code, Exception cause) {
    }

    public void onRawData(String raw) {

    }

    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        try {
            if (TextUtils.isEmpty(response) ||
                    response.equals("null")) {
                onFailure(1, new Exception("response data is null"));
            } else {
                JSONObject obj = JSON.parseObject(response);
                int error = obj.getIntValue("error");
                String msg = obj.getString("msg");
                if (error != 0) {
                    onFailure(error, new Exception(msg));
                } else {
                    String result = obj.getString("data");
                    if (TextUtils.isEmpty(result) || result.equals("null")) {
                        onFailure(1, new Exception("data is null"));
                        return;
                    }
                    onRawData(result);
                    DtkDetailBean bean = JSON.parseObject(result, DtkDetailBean.class);
                    // data is parsed again as a plain object so that detailPics can be read as a
                    // list of DetailPics.
                    List<DetailPics> details = JSON.parseArray(JSON.parseObject(result).getString("detailPics"), DetailPics.class);
                    // image urls joined with commas
                    String detailPics = "";
                    // Without a detailPics array the bean keeps whatever value the first parse
                    // set.
                    if (details != null) {
                        for (DetailPics p : details) {
                            // Each url gets a trailing comma, e.g. images a and b give "a,b,".
                            detailPics = detailPics + p.getImg() + ",";
                        }
                        bean.setDetailPics(detailPics);
                    }
                    if (bean != null) {
                        onDetail(bean);
                    } else {
                        onFailure(1, new Exception("bean is null"));
                    }
                }
            }
        } catch (Exception e) {
            onFailure(0, e);
        }
    }

    @Override
    public void onSuccess(String response) {
    }
}
