/*
 * Binds RankListFragment's header, scroll view, tab strip, pager and back button from a root view,
 * and puts a click listener on the back button. All six lookups are required, so a missing ID
 * fails at bind time. The back view is kept here so that unbind can remove its listener after
 * clearing the fields; unbind works once and then throws.
 */
package com.evririx.jw.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evririx.jw.core.view.indicator.MagicIndicator;

public class RankListFragment_ViewBinding implements Unbinder {
    private RankListFragment target;

    /**
     * Held apart from target.backBtn because unbind clears that field before it detaches the
     * listener.
     */
    private View backView;

    @UiThread
    public RankListFragment_ViewBinding(final RankListFragment target, View source) {
        this.target = target;

        target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_fg_head_layout, "field 'mHeadLayout'",
                RelativeLayout.class);

        target.mHeadBGImage = Utils.findRequiredViewAsType(source, R.id.rl_fg_head_bg, "field 'mHeadBGImage'",
                ImageView.class);

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.rl_fg_scroll_view, "field 'mScrollView'",
                ScrollView.class);

        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.rl_fg_tab_layout, "field 'mIndicator'",
                MagicIndicator.class);

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.rl_fg_view_pager, "field 'mViewPager'",
                ViewPager.class);

        // Looked up as a plain View and then cast, so one view serves both as the field and as the
        // click target.
        View view = Utils.findRequiredView(source, R.id.rl_fg_back, "field 'backBtn' and method 'onViewClicked'");

        target.backBtn = Utils.castView(view, R.id.rl_fg_back, "field 'backBtn'", ImageView.class);

        backView = view;

        backView.setOnClickListener(new RankListBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RankListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHeadLayout = null;
        target.mHeadBGImage = null;
        target.mScrollView = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.backBtn = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
