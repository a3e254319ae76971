/*
 * Maps the list reply's data array onto GoodsData items. Since GoodsData extends HdkRankBean, each
 * item can be handled wherever a rank entry is expected, and it also carries videourl.
 */
package com.evririx.jw.core.bean.tk;

import com.evririx.jw.core.bean.HdkRankBean;

import java.util.List;

/**
 * hdk/list的应答: data为商品(带视频)列表
 */
public class HdkGoodsListDataBean {
    /**
     * Null when the reply has no data key.
     */
    private List<GoodsData> data;

    public List<GoodsData> getData() {
        return data;
    }

    public void setData(List<GoodsData> data) {
        this.data = data;
    }

    /**
     * 与排行榜条目同样的字段, 另有视频地址
     */
    public static class GoodsData extends HdkRankBean {
        private String videourl;//视频地址

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }
    }
}
