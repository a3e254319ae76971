// Stands in for com.uis.groupadapter's GroupAdapter: a RecyclerView adapter whose rows are kept in numbered groups.
package com.uis.groupadapter;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupAdapter extends RecyclerView.Adapter<GroupHolder<?>> {
    private int groupNo;

    /** Sets up groups 0..size-1 once; a second call keeps the first. */
    public void initGroup(int size) {
        if (groupNo <= 0) {
            groupNo = size;
        } else {
            Log.w("GroupAdapter", "GroupAdapter has already init");
        }
    }
}
