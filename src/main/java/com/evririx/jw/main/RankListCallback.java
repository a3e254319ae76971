package com.evririx.jw.main;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.bean.HdkRankBean;
import com.evririx.jw.core.callback.api.ResponseCallback;
import com.tmall.wireless.tangram.dataparser.concrete.Card;

import java.util.List;

/**
 * One page of the rank list: page 1 replaces the kept goods, later pages add to them; the page's
 * goods become cells of the paged card.
 */
class RankListCallback extends ResponseCallback {
    final TjBaseFragment fragment;
    final Card card;

    RankListCallback(TjBaseFragment fragment, Card card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void onData(String data) {
        try {
            List<HdkRankBean> list = JSON.parseArray(data, HdkRankBean.class);
            if (fragment.pageIndex == 1) {
                fragment.rankList = list;
            } else {
                fragment.rankList.addAll(list);
            }
            fragment.pageIndex++;
            fragment.updateCards(list, card);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(-1, e);
        }
    }

    @Override
    public void onFailure(int code, Exception e) {
        fragment.showLoadError("排行数据加载错误", code, e);
    }
}
