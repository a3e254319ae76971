package com.evririx.jw.core.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A tappable policy title in the agreement text: the tap reaches the dialog's listener with the
 * text view tagged which (0: 用户协议, 1: 隐私政策).
 */
public class PolicyClickSpan extends ClickableSpan {

    private final AgreementDialog dialog;
    private final int which;

    public PolicyClickSpan(AgreementDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View widget) {
        widget.setTag(which);
        dialog.performClick(widget);
    }

    /** Keeps the colour the dialog gives the title, without an underline. */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
