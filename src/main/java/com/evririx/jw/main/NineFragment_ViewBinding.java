/*
 * Binds the header, indicator, pager, ad container and back button of a NineFragment layout into
 * its fields, and routes back-button taps to onViewClicked. Each lookup fails at once if its view
 * is missing or has the wrong type. unbind nulls every field, detaches the back-button listener
 * and throws if called after an earlier unbind, so each construction is paired with one unbind.
 */
package com.evririx.jw.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evririx.jw.core.view.indicator.MagicIndicator;

public class NineFragment_ViewBinding implements Unbinder {
  private NineFragment target;

  /**
   * Held only so unbind can remove the click listener from the back view.
   */
  private View backView;

  @UiThread
  public NineFragment_ViewBinding(final NineFragment target, View source) {
    this.target = target;

    View view;
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.nine_head_layout, "field 'mHeadLayout'", RelativeLayout.class);
    target.mHeadBGImage = Utils.findRequiredViewAsType(source, R.id.nine_head_bg, "field 'mHeadBGImage'", ImageView.class);
    target.mHeadTxtImage = Utils.findRequiredViewAsType(source, R.id.nine_head_txt, "field 'mHeadTxtImage'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.nine_tab_layout, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.nine_view_pager, "field 'mViewPager'", ViewPager.class);
    target.advContent = Utils.findRequiredViewAsType(source, R.id.nine_adv_content, "field 'advContent'", RelativeLayout.class);
    // The untyped lookup is used here because the same view serves both the backBtn field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.nine_back, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.nine_back, "field 'backBtn'", ImageView.class);
    backView = view;
    // Debouncing keeps a quick double tap from calling onViewClicked twice and so from finishing
    // the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NineFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mHeadLayout = null;
    target.mHeadBGImage = null;
    target.mHeadTxtImage = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.advContent = null;
    target.backBtn = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
