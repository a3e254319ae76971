/*
 * Forwards a click, after its base class has debounced it, to the search activity's onClicked.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchBtnListener extends DebouncingOnClickListener {

    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchBtnListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // onClicked gets the clicked view itself, so it can tell from the view which control
        // fired.
        activity.onClicked(v);
    }
}
