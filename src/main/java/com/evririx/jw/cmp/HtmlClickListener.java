package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HtmlClickListener extends DebouncingOnClickListener {
    final HtmlActivity_ViewBinding binding;
    final HtmlActivity activity;

    HtmlClickListener(HtmlActivity_ViewBinding binding, HtmlActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
