/*
 * Shows each stored search keyword from a SrhTagBean as one tag, writing only the keyword into
 * search_tag_text; the caller passes the list and layout through the constructor.
 */
package com.evririx.jw.cmp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evririx.jw.cmp.R;
import com.evririx.jw.core.bean.SrhTagBean;

import java.util.List;

/**
 * The stored search history, one keyword per tag.
 */
public class SearchTagAdapter extends BaseQuickAdapter<SrhTagBean, BaseViewHolder> {

    public SearchTagAdapter(int layoutResId, @Nullable List<SrhTagBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SrhTagBean tag) {
        helper.setText(R.id.search_tag_text, tag.getKeyword());
    }
}
