/*
 * Binds CategoryFragment's views from the inflated layout by id and attaches click listeners to
 * the search bar and the search field. unbind reverses this: it nulls the fragment's view fields
 * and detaches the two listeners. Calling unbind a second time throws IllegalStateException.
 */
package com.evririx.jw.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View barView;
    private View editView;

    @UiThread
    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string goes into that error
        // message.
        view = Utils.findRequiredView(source, R.id.srch_bar_layout, "field 'mSrchBarLayout' and method 'onViewClicked'");
        target.mSrchBarLayout = Utils.castView(view, R.id.srch_bar_layout, "field 'mSrchBarLayout'", LinearLayout.class);
        barView = view;
        // The listener receives both this binding and the fragment.
        this.barView.setOnClickListener(new CategorySearchBarClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.srch_edit, "field 'mEditText' and method 'onViewClicked'");
        target.mEditText = Utils.castView(view, R.id.srch_edit, "field 'mEditText'", EditText.class);
        editView = view;
        this.editView.setOnClickListener(new CategorySearchEditClickListener(this, target));
        target.webview = Utils.findRequiredViewAsType(source, R.id.active_webview, "field 'webview'", WebView.class);
        target.mSrchIcon = Utils.findRequiredViewAsType(source, R.id.srch_icon, "field 'mSrchIcon'", ImageView.class);
        target.holderView = Utils.findRequiredView(source, R.id.cate_holder_view, "field 'holderView'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cate_smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and this.target is cleared first, so any later unbind
        // call hits the exception.
        CategoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSrchBarLayout = null;
        target.mEditText = null;
        target.webview = null;
        target.mSrchIcon = null;
        target.holderView = null;
        target.mRefreshLayout = null;

        // Removing the listeners stops clicks from reaching a fragment whose fields are already
        // null.
        this.barView.setOnClickListener(null);
        this.barView = null;
        this.editView.setOnClickListener(null);
        this.editView = null;
    }
}
