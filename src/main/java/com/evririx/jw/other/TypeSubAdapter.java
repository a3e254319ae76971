/*
 * Draws one cell of the category picker grid: a faint rounded background, the category title and
 * icon, and a selection mark shown only when the item's flag is set. selectType changes those
 * flags before calling notifyDataSetChanged, so every rebind reflects the current choice.
 */
package com.evririx.jw.other;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evririx.jw.core.base.adapter.BaseAdapter;
import com.evririx.jw.core.base.adapter.BaseVH;

import java.util.List;

public class TypeSubAdapter extends BaseAdapter<TypeCategory> {

    public TypeSubAdapter(int layoutResId, @Nullable List<TypeCategory> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, TypeCategory item) {
        super.convert(helper, item);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getRes().getColor(R.color.orange));
        // An alpha of 50 out of 255 keeps the orange fill faint.
        drawable.setAlpha(50);
        drawable.setCornerRadius(15);
        helper.getView(R.id.type_sub_item).setBackground(drawable);

        helper.setText(R.id.type_sub_item_name, item.getTitle());

        ImageView icon = (ImageView)helper.getView(R.id.type_sub_item_icon);
        icon.setImageResource(item.getIconRes());
        // Icon is 0.7 of baseSize wide and centred, with 30 px above and below and 20 px on the
        // right.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams((int)(baseSize * 0.7), -2);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconParams.setMargins(0, 30, 20, 30);
        icon.setLayoutParams(iconParams);

        // Both branches set the visibility because holders are recycled; without the GONE branch,
        // a reused cell could keep the mark from another category.
        if(item.isSelected()){
            ImageView sel = (ImageView)helper.getView(R.id.type_sub_item_sel);
            // Mark is half of baseSize wide and pinned to the top-right corner with 5 px insets.
            RelativeLayout.LayoutParams selParams = new RelativeLayout.LayoutParams(
                    baseSize / 2, -2);
            selParams.setMargins(0, 5, 5, 0);
            selParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            sel.setLayoutParams(selParams);
            sel.setVisibility(View.VISIBLE);

        } else {
            helper.getView(R.id.type_sub_item_sel).setVisibility(View.GONE);
        }
    }
}
