/*
 * Wires the rank list activity to its layout: the constructor looks up each required view by id,
 * casts it into the activity's fields, and attaches debounced click listeners that call onClick
 * for the back button and onClicked for the move-to-top view. unbind undoes this by clearing the
 * fields and listeners, and can succeed only once.
 */
package com.evririx.jw.cmp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DtkRankListActivity_ViewBinding implements Unbinder {
  private DtkRankListActivity target;

  private View backView;

  private View moveTopView;

  @UiThread
  public DtkRankListActivity_ViewBinding(final DtkRankListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rank_list_mat_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.rank_list_mat_back, "field 'mBack'", ImageView.class);
    // Kept so unbind can detach the listener after the activity field has been nulled.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.rank_list_recycler_view, "field 'searchRecyclerView'", RecyclerView.class);
    target.searchSwipLayout = Utils.findRequiredViewAsType(source, R.id.rank_list_swip_layout, "field 'searchSwipLayout'", SmartRefreshLayout.class);
    // The description names both the field and the click method and is what appears in the error
    // if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rank_list_move_top, "field 'baseActivityMoveTop' and method 'onClicked'");
    target.baseActivityMoveTop = Utils.castView(view, R.id.rank_list_move_top, "field 'baseActivityMoveTop'", FrameLayout.class);
    moveTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.rank_list_title, "field 'mTitle'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.rank_list_header_layout, "field 'headerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DtkRankListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.searchRecyclerView = null;
    target.searchSwipLayout = null;
    target.baseActivityMoveTop = null;
    target.mTitle = null;
    target.headerLayout = null;

    // Listeners are removed through the stored views, since the matching activity fields were just
    // set to null.
    backView.setOnClickListener(null);
    backView = null;
    moveTopView.setOnClickListener(null);
    moveTopView = null;
  }
}
