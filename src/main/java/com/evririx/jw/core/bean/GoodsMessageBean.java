/*
 * Goods record with the field names of one source feed. parse converts it to the app's WareBean so
 * lists can show it like other goods.
 */
package com.evririx.jw.core.bean;

public class GoodsMessageBean {
    private String numIid;//商品id
    private String title;//商品名称
    private String pictUrl;//主图
    private float zkFinalPrice;//折扣价(券前)
    private float couponAmount;//优惠券面额
    private int volume;//销量
    private int userType;//0淘宝 1天猫
    private float fcode;//返利

    /**
     * Maps field by field, and null in gives null out. For example, zkFinalPrice 29.9 with
     * couponAmount 5 gives a WareBean with sprice and syprice both 29.9 and coupon 5. The price is
     * not reduced by the coupon here, unlike GuessLikeBean.parse, which runs its price through
     * MoneyUtils.
     */
    public static WareBean parse(GoodsMessageBean bean) {
        if (bean == null) {
            return null;
        }
        WareBean wareBean = new WareBean();
        wareBean.setSid(bean.getNumIid());
        wareBean.setSname(bean.getTitle());
        // sprice and syprice both get zkFinalPrice, the only price this bean has.
        wareBean.setSprice(bean.getZkFinalPrice());
        wareBean.setSyprice(bean.getZkFinalPrice());
        wareBean.setCoupon(bean.getCouponAmount());
        wareBean.setSicon(bean.getPictUrl());
        wareBean.setFcode(bean.getFcode());
        // userType passes unchanged into mtype, keeping the 0/1 codes noted beside it.
        wareBean.setMtype(bean.getUserType());
        wareBean.setSales(bean.getVolume());
        return wareBean;
    }

    public String getNumIid() {
        return numIid;
    }

    public void setNumIid(String numIid) {
        this.numIid = numIid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public float getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(float zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    public float getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(float couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public float getFcode() {
        return fcode;
    }

    public void setFcode(float fcode) {
        this.fcode = fcode;
    }
}
