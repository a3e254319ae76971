/*
 * Forwards clicks on the info screen's back and privacy views to InfoActivity.onClick after
 * butterknife's debouncing base class filters rapid repeat clicks.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoClickListener extends DebouncingOnClickListener {

    final InfoActivity_ViewBinding binding;
    final InfoActivity activity;

    InfoClickListener(InfoActivity_ViewBinding binding, InfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
