/*
 * Handles the goods detail response for DetailActivity. A non-zero "error" stops early; otherwise
 * "data" is parsed into a PddDetailBean, whose gallery urls become a RealmList of pictures. If the
 * activity has no ware yet, a WareBean is built from the bean and the activity is filled through
 * setBanner, bindWareInfo, loadPddSame and saveBrowseHistory, in that order. If loadTagCheckBox is
 * checked, the pictures also become the detail picture list. Every failure, including parse
 * errors, is only logged.
 */
package com.evririx.jw.cmp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.bean.PddDetailBean;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.callback.SuccessCallback;
import com.evririx.jw.core.model.Platform;
import com.evririx.jw.core.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.realm.RealmList;

/**
 * Detail of a PDD item: the whole item when it was opened by id only, and its gallery as the
 * detail pictures when they are asked for.
 */
class PddDetailCallback extends SuccessCallback<PddDetailBean> {

    final DetailActivity activity;

    PddDetailCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject obj = JSON.parseObject(response);
            // A non-zero error goes to onFailure with the server's msg, and nothing in the
            // activity changes.
            if (obj.getIntValue("error") != 0) {
                onFailure(obj.getIntValue("error"), new Exception(obj.getString("msg")));
                return;
            }
            PddDetailBean bean = JSON.parseObject(obj.getString("data"), PddDetailBean.class);
            RealmList<String> pics = new RealmList<>();
            // A missing gallery leaves pics empty rather than null, so the adapter still receives
            // a list.
            if (bean.getGoodsGalleryUrls() != null) {
                pics.addAll(bean.getGoodsGalleryUrls());
            }
            // Only an activity opened without a ware gets one built here; an existing ware is kept
            // as it is.
            if (activity.ware == null) {
                WareBean ware = new WareBean();
                ware.setSid(bean.getGoodsSign());
                ware.setSname(bean.getGoodsName());
                ware.setSicon(bean.getGoodsImageUrl());
                ware.setSmallImages(pics);
                // Prices and the coupon are divided by 100f; for example, 1990 becomes 19.9.
                ware.setSprice(bean.getMinGroupPrice() / 100f);
                ware.setSyprice(bean.getMinNormalPrice() / 100f);
                ware.setCoupon(bean.getCouponDiscount() / 100f);
                ware.setCouponStartTime(day(bean.getCouponStartTime()));
                ware.setCouponEndTime(day(bean.getCouponEndTime()));
                ware.setSsales(bean.getSalesTip());
                ware.setOptId(bean.getOptId());
                ware.setOptName(bean.getOptName());
                ware.setMtype(Platform.PDD.getId());
                activity.ware = ware;
                activity.setBanner();
                activity.bindWareInfo();
                activity.loadPddSame();
                activity.saveBrowseHistory();
            }
            // Checked whether or not a ware was built above, so an existing ware also gets the
            // gallery pictures when the box is checked.
            if (activity.loadTagCheckBox.isChecked()) {
                activity.detailPicList = pics;
                activity.imageAdapter.setNewData(pics);
            }
        } catch (Exception e) {
            // Any exception thrown above ends in onFailure with code 0.
            onFailure(0, e);
        }
    }

    /** PDD gives coupon times in epoch seconds; the detail shows days. */
    private static String day(String seconds) {
        // Null or text that is not all digits is returned unchanged. Digits are read as seconds,
        // multiplied by 1000 for Date's milliseconds, and formatted as yyyy-MM-dd in the default
        // time zone.
        if (seconds == null || !seconds.matches("\\d+")) {
            return seconds;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    @Override
    public void onFailure(int code, Exception cause) {
        // Failures are only logged, so the screen keeps whatever it already showed.
        AppUtils.log("getPddDetail failed: " + code + " " + cause);
    }
}
