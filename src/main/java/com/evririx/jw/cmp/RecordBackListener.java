/*
 * Debounced click handler holding a LuckyRotaryRecordActivity view binding and its activity. Each
 * click that DebouncingOnClickListener passes on reaches doClick, which forwards the view to
 * onClicked. The binding is only stored.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordBackListener extends DebouncingOnClickListener {
    final LuckyRotaryRecordActivity_ViewBinding binding;
    final LuckyRotaryRecordActivity activity;

    RecordBackListener(LuckyRotaryRecordActivity_ViewBinding binding, LuckyRotaryRecordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClicked(v);
    }
}
