/*
 * Looks up each required view in source by id, casts it and stores it in a SearchActivity field.
 * Back, search, clear and move-top each get a listener object built with this binding and the
 * target. The four clickable views are also kept here so unbind can detach their listeners. unbind
 * nulls the target's fields, removes the listeners and drops the views; a second call throws.
 */
package com.evririx.jw.cmp;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds SearchActivity's views. Move-top calls onClick; back, search and clear call onClicked.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as cleared.
     */
    private SearchActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View backView;

    private View searchView;

    private View clearView;

    private View moveTopView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the text names the field and method for
        // that error message.
        view = Utils.findRequiredView(source, R.id.search_back, "field 'mBack' and method 'onClicked'");
        // castView checks that the found view is an ImageView and reports the field name if it is
        // not.
        target.mBack = Utils.castView(view, R.id.search_back, "field 'mBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new SearchBackListener(this, target));
        // Views without a click handler are found and cast in one step.
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'mSearchBtn' and method 'onClicked'");
        target.mSearchBtn = Utils.castView(view, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
        searchView = view;
        view.setOnClickListener(new SearchBtnListener(this, target));
        target.historyLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'historyLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_history_clear, "field 'mClear' and method 'onClicked'");
        target.mClear = Utils.castView(view, R.id.search_history_clear, "field 'mClear'", TextView.class);
        clearView = view;
        view.setOnClickListener(new SearchClearListener(this, target));
        target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_history_recycler, "field 'tagRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Move-top is the one view whose listener leads to onClick rather than onClicked.
        view = Utils.findRequiredView(source, R.id.search_move_top, "field 'moveTop' and method 'onClick'");
        target.moveTop = Utils.castView(view, R.id.search_move_top, "field 'moveTop'", FrameLayout.class);
        moveTopView = view;
        view.setOnClickListener(new SearchMoveTopListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws, because the target was already dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above trips on any later call.
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mBack = null;
        target.mSearchEdit = null;
        target.mSearchBtn = null;
        target.historyLayout = null;
        target.mClear = null;
        target.tagRecyclerView = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.moveTop = null;

        // Listeners are removed before the views are dropped, so the views no longer hold listener
        // objects that reference this binding and the target.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        moveTopView.setOnClickListener(null);
        moveTopView = null;
    }
}
