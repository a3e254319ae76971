/*
 * Receives the result of converting a goods item's coupon link for WareDialog. On success it
 * writes the short link, click link and token onto the dialog's goods, then opens a link through
 * the dialog, which also closes it. On failure it only shows a toast.
 */
package com.evririx.jw.core.dialog;

import android.text.TextUtils;

import com.evririx.jw.core.bean.convert.ConvertBean;
import com.evririx.jw.core.callback.api.ConvertCallback;
import com.evririx.jw.core.util.AppUtils;

/**
 * 领券购买 in the goods dialog: the converted coupon link is stored on the goods and opened.
 */
class WareConvertCallback extends ConvertCallback {

    private final WareDialog dialog;

    WareConvertCallback(WareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ConvertBean bean) {
        String link = bean.getCoupon_short_url();
        // A non-empty short link stored here lets a later tap in the same dialog open it directly;
        // an empty one leaves crslink empty, so the next tap converts again.
        dialog.ware.setCrslink(link);
        dialog.ware.setCrllink(bean.getCoupon_click_url());
        dialog.ware.setCrtoken(bean.getTbk_pwd());
        dialog.openLink(TextUtils.isEmpty(link) ? bean.getCoupon_click_url() : link);
    }

    @Override
    public void onFailure(int code, Exception cause) {
        AppUtils.showToast("领券失败, 请稍后再试");
    }
}
