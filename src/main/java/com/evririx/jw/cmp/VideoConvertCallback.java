package com.evririx.jw.cmp;

import com.evririx.jw.core.bean.convert.ConvertBean;
import com.evririx.jw.core.callback.api.ConvertCallback;

class VideoConvertCallback extends ConvertCallback {
    final VideoDetailActivity activity;

    VideoConvertCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ConvertBean bean) {
        String pws = bean.getTbk_pwd();
        String short_click = bean.getCoupon_short_url();
        String tk_click = bean.getCoupon_click_url();
        // 使用短链接
        String link = short_click;
        activity.handleConvertedLink(link);
        if (link.startsWith("https://s.click.taobao.com")) {
        }
    }

    @Override
    public void onFailure(int type, Exception e) {
        activity.handleConvertError();
    }
}
