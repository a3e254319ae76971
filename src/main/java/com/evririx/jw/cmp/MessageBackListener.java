/*
 * Debounced ButterKnife click listener that holds a MessageActivity binding and activity. Each
 * click that passes the debounce goes to MessageActivity.onClick.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageBackListener extends DebouncingOnClickListener {
    final MessageActivity_ViewBinding binding;
    final MessageActivity activity;

    MessageBackListener(MessageActivity_ViewBinding binding, MessageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
