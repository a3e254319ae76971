/*
 * A search-result item as the search reply delivers it, turned into the app's common WareBean by
 * the static parse. The getters and setters only carry values. parse reads them one field at a
 * time and sets the matching WareBean field, so a field added here reaches WareBean only once
 * parse copies it.
 */
package com.evririx.jw.core.bean;

import io.realm.RealmList;

public class SearchBean {
    private String itemId;//商品id
    private String title;//商品名称
    private String pictUrl;//主图
    private RealmList<String> smallImages;//轮播图
    /**
     * Copied to WareBean.sprice as it is; no coupon is taken off here.
     */
    private float zkFinalPrice;//折扣价(券前)
    private float reservePrice;//原价
    private float couponAmount;//优惠券面额
    private String couponStartTime;
    private String couponEndTime;
    private int volume;//销量
    private int userType;//0淘宝 1天猫

    /**
     * Returns null for a null bean, otherwise a new WareBean. WareBean fields with no counterpart
     * here, such as simgs, fcode, the links and the browsed and collected flags, stay at their
     * Java defaults for the caller to fill.
     */
    public static WareBean parse(SearchBean bean) {
        if (bean == null) {
            return null;
        }
        WareBean wareBean = new WareBean();
        wareBean.setSid(bean.getItemId());
        wareBean.setSname(bean.getTitle());
        // Both prices pass straight across: zkFinalPrice 39.9 and reservePrice 59 give sprice 39.9
        // and syprice 59.
        wareBean.setSprice(bean.getZkFinalPrice());
        wareBean.setSyprice(bean.getReservePrice());
        wareBean.setCoupon(bean.getCouponAmount());
        wareBean.setSicon(bean.getPictUrl());
        wareBean.setSmallImages(bean.getSmallImages());
        wareBean.setCouponStartTime(bean.getCouponStartTime());
        wareBean.setCouponEndTime(bean.getCouponEndTime());
        // userType's 0 and 1 keep their meaning in mtype, which also allows 2.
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

    public RealmList<String> getSmallImages() {
        return smallImages;
    }

    public void setSmallImages(RealmList<String> smallImages) {
        this.smallImages = smallImages;
    }

    public float getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(float zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    public float getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(float reservePrice) {
        this.reservePrice = reservePrice;
    }

    public float getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(float couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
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
