package com.evririx.jw.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.evririx.jw.core.view.dialog.DialogListener;

/**
 * Base of the app's dialogs: the content of getLayoutId() in a getWidth() x getHeight() window.
 * Views passed to addClickListener report their taps to the listener; showing and closing are
 * reported too.
 */
public abstract class BaseDialog extends Dialog {

    protected int screenWidth;
    /** Height of the dialog's buttons, a ninth of the screen width. */
    protected int buttonHeight;

    private final View contentView;
    private DialogListener listener;

    public BaseDialog(Context context) {
        super(context);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        buttonHeight = screenWidth / 9;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(contentView);
        setOnShowListener(dialog -> {
            if (listener != null) {
                listener.onShow();
            }
        });
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(getWidth(), getHeight());
        initViews();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected abstract int getWidth();

    protected abstract int getHeight();

    /** Runs once, before the dialog is first shown; the default gives a white rounded card. */
    protected void initViews() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(20);
        setDialogBackground(background);
    }

    protected void initListeners() {
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        show();
    }

    public void closeDialog() {
        dismiss();
    }

    protected void setDialogBackground(Drawable drawable) {
        contentView.setBackground(drawable);
    }

    protected View findView(int id) {
        return contentView.findViewById(id);
    }

    protected Resources getRes() {
        return getContext().getResources();
    }

    /** A tap on the view goes to the listener's onClick. */
    protected void addClickListener(int id) {
        findView(id).setOnClickListener(this::performClick);
    }

    void performClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
