/*
 * The app's common goods record, stored in Realm under sid; the parse methods of SearchBean,
 * TbMaterielBean and DtkDetailBean each build one from their own source data. Besides the item
 * data, it keeps the converted links and the browsed and collected flags with a time, so a single
 * row can be marked browsed, collected or both. The static parse gives a detached copy that can be
 * changed without touching the stored row.
 */
package com.evririx.jw.core.bean;

import com.alibaba.fastjson.JSON;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WareBean extends RealmObject {
    /**
     * sid is the primary key, so Realm keeps at most one row per goods id, and the browsed and
     * collected flags share that row.
     */
    @PrimaryKey
    private String sid;//商品id
    private String sname;//商品名称
    private String sicon;//主图
    /**
     * simgs and smallImages hold the same carousel in two forms. The converters fill whichever
     * their source has: DtkDetailBean fills both, SearchBean only the list.
     */
    private String simgs;//轮播图, 逗号分隔
    private RealmList<String> smallImages;//轮播图列表
    /**
     * Set straight from the source price by SearchBean and TbMaterielBean, but computed by
     * MoneyUtils from two prices in DtkDetailBean.
     */
    private float sprice;//券前价
    private float syprice;//原价
    private float coupon;//优惠券面额
    private float fcode;//返利
    private int mtype;//店铺类型 0淘宝 1天猫 2拼多多
    private int sales;//销量
    /**
     * Text form of sales, kept alongside the int sales; the converters here fill only the int.
     */
    private String ssales;//销量文本(拼多多)
    private String couponStartTime;
    private String couponEndTime;
    private String cllink;//领券链接
    private String sllink;//商品链接
    private String crslink;//转链后短链接
    private String crllink;//转链后长链接
    private String crtoken;//转链后淘口令
    private String optId;//拼多多类目id
    private String optName;//拼多多类目名称
    /**
     * browsed and collected are independent, so clearing one mark leaves the row holding the
     * other; dtime is a single field shared by both.
     */
    private boolean browsed;//浏览记录
    private boolean collected;//收藏
    private String dtime;//浏览/收藏时间 yyyy-MM-dd HH:mm:ss

    /**
     * 复制一个商品(可用于数据库中的对象), 修改副本不影响原对象
     */
    public static WareBean parse(WareBean ware) {
        if (ware == null) {
            return null;
        }
        // The copy goes through a JSON string: fastjson reads each value through its getter and
        // writes a new instance through the setters. A database-backed object therefore yields a
        // plain, unattached instance with the same values. A field without a getter and setter
        // pair would be lost in the copy.
        return JSON.parseObject(JSON.toJSONString(ware), WareBean.class);
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSicon() {
        return sicon;
    }

    public void setSicon(String sicon) {
        this.sicon = sicon;
    }

    public String getSimgs() {
        return simgs;
    }

    public void setSimgs(String simgs) {
        this.simgs = simgs;
    }

    public RealmList<String> getSmallImages() {
        return smallImages;
    }

    public void setSmallImages(RealmList<String> smallImages) {
        this.smallImages = smallImages;
    }

    public float getSprice() {
        return sprice;
    }

    public void setSprice(float sprice) {
        this.sprice = sprice;
    }

    public float getSyprice() {
        return syprice;
    }

    public void setSyprice(float syprice) {
        this.syprice = syprice;
    }

    public float getCoupon() {
        return coupon;
    }

    public void setCoupon(float coupon) {
        this.coupon = coupon;
    }

    public float getFcode() {
        return fcode;
    }

    public void setFcode(float fcode) {
        this.fcode = fcode;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getSsales() {
        return ssales;
    }

    public void setSsales(String ssales) {
        this.ssales = ssales;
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

    public String getCllink() {
        return cllink;
    }

    public void setCllink(String cllink) {
        this.cllink = cllink;
    }

    public String getSllink() {
        return sllink;
    }

    public void setSllink(String sllink) {
        this.sllink = sllink;
    }

    public String getCrslink() {
        return crslink;
    }

    public void setCrslink(String crslink) {
        this.crslink = crslink;
    }

    public String getCrllink() {
        return crllink;
    }

    public void setCrllink(String crllink) {
        this.crllink = crllink;
    }

    public String getCrtoken() {
        return crtoken;
    }

    public void setCrtoken(String crtoken) {
        this.crtoken = crtoken;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getOptName() {
        return optName;
    }

    public void setOptName(String optName) {
        this.optName = optName;
    }

    public boolean isBrowsed() {
        return browsed;
    }

    public void setBrowsed(boolean browsed) {
        this.browsed = browsed;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }
}
