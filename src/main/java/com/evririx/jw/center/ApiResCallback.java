/*
 * Parses each reply body into a ResultBean and passes it whole to the subclass's callback. A body
 * that parses to null is dropped without a call, and a failed request is only logged.
 */
package com.evririx.jw.center;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.bean.ResultBean;
import com.evririx.jw.core.util.AppUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 把服务器返回的 {code,data,msg} 整体交给 callback；请求没有得到回答时只记日志
 */
public abstract class ApiResCallback extends StringCallback {

    public abstract void callback(ResultBean result);

    @Override
    public void onError(Call call, Exception e, int id) {
        AppUtils.e("ApiResCallback onError:" + e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        ResultBean bean = JSON.parseObject(response, ResultBean.class);
        if (bean != null) {
            callback(bean);
        }
    }
}
