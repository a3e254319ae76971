package com.evririx.jw.cmp;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.util.AppLauncher;
import com.evririx.jw.core.util.MoneyUtils;
import com.evririx.jw.core.wechat.WeChatLauncher;

/**
 * Share a goods item ("bean") on a channel (0 WeChat friends, 1 moments, 2 QQ): its picture and
 * share text with the token and link; the button copies the text and opens the channel's app.
 */
public class ShareBaobeiActivity extends ShareActivity {
    private WareBean ware;
    private int channel;

    @Override
    protected void initParams() {
        super.initParams();
        ware = JSON.parseObject(getIntent().getStringExtra("bean"), WareBean.class);
        channel = getIntent().getIntExtra("channel", 0);
    }

    @Override
    protected String getShareText() {
        String link = ware.getCrslink() != null ? ware.getCrslink() : ware.getCrllink();
        return getString(R.string.share_ware_text, ware.getSname(), MoneyUtils.format(ware.getSprice()),
                MoneyUtils.format(MoneyUtils.subtract(ware.getSprice(), ware.getCoupon())), ware.getCrtoken(), link);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mImage.setVisibility(View.VISIBLE);
        Glide.with(this).load(ware.getSicon()).into(mImage);
        mCopy.setText(channel == 2 ? "复制文案，打开QQ" : "复制文案，打开微信");
    }

    @Override
    protected void onCopy(View view) {
        super.onCopy(view);
        if (channel == 2) {
            AppLauncher.openApp(this, "com.tencent.mobileqq", null);
        } else {
            WeChatLauncher.openWeChat(this);
        }
    }
}
