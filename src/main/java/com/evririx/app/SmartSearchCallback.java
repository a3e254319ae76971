/*
 * Receives the outcome of a smart search for a keyword and routes it to the main activity. A
 * failure falls back to the keyword dialog, a direct result is converted to a ware and shown with
 * action 0, and a list of search results shows its first entry with action 1. Each override calls
 * the superclass first.
 */
package com.evririx.app;

import com.evririx.jw.core.api.callback.SmartSearchHandler;
import com.evririx.jw.core.bean.SearchBean;
import com.evririx.jw.core.bean.SmartSearchBean;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.util.AppUtils;

import java.util.List;

class SmartSearchCallback extends SmartSearchHandler {

    private final String keyword;
    private final MainActivity activity;

    SmartSearchCallback(MainActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onFailure(int code, Exception e) {
        super.onFailure(code, e);

        activity.showKeywordDialog(keyword);
    }

    @Override
    public void onSmartResult(SmartSearchBean searchBean) {
        super.onSmartResult(searchBean);

        AppUtils.e("[智能搜索]查询成功！本次搜索直接转链产品");

        WareBean w = SmartSearchBean.parse(searchBean);

        activity.showWareDialog(0, w);
    }

    @Override
    public void onSearchResult(List<SearchBean> list) {
        super.onSearchResult(list);

        AppUtils.e("[智能搜索]查询成功！该商品非联盟商品，系统使用它的标题来搜索同类产品");

        // A null or empty list shows no dialog at all.
        if (list != null && list.size() > 0) {
            WareBean w = SearchBean.parse(list.get(0));

            activity.showWareDialog(1, w);
        }
    }
}
