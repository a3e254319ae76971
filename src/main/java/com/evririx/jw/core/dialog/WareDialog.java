/*
 * Dialog that shows one goods item from a WareBean: initViews fills the picture, title, price
 * after coupon and coupon badge. Its button opens a link in the com.taobao.taobao app. When the
 * goods has no stored short link, the item id is first sent to TaojingkeApi.convertLink, and
 * WareConvertCallback stores the results on ware and calls openLink. Otherwise openLink runs at
 * once, and it closes the dialog after starting the app.
 */
package com.evririx.jw.core.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evririx.jw.core.R;
import com.evririx.jw.core.api.taojingke.TaojingkeApi;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.MoneyUtils;

/**
 * Shows a goods item in place of the detail screen: picture, title, price after coupon and the
 * coupon. Its button opens the coupon (or the item) in Taobao.
 */
public class WareDialog extends BaseDialog {

    /**
     * Shared with WareConvertCallback, which writes the converted links onto it; the reference is
     * final but its fields change.
     */
    protected final WareBean ware;

    public WareDialog(Context context, WareBean ware) {
        super(context);
        this.ware = ware;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_ware;
    }

    @Override
    protected int getWidth() {
        return (int) (screenWidth * 0.8);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Glide.with(getContext()).load(ware.getSicon()).into((ImageView) findView(R.id.d_ware_img));
        ((TextView) findView(R.id.d_ware_title)).setText(ware.getSname());
        // Price after coupon, e.g. sprice 39.9 and coupon 10 give 29.9 through subtract, shown as
        // "券后价￥29.9" once format drops trailing zeros.
        float coupon = ware.getCoupon();
        ((TextView) findView(R.id.d_ware_price)).setText("券后价￥" + MoneyUtils.format(MoneyUtils.subtract(ware.getSprice(), coupon)));
        TextView couponView = (TextView) findView(R.id.d_ware_coupon);
        // A coupon of 0 or less hides the badge instead of showing "0元券".
        if (coupon > 0) {
            couponView.setText(MoneyUtils.format(coupon) + "元券");
        } else {
            couponView.setVisibility(View.GONE);
        }
        ((TextView) findView(R.id.d_ware_btn)).setText(R.string.d_ware_buy);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        findView(R.id.d_ware_close).setOnClickListener(v -> closeDialog());
        findView(R.id.d_ware_btn).setOnClickListener(v -> openInTaobao());
    }

    private void openInTaobao() {
        // Checked before any conversion, so no request is sent when the app is missing.
        if (!AppUtils.isAppInstalled(getContext(), "com.taobao.taobao")) {
            AppUtils.showToast("请先安装手机淘宝");
            return;
        }
        String url = ware.getCrslink();
        if (TextUtils.isEmpty(url)) {
            // List goods carry no links of their own: their coupon link is converted first.
            TaojingkeApi.convertLink(ware.getSid(), new WareConvertCallback(this));
        } else {
            openLink(url);
        }
    }

    /**
     * Package-private so WareConvertCallback can call it; the dialog closes only after
     * startActivity has returned without throwing.
     */
    final void openLink(String url) {
        AppUtils.openTaobao(getContext(), url);
        closeDialog();
    }
}
