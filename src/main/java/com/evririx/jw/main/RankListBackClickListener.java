/*
 * Forwards a tap on the rank list's back control to the fragment's onViewClicked; the debouncing
 * base class from ButterKnife filters out rapid repeat taps.
 */
package com.evririx.jw.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RankListBackClickListener extends DebouncingOnClickListener {
    final RankListFragment_ViewBinding binding;
    final RankListFragment fragment;

    RankListBackClickListener(RankListFragment_ViewBinding binding, RankListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClicked();
    }
}
