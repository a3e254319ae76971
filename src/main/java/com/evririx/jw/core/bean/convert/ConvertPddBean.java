/*
 * Holds a converted link reply with a url and a mobile url.
 */
package com.evririx.jw.core.bean.convert;

import com.alibaba.fastjson.annotation.JSONField;

public class ConvertPddBean {
    /**
     * fastjson also fills this from the key mobile_url, so either spelling sets it.
     */
    @JSONField(alternateNames = "mobile_url")
    private String mobileUrl;
    private String url;

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
