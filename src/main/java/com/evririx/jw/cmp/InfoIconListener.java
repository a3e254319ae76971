/*
 * A ButterKnife debouncing click listener that holds the InfoActivity binding and activity, and
 * forwards each accepted click to activity.onClick with the view.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoIconListener extends DebouncingOnClickListener {
  final InfoActivity_ViewBinding binding;

  final InfoActivity activity;

  InfoIconListener(InfoActivity_ViewBinding binding, InfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
