package com.evririx.jw.cmp.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evririx.jw.cmp.R;
import com.evririx.jw.core.base.adapter.BaseAdapter;
import com.evririx.jw.core.base.adapter.BaseVH;
import com.evririx.jw.core.bean.MessageBean;
import com.evririx.jw.core.util.MoneyUtils;

import java.util.List;

/**
 * Rows of the message list: picture, title, price after coupon, date and a dot while unread. A
 * tap on the row is a child click.
 */
public class MessageAdapter extends BaseAdapter<MessageBean> {

    public MessageAdapter(int layoutResId, @Nullable List<MessageBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.msg_item_layout);
    }

    @Override
    protected void convert(@NonNull BaseVH helper, MessageBean item) {
        Glide.with(getContext()).load(item.getSicon()).into((ImageView) helper.getView(R.id.msg_item_img));
        helper.setText(R.id.msg_item_title, item.getSname());
        helper.setText(R.id.msg_item_price, "券后￥" + MoneyUtils.format(MoneyUtils.subtract(item.getSprice(), item.getCoupon())));
        helper.setText(R.id.msg_item_date, item.getDate());
        helper.setGone(R.id.msg_item_dot, item.getState() != 0);
    }
}
