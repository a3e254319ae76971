package com.evririx.jw.main;

import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Last link of the template data chain: keeps the 咚咚抢 goods under "rob", fills the template's
 * cards with the cached data, shows them and starts the paged list.
 */
class RobDataCallback extends ResponseCallback {
    final TjBaseFragment fragment;

    RobDataCallback(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(String data) {
        AppUtils.log("loadRobData() onData:" + data);
        try {
            fragment.dataMap.put("rob", new JSONObject(data).getJSONArray("goodsList"));
            JSONArray cards = fragment.localTemplate.getJSONArray("cards");
            fragment.fillTemplateItems(fragment.dataMap, cards);
            fragment.engine.setData(cards);
            fragment.loadListData(false);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(-1, e);
        }
    }

    @Override
    public void onFailure(int code, Exception e) {
        fragment.showLoadError("抢购数据加载错误", code, e);
    }
}
