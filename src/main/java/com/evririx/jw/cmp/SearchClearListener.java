/*
 * A ButterKnife debouncing click listener that keeps the SearchActivity binding and activity, and
 * forwards each accepted click to activity.onClicked rather than onClick.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClearListener extends DebouncingOnClickListener {
  final SearchActivity_ViewBinding binding;

  final SearchActivity activity;

  SearchClearListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
