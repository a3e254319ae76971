/*
 * Wraps a fixed list of ready-built views as a RecyclerView adapter. Each position reports itself
 * as its own view type, so onCreateViewHolder gets that index back, fetches that view and wraps
 * it, and no holder is reused for another row. Binding does nothing because the views are already
 * filled in.
 */
package com.evririx.jw.core.view.adsorbent;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.uis.groupadapter.GroupAdapter;
import com.uis.groupadapter.GroupHolder;

import java.util.List;

/**
 * Shows ready-made views, one row each, in their list order.
 */
public class BaseRecyclerAdapter extends GroupAdapter {
    private final List<View> views;

    public BaseRecyclerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getItemCount() {
        return views.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public GroupHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = views.get(viewType);
        // Views without layout params get full width and their own height; views that already have
        // params keep them.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new GroupHolder<View>(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder<?> holder, int position) {
    }
}
