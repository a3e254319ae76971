/*
 * Shows one goods item, parsed from the JSON in the data extra: its title, price after coupon,
 * original price, coupon amount, and a video that plays once it is ready. The buy button checks
 * that Taobao is installed, then requests a link conversion for the item id with a
 * VideoConvertCallback. handleConvertedLink opens a link in Taobao, and handleConvertError shows a
 * toast.
 */
package com.evririx.jw.cmp;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.api.taojingke.TaojingkeApi;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.tk.HdkGoodsListDataBean;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.MoneyUtils;

/**
 * One goods video ("data": the goods as JSON): the video, title, prices and coupon; 领券购买
 * converts the goods link and opens it in Taobao.
 */
public class VideoDetailActivity extends BaseActivity {

    /**
     * These views are assigned by VideoDetailActivity_ViewBinding, not looked up in this class.
     */
    ImageView mBack;
    VideoView mVideo;
    TextView mTitle;
    TextView mPrice;
    TextView mCoupon;
    TextView mBuy;

    HdkGoodsListDataBean.GoodsData goods;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // A missing extra leaves goods null. initViews then fills nothing, and the buy branch in
        // onClicked is skipped.
        goods = JSON.parseObject(getIntent().getStringExtra("data"), HdkGoodsListDataBean.GoodsData.class);
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (goods == null) {
            return;
        }
        mTitle.setText(goods.getItemtitle());
        // Both prices go through MoneyUtils.format: the end price comes first as the price after
        // coupon, then the original price.
        mPrice.setText("券后￥" + MoneyUtils.format(goods.getItemendprice()) + "  原价￥" + MoneyUtils.format(goods.getItemprice()));
        mCoupon.setText(MoneyUtils.format(goods.getCouponmoney()) + "元券");
        // Without a video URL no URI is set, and no prepared listener is added.
        if (!AppUtils.isEmpty(goods.getVideourl())) {
            mVideo.setVideoURI(Uri.parse(goods.getVideourl()));
            // start is called only once the video has been prepared.
            mVideo.setOnPreparedListener(mp -> mVideo.start());
        }
    }

    public void onClicked(View view) {
        if (view.getId() == R.id.video_detail_back) {
            finish();
        } else if (view.getId() == R.id.video_detail_buy && goods != null) {
            // The Taobao check comes before the network call, so no conversion is requested when
            // there is no app to open the link in.
            if (!AppUtils.isAppInstalled(this, "com.taobao.taobao")) {
                AppUtils.showToast("请先安装手机淘宝");
                return;
            }
            TaojingkeApi.convertLink(goods.getItemid(), new VideoConvertCallback(this));
        }
    }

    /**
     * Opens the given link through AppUtils.openTaobao.
     */
    void handleConvertedLink(String link) {
        AppUtils.openTaobao(this, link);
    }

    void handleConvertError() {
        AppUtils.showToast("领券失败, 请稍后再试");
    }
}
