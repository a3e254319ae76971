/*
 * Fills the empty view of a list from a result code, picking a default message and icon, and for
 * one error code centring the content. The caller passes the views found in layout_empty_view and
 * the icon size.
 */
package com.evririx.jw.core.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evririx.jw.core.R;

/**
 * Fills the empty view of a list (layout_empty_view) for the activity and fragment bases.
 */
final class EmptyViews {

    private EmptyViews() {
    }

    /**
     * Without a text view the call does nothing, so calling it before the empty view has been
     * inflated is harmless.
     */
    static void fill(View content, TextView textView, View actionView, int retCode, int errCode, String msg, int iconSize) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            msg = retCode == 0 ? "暂无数据" : "网络出错了";
        }
        // Only errCode 11 replaces the content's layout params, centring it in its parent. Any
        // other code leaves the params as they were.
        if (errCode == 11 && content != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            content.setLayoutParams(params);
        }
        textView.setText(msg);
        textView.setTextColor(Color.parseColor("#c8c8c8"));
        if (actionView != null) {
            actionView.setVisibility(View.GONE);
        }
        // retCode 0 picks the no-data icon and any other value the network-error icon, matching
        // the default text above. The icon is square, iconSize on each side.
        Drawable drawable = textView.getResources().getDrawable(retCode == 0 ? R.mipmap.empty_no_data : R.mipmap.empty_net_error);
        drawable.setBounds(0, 0, iconSize, iconSize);
        textView.setCompoundDrawables(null, drawable, null, null);
        textView.setCompoundDrawablePadding(10);
    }
}
