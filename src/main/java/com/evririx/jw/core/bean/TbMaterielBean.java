/*
 * Goods item data converted to a WareBean by the static parse. Unlike SearchBean, it has no
 * original price, images or coupon times, and its price is text that parse must turn into a
 * number.
 */
package com.evririx.jw.core.bean;

public class TbMaterielBean {
    private String itemId;//商品id
    private String title;//商品名称
    private String pictUrl;//主图
    /**
     * Kept as text; parse reads it with Float.parseFloat, so it must hold a number.
     */
    private String zkFinalPrice;//折扣价(券前)
    private float couponAmount;//优惠券面额
    private int volume;//销量
    private int userType;//0淘宝 1天猫

    /**
     * Returns null for a null bean. A null zkFinalPrice makes Float.parseFloat throw
     * NullPointerException, and a non-numeric one throws NumberFormatException, so either case
     * ends the call with no WareBean.
     */
    public static WareBean parse(TbMaterielBean bean) {
        if (bean == null) {
            return null;
        }
        WareBean wareBean = new WareBean();
        wareBean.setSid(bean.getItemId());
        wareBean.setSname(bean.getTitle());
        wareBean.setSprice(Float.parseFloat(bean.getZkFinalPrice()));
        // With no original price available, syprice repeats sprice: "12.9" gives 12.9 for both.
        wareBean.setSyprice(wareBean.getSprice());
        wareBean.setCoupon(bean.getCouponAmount());
        wareBean.setSicon(bean.getPictUrl());
        wareBean.setMtype(bean.getUserType());
        wareBean.setSales(bean.getVolume());
        return wareBean;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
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
}
