/*
 * A dialog showing a message, 80% of the screen wide and as tall as its content.
 */
package com.evririx.jw.core.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evririx.jw.core.R;

/**
 * Asks the user to confirm message: 确定 reports to the listener, 取消 only closes.
 */
public class ConfirmDialog extends BaseDialog {

    private final String message;

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_confirm;
    }

    @Override
    protected int getWidth() {
        // With a 1080-pixel-wide screen this gives 864.
        return (int) (screenWidth * 0.8);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initViews() {
        // message is read here, after the constructor has set it, because BaseDialog calls
        // initViews from onCreate when the dialog is first shown.
        super.initViews();
        ((TextView) findView(R.id.d_confirm_msg)).setText(message);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Cancel skips the listener's onClick, but dismissing still reports onClose.
        findView(R.id.d_confirm_cancel).setOnClickListener(v -> closeDialog());
        addClickListener(R.id.d_confirm_ok);
    }
}
