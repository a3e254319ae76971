/*
 * Parses the link-conversion response for the item shown on the detail screen. It sets the mobile
 * and plain links on that item and saves them through the ware DAO, then opens showTaobaoDialog
 * for the item.
 */
package com.evririx.jw.cmp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.bean.convert.ConvertPddBean;
import com.evririx.jw.core.callback.SuccessCallback;
import com.evririx.jw.core.util.AppUtils;

/**
 * Share: the converted links of a PDD item are stored and the share dialog shows.
 */
class ShareCallback extends SuccessCallback<ConvertPddBean> {

    final DetailActivity activity;

    ShareCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject obj = JSON.parseObject(response);
            ConvertPddBean bean = JSON.parseObject(obj.getString("data"), ConvertPddBean.class);
            // A nonzero error code or a missing data object counts as failure and is passed on
            // with the server's msg. For example, error 3 sends code 3 to onFailure.
            if (obj.getIntValue("error") != 0 || bean == null) {
                onFailure(obj.getIntValue("error"), new Exception(obj.getString("msg")));
                return;
            }
            activity.hideLoading();
            activity.ware.setCrslink(bean.getMobileUrl());
            activity.ware.setCrllink(bean.getUrl());
            // The last argument, the token, is null because this response carries no token.
            activity.wareDao.updateLinks(activity.ware.getSid(), bean.getMobileUrl(), bean.getUrl(), null);
            activity.showTaobaoDialog(activity.ware);
        } catch (Exception e) {
            onFailure(0, e);
        }
    }

    @Override
    public void onFailure(int code, Exception cause) {
        activity.hideLoading();
        AppUtils.showToast("获取图文信息失败");
    }
}
