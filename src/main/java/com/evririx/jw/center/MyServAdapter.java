package com.evririx.jw.center;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evririx.jw.core.base.adapter.BaseAdapter;
import com.evririx.jw.core.base.adapter.BaseVH;

import java.util.List;

/**
 * 我的服务适配器
 */

public class MyServAdapter extends BaseAdapter<ServItem> {

    public MyServAdapter(int layoutResId, @Nullable List<ServItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseVH helper, ServItem item) {
        super.convert(helper,item);
        ImageView imageView = helper.getView(R.id.my_serv_icon);
        imageView.setImageResource(item.getIcon());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) (itemWidth*0.7),
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        params.setMargins(0,10,0,15);
        imageView.setLayoutParams(params);
        helper.setText(R.id.my_serv_name, item.getName());
        if(item.isShowDot()){
            TextView tv = helper.getView(R.id.my_serv_dot);
            tv.setVisibility(View.VISIBLE);
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(context.getResources().getColor(R.color.custom_theme));
            gd.setCornerRadius(100f);
            tv.setBackground(gd);
            helper.getView(R.id.my_serv_dot).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.my_serv_dot).setVisibility(View.GONE);
        }
    }
}
