/*
 * Debounced ButterKnife click listener that LoginActivity_ViewBinding creates for each clickable
 * login view. Clicks that pass go to LoginActivity.onClicked.
 */
package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  LoginClickListener(LoginActivity_ViewBinding _binding, LoginActivity _activity) {
    super();
    binding = _binding;
    activity = _activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClicked(p0);
  }
}
