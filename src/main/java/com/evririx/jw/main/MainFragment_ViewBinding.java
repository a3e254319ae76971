/*
 * Fills MainFragment's view fields from a root view and later clears them; ButterKnife.bind(this,
 * rootView) in MainFragment reaches the constructor only in header mode 0. Every lookup is
 * required: a missing id, or a view of the wrong class, throws IllegalStateException naming the
 * field. So the tree left after the other includes are emptied must still hold all thirteen ids.
 */
package com.evririx.jw.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evririx.jw.core.view.indicator.MagicIndicator;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    @UiThread
    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        // findRequiredView only checks that the view exists, for fields typed as plain View; the
        // AsType variant also casts to the field's class.
        target.mHolder = Utils.findRequiredView(source, R.id.main_holder, "field 'mHolder'");
        target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.main_search_content, "field 'mSearchContent'", LinearLayout.class);
        target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.main_search_bar, "field 'mSearchBar'", TextView.class);
        target.mMsgLL = Utils.findRequiredViewAsType(source, R.id.main_search_msg, "field 'mMsgLL'", LinearLayout.class);
        target.mMsgImg = Utils.findRequiredViewAsType(source, R.id.main_msg_img, "field 'mMsgImg'", ImageView.class);
        target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.main_scroll_content, "field 'mScrollContent'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.main_scroll_view, "field 'scrollView'", ScrollView.class);
        target.fenleiText = Utils.findRequiredViewAsType(source, R.id.main_scroll_fenlei, "field 'fenleiText'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.main_magic_indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mViewPager'", ViewPager.class);
        target.include1 = Utils.findRequiredView(source, R.id.main_include1, "field 'include1'");
        target.include2 = Utils.findRequiredView(source, R.id.main_include2, "field 'include2'");
        target.include3 = Utils.findRequiredView(source, R.id.main_include3, "field 'include3'");
    }

    @CallSuper
    @Override
    public void unbind() {
        MainFragment target = this.target;
        // Clearing the stored target first makes unbind one-shot: a repeated call hits this null
        // check and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHolder = null;
        target.mSearchContent = null;
        target.mSearchBar = null;
        target.mMsgLL = null;
        target.mMsgImg = null;
        target.mScrollContent = null;
        target.scrollView = null;
        target.fenleiText = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.include1 = null;
        target.include2 = null;
        target.include3 = null;
    }
}
