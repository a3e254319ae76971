/*
 * Handles the result of a link conversion for one collected item: on success it saves the returned
 * short link, click link and token under the item's sid, puts them on a bean built from the item
 * and opens the share dialog; on failure it shows a toast. Both paths hide the activity's loading
 * indicator.
 */
package com.evririx.jw.cmp;

import com.evririx.jw.core.callback.api.ConvertCallback;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.bean.convert.ConvertBean;
import com.evririx.jw.core.util.AppUtils;

class CollectConvertCallback extends ConvertCallback {

    final CollectActivity activity;
    final String sid;
    final WareBean ware;

    CollectConvertCallback(CollectActivity activity, String sid, WareBean ware) {
        this.activity = activity;
        this.sid = sid;
        this.ware = ware;
    }

    @Override
    public void onFailure(int code, Exception e) {
        activity.hideLoading();
        AppUtils.showToast("获取图文信息失败");
    }

    @Override
    public void onSuccess(ConvertBean convert) {
        String coupon_short_url = convert.getCoupon_short_url();
        String coupon_click_url = convert.getCoupon_click_url();
        String tbk_pwd = convert.getTbk_pwd();
        activity.wareDao.updateLinks(sid, coupon_short_url, coupon_click_url, tbk_pwd);
        boolean isShortUrl = coupon_short_url.startsWith("https://s.click.taobao.com");
        // The share dialog gets the bean from WareBean.parse, carrying the three values just
        // returned.
        WareBean bean = WareBean.parse(ware);
        bean.setCrslink(coupon_short_url);
        bean.setCrllink(coupon_click_url);
        bean.setCrtoken(tbk_pwd);
        activity.showShareDialog(bean);
        activity.hideLoading();
    }
}
