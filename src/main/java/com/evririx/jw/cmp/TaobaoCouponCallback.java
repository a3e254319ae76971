/*
 * Handles the converted coupon link for the detail screen's item. It sets the short link, the
 * click link and the token on the item and saves them for sid, then opens a link in Taobao. On
 * failure it falls back to openCouponLink.
 */
package com.evririx.jw.cmp;

import android.text.TextUtils;

import com.evririx.jw.core.bean.convert.ConvertBean;
import com.evririx.jw.core.callback.api.ConvertCallback;

/**
 * Buy: the converted coupon link of a Taobao/Tmall item is stored and opened; without one the
 * item's own coupon link is opened.
 */
class TaobaoCouponCallback extends ConvertCallback {

    final DetailActivity activity;
    /**
     * Id the links are saved under. It is passed in, not read from activity.ware.
     */
    final String sid;

    TaobaoCouponCallback(DetailActivity activity, String sid) {
        this.activity = activity;
        this.sid = sid;
    }

    @Override
    public void onSuccess(ConvertBean bean) {
        activity.hideLoading();
        activity.ware.setCrslink(bean.getCoupon_short_url());
        activity.ware.setCrllink(bean.getCoupon_click_url());
        activity.ware.setCrtoken(bean.getTbk_pwd());
        activity.wareDao.updateLinks(sid, bean.getCoupon_short_url(), bean.getCoupon_click_url(), bean.getTbk_pwd());
        // Prefers the short coupon link and falls back to the click link when the short one is
        // null or empty.
        String link = bean.getCoupon_short_url();
        activity.openTaobaoLink(TextUtils.isEmpty(link) ? bean.getCoupon_click_url() : link);
    }

    @Override
    public void onFailure(int code, Exception cause) {
        activity.hideLoading();
        activity.openCouponLink();
    }
}
