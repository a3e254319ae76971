/*
 * Shows a modal consent dialog with a policy line holding two tappable links, plus disagree and
 * agree buttons. It fills in BaseDialog's hooks for layout, size, view setup and click
 * registration. initViews sets a rounded white background, then colours the two bracketed titles
 * in the policy text and attaches click spans to them. It also gives the two buttons their shapes.
 * initListeners registers both buttons with the base click handling.
 */
package com.evririx.jw.core.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evririx.jw.core.R;

import org.jetbrains.annotations.NotNull;

public class AgreementDialog extends BaseDialog {

    private TextView policyView;
    private TextView contentView;
    private TextView disagreeView;
    private TextView agreeView;

    public AgreementDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_argu;
    }

    @Override
    protected int getWidth() {
        // Takes 80% of screenWidth and truncates it with the int cast; a 1080-pixel screen gives
        // 864.
        return (int) (screenWidth * 0.8);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // With cancelable off, the back key and taps outside the dialog do not close it, so the
        // user has to pick a button.
        setCancelable(false);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(20);
        setDialogBackground(background);

        policyView = (TextView) findView(R.id.d_argu_policy);
        String policy = "我已阅读并同意《用户协议》和《隐私政策》";
        SpannableString spannableString = new SpannableString(policy);
        // Offsets 8 to 12 and 15 to 19, end exclusive, cover the four characters inside each pair
        // of title brackets. If the policy text changes, the indices for both the colour spans and
        // the click spans must be recomputed.
        spannableString.setSpan(new ForegroundColorSpan(getRes().getColor(R.color.blueb)),
                8,
                12,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getRes().getColor(R.color.blueb)),
                15,
                19,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(createPolicySpan(0),
                8,
                12,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(createPolicySpan(1),
                15,
                19,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the links
        // would display but would not respond.
        policyView.setMovementMethod(LinkMovementMethod.getInstance());
        policyView.setText(spannableString);

        contentView = (TextView) findView(R.id.d_argu_content);

        disagreeView = (TextView) findView(R.id.d_argu_disagree);
        disagreeView.setText("不同意");
        GradientDrawable background1 = new GradientDrawable();
        // A radius of half of buttonHeight gives fully rounded ends when the button is that tall.
        background1.setCornerRadius(buttonHeight / 2);
        background1.setStroke(3,getRes().getColor(R.color.gray));
        disagreeView.setBackground(background1);
        disagreeView.setTag(2);

        agreeView = (TextView) findView(R.id.d_argu_agree);
        agreeView.setText("同意");
        GradientDrawable background2 = new GradientDrawable();
        background2.setCornerRadius(buttonHeight / 2);
        background2.setColor(getRes().getColor(R.color.green));
        agreeView.setBackground(background2);
        agreeView.setTag(3);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        addClickListener(R.id.d_argu_disagree);
        addClickListener(R.id.d_argu_agree);
    }

    /**
     * 0: 用户协议, 1: 隐私政策
     */
    @NotNull
    private ClickableSpan createPolicySpan(final int which) {
        return new PolicyClickSpan(this, which);
    }
}
