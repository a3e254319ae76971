/*
 * Debounced ButterKnife click listener that holds a LuckyRotaryKefuActivity binding and activity.
 * Each click that passes the debounce is handed to the activity's onClicked.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KefuBackListener extends DebouncingOnClickListener {
    final LuckyRotaryKefuActivity_ViewBinding binding;
    final LuckyRotaryKefuActivity activity;

    KefuBackListener(LuckyRotaryKefuActivity_ViewBinding binding, LuckyRotaryKefuActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClicked(v);
    }
}
