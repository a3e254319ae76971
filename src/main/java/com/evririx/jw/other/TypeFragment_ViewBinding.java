/*
 * Binds TypeFragment's view fields to views found by id and attaches click listeners to the search
 * bar, the category button and the confirm button. Those three views are also kept in their own
 * fields, so unbind() can detach their listeners after clearing the fragment's fields. After
 * unbind() the fragment's view fields are null, and a second unbind() throws.
 */
package com.evririx.jw.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evririx.jw.core.view.indicator.MagicIndicator;

public class TypeFragment_ViewBinding implements Unbinder {
  private TypeFragment target;

  /**
   * Kept only so unbind() can remove the listener set on this view; the two View fields below
   * serve the same purpose.
   */
  private View searchLayoutView;

  private View subBtnView;

  private View subSelBtnView;

  @UiThread
  public TypeFragment_ViewBinding(final TypeFragment target, View source) {
    this.target = target;

    target.holder = Utils.findRequiredView(source, R.id.type_holder, "field 'holder'");
    View view;
    // For the three clickable views, the raw View holds the listener and is stored here, while the
    // cast copy goes into the fragment's field.
    view = Utils.findRequiredView(source, R.id.type_search_layout, "field 'searchLayout' and method 'onClick'");
    target.searchLayout = Utils.castView(view, R.id.type_search_layout, "field 'searchLayout'", RelativeLayout.class);
    searchLayoutView = view;
    // The listener is given both this binding and the fragment; unbind() replaces it with null.
    view.setOnClickListener(new TypeSearchClickListener(this, target));
    target.searchHint = Utils.findRequiredViewAsType(source, R.id.type_search_hint, "field 'searchHint'", TextView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.type_search_btn, "field 'searchBtn'", TextView.class);
    target.mAdvContent = Utils.findRequiredViewAsType(source, R.id.type_adv_content, "field 'mAdvContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.type_sub_btn, "field 'mSubBtn' and method 'onClick'");
    target.mSubBtn = Utils.castView(view, R.id.type_sub_btn, "field 'mSubBtn'", ImageView.class);
    subBtnView = view;
    view.setOnClickListener(new TypeSubButtonClickListener(this, target));
    target.mSubIndicator = Utils.findRequiredViewAsType(source, R.id.type_magic_ind, "field 'mSubIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.type_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSubLayout = Utils.findRequiredViewAsType(source, R.id.type_sub_layout, "field 'mSubLayout'", RelativeLayout.class);
    target.mSubRecycler = Utils.findRequiredViewAsType(source, R.id.type_sub_recycler, "field 'mSubRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.type_sub_sel_btn, "field 'mSubSelBtn' and method 'onClick'");
    target.mSubSelBtn = Utils.castView(view, R.id.type_sub_sel_btn, "field 'mSubSelBtn'", TextView.class);
    subSelBtnView = view;
    view.setOnClickListener(new TypeSubSelectClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFragment target = this.target;
    // Nulling target first means a repeated unbind() fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holder = null;
    target.searchLayout = null;
    target.searchHint = null;
    target.searchBtn = null;
    target.mAdvContent = null;
    target.mSubBtn = null;
    target.mSubIndicator = null;
    target.mViewPager = null;
    target.mSubLayout = null;
    target.mSubRecycler = null;
    target.mSubSelBtn = null;

    // Listeners are detached after the fragment's fields are cleared; these View fields are the
    // binding's last references to the clickable views.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    subBtnView.setOnClickListener(null);
    subBtnView = null;
    subSelBtnView.setOnClickListener(null);
    subSelBtnView = null;
  }
}
