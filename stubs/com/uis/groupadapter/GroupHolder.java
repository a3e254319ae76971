// Stands in for com.uis.groupadapter's GroupHolder: the row holder of a GroupAdapter.
package com.uis.groupadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupHolder<T> extends RecyclerView.ViewHolder {

    public GroupHolder(View view) {
        super(view);
    }
}
