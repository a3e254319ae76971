package com.evririx.jw.cmp.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evririx.jw.cmp.R;
import com.evririx.jw.core.base.adapter.BaseAdapter;
import com.evririx.jw.core.base.adapter.BaseVH;

import java.util.List;

/**
 * Rows of a popup menu: one text each, tapped as a child click.
 */
public class MenuAdapter extends BaseAdapter<String> {

    public MenuAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.menu_item_text);
    }

    @Override
    protected void convert(@NonNull BaseVH helper, String item) {
        helper.setText(R.id.menu_item_text, item);
    }
}
