/*
 * Holds a link-conversion reply: the converted short and long links, the 淘口令 text and whether a
 * coupon exists. Field and accessor names use the reply's underscore keys, so fastjson binds them
 * with no annotation.
 */
package com.evririx.jw.core.bean.convert;

public class ConvertBean {
    private String coupon_short_url;//短链接
    private String coupon_click_url;//长链接
    private String tbk_pwd;//淘口令
    /**
     * False when the key is missing from the reply, since a boolean field defaults to false.
     */
    private boolean hascoupon;//是否有券

    public String getCoupon_short_url() {
        return coupon_short_url;
    }

    public void setCoupon_short_url(String coupon_short_url) {
        this.coupon_short_url = coupon_short_url;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public String getTbk_pwd() {
        return tbk_pwd;
    }

    public void setTbk_pwd(String tbk_pwd) {
        this.tbk_pwd = tbk_pwd;
    }

    public boolean isHascoupon() {
        return hascoupon;
    }

    public void setHascoupon(boolean hascoupon) {
        this.hascoupon = hascoupon;
    }
}
