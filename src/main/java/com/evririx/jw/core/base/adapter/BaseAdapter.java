package com.evririx.jw.core.base.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * List adapter of the app: rows of layoutResId in BaseVH holders, with the row width of its grid
 * and a size unit (a ninth of the screen width) for the rows' icons.
 */
public class BaseAdapter<T> extends BaseQuickAdapter<T, BaseVH> {

    protected Context context;
    /** Width of one row: the list's width divided by its grid's span count. */
    protected int itemWidth;
    protected int baseSize;

    public BaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @NonNull
    @Override
    protected BaseVH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        baseSize = screenWidth / 9;
        int width = parent.getWidth() > 0 ? parent.getWidth() : screenWidth;
        RecyclerView.LayoutManager manager = getRecyclerView().getLayoutManager();
        itemWidth = manager instanceof GridLayoutManager ? width / ((GridLayoutManager) manager).getSpanCount() : width;
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull BaseVH helper, T item) {
    }

    protected Resources getRes() {
        return context.getResources();
    }

    /**
     * Loads url into view, centre-cropped, with the corner radii topLeft, topRight, bottomRight,
     * bottomLeft.
     */
    protected void loadImage(ImageView view, String url, float[] radii) {
        Glide.with(view.getContext())
                .load(url)
                .transform(new CenterCrop(), new GranularRoundedCorners(radii[0], radii[1], radii[2], radii[3]))
                .into(view);
    }
}
