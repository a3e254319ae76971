package com.evririx.jw.core.view.dialog;

import android.view.View;

/**
 * Events of a BaseDialog: shown, one of its buttons tapped (the view carries the button's tag),
 * closed.
 */
public interface DialogListener {

    void onShow();

    void onClick(View view);

    void onClose();
}
