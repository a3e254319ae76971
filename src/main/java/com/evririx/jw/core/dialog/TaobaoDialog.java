package com.evririx.jw.core.dialog;

import android.content.Context;
import android.view.ViewGroup;

import com.evririx.jw.core.R;

/**
 * The share menu of a goods item. Each choice reports to the listener with its tag:
 * 0 复制淘口令, 1 复制链接, 2 微信好友, 3 朋友圈, 4 QQ好友; 取消 only closes.
 */
public class TaobaoDialog extends BaseDialog {

    private static final int[] ITEMS = {R.id.d_tb_token, R.id.d_tb_link, R.id.d_tb_wechat, R.id.d_tb_moments, R.id.d_tb_qq};

    public TaobaoDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_taobao;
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
        for (int i = 0; i < ITEMS.length; i++) {
            findView(ITEMS[i]).setTag(i);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        for (int id : ITEMS) {
            addClickListener(id);
        }
        findView(R.id.d_tb_cancel).setOnClickListener(v -> closeDialog());
    }
}
