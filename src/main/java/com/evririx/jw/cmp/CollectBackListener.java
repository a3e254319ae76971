/*
 * A ButterKnife debouncing click listener that holds the CollectActivity binding and activity it
 * was built with, and passes each accepted click to activity.onClick.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectBackListener extends DebouncingOnClickListener {
  final CollectActivity_ViewBinding binding;

  final CollectActivity activity;

  CollectBackListener(CollectActivity_ViewBinding binding, CollectActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
