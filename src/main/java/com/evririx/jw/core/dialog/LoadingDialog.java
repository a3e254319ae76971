package com.evririx.jw.core.dialog;

import android.content.Context;
import android.view.ViewGroup;

import com.evririx.jw.core.R;

/**
 * A spinner shown while a link is converted; taps outside do not close it.
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_loading;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setCanceledOnTouchOutside(false);
    }
}
