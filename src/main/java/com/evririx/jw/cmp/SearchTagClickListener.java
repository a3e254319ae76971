/*
 * When a history tag is tapped, runs the search again with that tag's keyword.
 */
package com.evririx.jw.cmp;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.core.bean.SrhTagBean;

/**
 * A history tag searches its keyword again.
 */
class SearchTagClickListener implements OnItemClickListener {

    final SearchActivity activity;

    SearchTagClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The item at this position is cast to SrhTagBean, so the adapter must hold only
        // SrhTagBean items. The keyword goes into the search box before the search, so the box
        // shows what was searched.
        String text = ((SrhTagBean) adapter.getItem(position)).getKeyword();
        activity.mSearchEdit.setText(text);
        activity.search(text);
    }
}
