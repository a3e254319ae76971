/*
 * Turns a similar-goods response into GuessLikeBean rows and hands them to SameCallback.showList,
 * so the list in DetailActivity uses the same paging logic as the other source. Each goods entry
 * supplies its sign, name and thumbnail, its group price, its coupon and their difference, all
 * divided by 100f. Each row is tagged with Platform.PDD's id.
 */
package com.evririx.jw.cmp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.bean.GuessLikeBean;
import com.evririx.jw.core.bean.PinduoduoBean;
import com.evririx.jw.core.callback.SuccessCallback;
import com.evririx.jw.core.model.Platform;

import java.util.ArrayList;
import java.util.List;

/**
 * Similar goods of a PDD item (same category): each PDD goods item becomes a row of the similar list.
 */
class PddSameCallback extends SuccessCallback<PinduoduoBean> {

    final DetailActivity activity;

    PddSameCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject obj = JSON.parseObject(response);
            // The data is parsed before error is checked; with a non-zero error the parsed goods
            // are ignored and an empty list is passed on.
            List<PinduoduoBean> goods = JSON.parseArray(obj.getString("data"), PinduoduoBean.class);
            List<GuessLikeBean> list = new ArrayList<>();
            if (obj.getIntValue("error") == 0 && goods != null) {
                for (PinduoduoBean bean : goods) {
                    GuessLikeBean like = new GuessLikeBean();
                    like.setTao_id(bean.getGoodsSign());
                    like.setTao_title(bean.getGoodsName());
                    like.setPict_url(bean.getGoodsThumbnailUrl());
                    like.setSize(bean.getMinGroupPrice() / 100f);
                    like.setCoupon_info_money(bean.getCouponDiscount() / 100f);
                    // A group price of 2990 with a 500 coupon gives size 29.9, coupon 5.0 and an
                    // after-coupon price of 24.9.
                    like.setQuanhou_jiage((bean.getMinGroupPrice() - bean.getCouponDiscount()) / 100f);
                    like.setUser_type(Platform.PDD.getId());
                    list.add(like);
                }
            }
            // An empty list makes showList mark the list as having no more data.
            new SameCallback(activity).showList(list);
        } catch (Exception e) {
            onFailure(0, e);
        }
    }

    @Override
    public void onFailure(int code, Exception cause) {
        // A failure only ends the load-more spinner.
        activity.mRefreshLayout.finishLoadMore();
    }
}
