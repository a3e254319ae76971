package com.evririx.jw.core.dialog;

import android.content.Context;
import android.view.ViewGroup;

import com.evririx.jw.core.R;

/**
 * Asks the user to authorise Pinduoduo before buying or sharing its goods: 去授权 reports to
 * the listener, 取消 only closes.
 */
public class PddAuthDialog extends BaseDialog {

    public PddAuthDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_pdd_auth;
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
    protected void initListeners() {
        super.initListeners();
        findView(R.id.d_pdd_cancel).setOnClickListener(v -> closeDialog());
        addClickListener(R.id.d_pdd_auth);
    }
}
