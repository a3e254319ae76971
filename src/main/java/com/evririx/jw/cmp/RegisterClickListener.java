package com.evririx.jw.cmp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;

  final RegisterActivity activity;

  RegisterClickListener(RegisterActivity_ViewBinding _binding, RegisterActivity _activity) {
    super();
    binding = _binding;
    activity = _activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClicked(p0);
  }
}
