/*
 * A PopupWindow shown under its anchor with the configured gravity and offsets. It dims the host
 * Activity's window while open and restores full opacity when it closes. The setters only store
 * values and show reads them, so all of them, above all the anchor, must be set before show is
 * called.
 */
package com.evririx.jw.core.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A menu popped up below an anchor view. While it shows, the screen behind is dimmed to the
 * background alpha; a tap outside closes it.
 */
public class MessageMenuPopup extends PopupWindow {

    private final Context context;
    private View anchor;
    private int gravity;
    private int offsetX;
    private int offsetY;
    /**
     * 1 leaves the screen undimmed; setBackgroundAlpha(0.5f) makes the window half transparent
     * while the popup shows.
     */
    private float backgroundAlpha = 1f;

    public MessageMenuPopup(Context context, View contentView) {
        super(contentView);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dismissal always resets alpha to 1, whatever it was before the popup opened.
        setOnDismissListener(() -> applyWindowAlpha(1f));
    }

    public void setBackgroundAlpha(float alpha) {
        this.backgroundAlpha = alpha;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void show() {
        showAsDropDown(anchor, offsetX, offsetY, gravity);
        applyWindowAlpha(backgroundAlpha);
    }

    private void applyWindowAlpha(float alpha) {
        // With any other context the alpha step is skipped, and nothing is dimmed.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }
}
