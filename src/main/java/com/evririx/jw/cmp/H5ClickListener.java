/*
 * Forwards debounced clicks on a bound view to the H5 activity's onClick, keeping the binding and
 * activity passed at construction.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class H5ClickListener extends DebouncingOnClickListener {
  final H5Activity_ViewBinding binding;

  final H5Activity activity;

  H5ClickListener(H5Activity_ViewBinding _binding, H5Activity _activity) {
    super();
    binding = _binding;
    activity = _activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
