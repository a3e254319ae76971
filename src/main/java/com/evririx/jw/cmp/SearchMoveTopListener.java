/*
 * Forwards a click, after its base class has debounced it, to the search activity's onClick, not
 * to the onClicked used by the other search listeners.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchMoveTopListener extends DebouncingOnClickListener {

    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchMoveTopListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // onClick gets the clicked view itself, so it can tell from the view which control fired.
        activity.onClick(v);
    }
}
