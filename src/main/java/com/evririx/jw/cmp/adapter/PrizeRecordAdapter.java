package com.evririx.jw.cmp.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evririx.jw.cmp.R;
import com.evririx.jw.core.base.adapter.BaseAdapter;
import com.evririx.jw.core.base.adapter.BaseVH;
import com.evririx.jw.core.bean.rotary.CopPrize;

import java.util.List;

/**
 * Rows of the prize records: prize, time won and a claim button, tapped as a child click.
 */
public class PrizeRecordAdapter extends BaseAdapter<CopPrize> {

    public PrizeRecordAdapter(int layoutResId, @Nullable List<CopPrize> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.prize_item_btn);
    }

    @Override
    protected void convert(@NonNull BaseVH helper, CopPrize item) {
        helper.setText(R.id.prize_item_name, item.getSname());
        helper.setText(R.id.prize_item_time, item.getDtime());
    }
}
