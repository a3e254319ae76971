/*
 * Debounced click handler holding a LuckyRotaryActivity view binding and its activity. Each click
 * DebouncingOnClickListener passes on reaches doClick, which forwards the view to onClicked; the
 * binding is only stored.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RotaryRecordListener extends DebouncingOnClickListener {
    final LuckyRotaryActivity_ViewBinding binding;
    final LuckyRotaryActivity activity;

    RotaryRecordListener(LuckyRotaryActivity_ViewBinding binding, LuckyRotaryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClicked(v);
    }
}
