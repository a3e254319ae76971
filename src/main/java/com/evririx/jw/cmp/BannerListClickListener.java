/*
 * Forwards debounced clicks on a bound view to the banner list activity's onClicked, keeping the
 * binding and activity it was built with.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BannerListClickListener extends DebouncingOnClickListener {
  final BannerListActivity_ViewBinding binding;

  final BannerListActivity activity;

  BannerListClickListener(BannerListActivity_ViewBinding _binding, BannerListActivity _activity) {
    super();
    binding = _binding;
    activity = _activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClicked(p0);
  }
}
