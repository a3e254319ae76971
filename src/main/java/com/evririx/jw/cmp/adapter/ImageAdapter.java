/*
 * Binds each URL string to one row's image view, loading it with Glide.
 */
package com.evririx.jw.cmp.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evririx.jw.cmp.R;

import java.util.List;

/**
 * The detail pictures of a goods item, one full-width image per row.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        // Each bind starts a new load into the recycled image view, and Glide replaces any earlier
        // request on that view.
        Glide.with(getContext()).load(url).into((ImageView) helper.getView(R.id.detail_more_image));
    }
}
