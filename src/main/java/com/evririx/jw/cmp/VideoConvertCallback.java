/*
 * Receives the result of a link conversion for the video detail screen and hands the activity
 * either a usable link or an error.
 */
package com.evririx.jw.cmp;

import android.text.TextUtils;

import com.evririx.jw.core.bean.convert.ConvertBean;
import com.evririx.jw.core.callback.api.ConvertCallback;

class VideoConvertCallback extends ConvertCallback {
    final VideoDetailActivity activity;

    VideoConvertCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ConvertBean bean) {
        String short_click = bean.getCoupon_short_url();
        String tk_click = bean.getCoupon_click_url();
        // 使用短链接，没有时用长链接
        String link = TextUtils.isEmpty(short_click) ? tk_click : short_click;
        // Both URLs being empty counts as a failed conversion, handled the same way as onFailure.
        if (TextUtils.isEmpty(link)) {
            activity.handleConvertError();
            return;
        }
        activity.handleConvertedLink(link);
    }

    @Override
    public void onFailure(int type, Exception e) {
        activity.handleConvertError();
    }
}
