package com.evririx.jw.core.dialog;

import android.content.Context;
import android.view.ViewGroup;

import com.evririx.jw.core.R;

/**
 * The start-up notice pointing new users to the guide; its button reports to the listener.
 */
public class NoticeDialog extends BaseDialog {

    public NoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_notice;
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
        addClickListener(R.id.d_notice_btn);
    }
}
