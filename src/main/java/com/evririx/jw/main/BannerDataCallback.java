package com.evririx.jw.main;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.bean.BannerBean;
import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * First link of the template data chain: keeps the banners, starts the data cache with them under
 * "banner" and goes on to the video data.
 */
class BannerDataCallback extends ResponseCallback {
    final TjBaseFragment fragment;

    BannerDataCallback(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(String data) {
        AppUtils.log("loadBannerData() onData:" + data);
        try {
            fragment.bannerList = JSON.parseArray(data, BannerBean.class);
            fragment.dataMap = new JSONObject();
            fragment.dataMap.put("banner", new JSONArray(data));
            fragment.loadVideoData();
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(-1, e);
        }
    }

    @Override
    public void onFailure(int code, Exception e) {
        fragment.showLoadError("banner数据加载错误", code, e);
    }
}
