/*
 * Handles the video-list response in the fragment's load chain. On success it caches the "data"
 * array twice: as raw JSON in videoArray and in dataMap under "video", and as typed GoodsData in
 * goodsList. Then it triggers loadRobData. An empty body or any parse error is routed to
 * onFailure, which calls the fragment's showLoadError.
 */
package com.evririx.jw.main;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.callback.api.ResponseCallback;
import com.evririx.jw.core.bean.tk.HdkGoodsListDataBean;
import com.evririx.jw.core.util.AppUtils;

import org.json.JSONObject;

class VideoDataCallback extends ResponseCallback {
    final TjBaseFragment fragment;

    VideoDataCallback(TjBaseFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, Exception e) {
        super.onFailure(code, e);

        // Every failure, including the -2 and -1 codes raised in onSuccess, ends the fragment's
        // loading indicators with failure.
        fragment.showLoadError("视频数据加载错误", code, e);
    }

    @Override
    public void onSuccess(String msg) {
        AppUtils.log("loadVideoData() onSuccess:" + msg);

        // Any exception, such as a missing "data" key or a null dataMap, is reported as code -1.
        try {
            if (!AppUtils.isEmpty(msg)) {
                JSONObject jsonMsg = new JSONObject(msg);
                fragment.videoArray = jsonMsg.getJSONArray("data");
                //解析商品列表
                fragment.goodsList = JSON.parseArray(jsonMsg.getString("data"), HdkGoodsListDataBean.GoodsData.class);
                //放入缓存
                fragment.dataMap.put("video", fragment.videoArray);

                // Rob data is requested only after the video caches are filled, which keeps the
                // chain in order.
                fragment.loadRobData();
            } else {
                AppUtils.log("视频数据为空");
                onFailure(-2, new Exception("视频数据为空"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(-1, e);
        }
    }
}
