/*
 * Handles the converted links for sharing. The short link, click link and token are set on the
 * detail screen's item and saved under its sid, and then the coupon dialog opens. A failure only
 * hides the loading indicator and shows a toast.
 */
package com.evririx.jw.cmp;

import com.evririx.jw.core.bean.convert.ConvertBean;
import com.evririx.jw.core.callback.api.ConvertCallback;
import com.evririx.jw.core.util.AppUtils;

/**
 * Share: the converted link and token of a Taobao/Tmall item are stored and the share dialog shows.
 */
class TaobaoShareCallback extends ConvertCallback {

    final DetailActivity activity;

    TaobaoShareCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ConvertBean bean) {
        activity.hideLoading();
        activity.ware.setCrslink(bean.getCoupon_short_url());
        activity.ware.setCrllink(bean.getCoupon_click_url());
        activity.ware.setCrtoken(bean.getTbk_pwd());
        activity.wareDao.updateLinks(activity.ware.getSid(), bean.getCoupon_short_url(), bean.getCoupon_click_url(), bean.getTbk_pwd());
        // The dialog opens only after the links and token are on the item, so it gets the
        // converted values.
        activity.showCouponDialog(activity.ware);
    }

    @Override
    public void onFailure(int code, Exception cause) {
        activity.hideLoading();
        AppUtils.showToast("获取图文信息失败");
    }
}
