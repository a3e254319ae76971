/*
 * Holds one ranked product and serves as an item in a multi-type list. The static parse method
 * turns it into a WareBean for shared display code. parse reads through the getters, so the
 * protocol fix in getMainPic also applies to the WareBean icon. The sale price handed to WareBean
 * comes from MoneyUtils.calculateFinalPrice applied to the current price and the coupon amount.
 * Fields such as dtitle, ranking, couponConditions and the daily and two-hour sales are not
 * carried across.
 */
package com.evririx.jw.core.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evririx.jw.core.util.MoneyUtils;

/**
 * Implements BaseMultiEntity with fixed values. Every RankBean reports item type 0, span 1 and no
 * express ad.
 */
public class RankBean implements BaseMultiEntity {
    private String goodsId;
    private String title;
    private String dtitle;
    private String mainPic;
    /**
     * 商品现价
     */
    private float actualPrice;
    /**
     * 商品原价
     */
    private float originalPrice;
    /**
     * 商品优惠金额
     */
    private float couponPrice;

    private int monthSales;//月销量

    private String couponConditions;//优惠券使用条件

    private int twoHoursSales;//两小时销量

    private int dailySales;//当日销量

    /**
     * Passed unchanged to WareBean.setFcode by parse.
     */
    private int fcode;

    private int shopType;//店铺类型

    /**
     * The rank is a double here, while RankListBean stores its rank as an int.
     */
    private double ranking;//排名

    /**
     * Returns null for a null input. Otherwise it builds a new WareBean on each call and never
     * changes this bean. mainPic must be non-null, because getMainPic calls startsWith on it.
     */
    public static WareBean parse(RankBean rankBean) {
        if (rankBean == null) {
            return null;
        }
        WareBean wareBean = new WareBean();
        wareBean.setSid(rankBean.getGoodsId());
        wareBean.setSname(rankBean.getTitle());
        // The sale price comes from MoneyUtils.calculateFinalPrice. The original price goes to
        // syprice and the coupon amount to coupon, both unchanged.
        wareBean.setSprice(MoneyUtils.calculateFinalPrice(rankBean.getActualPrice(), rankBean.getCouponPrice()));
        wareBean.setSyprice(rankBean.getOriginalPrice());
        wareBean.setCoupon(rankBean.getCouponPrice());
        wareBean.setSicon(rankBean.getMainPic());
        // The gallery is set to an empty string rather than null, since RankBean has no image-list
        // field.
        wareBean.setSimgs("");
        wareBean.setFcode(rankBean.getFcode());
        wareBean.setMtype(rankBean.getShopType());
        // Only monthly sales become the WareBean sales figure.
        wareBean.setSales(rankBean.getMonthSales());
        return wareBean;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDtitle() {
        return dtitle;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    public String getMainPic() {
        if (mainPic.startsWith("/")) {
            return "https:" + mainPic;
        }
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(float actualPrice) {
        this.actualPrice = actualPrice;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(float couponPrice) {
        this.couponPrice = couponPrice;
    }

    public int getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(int monthSales) {
        this.monthSales = monthSales;
    }

    public String getCouponConditions() {
        return couponConditions;
    }

    public void setCouponConditions(String couponConditions) {
        this.couponConditions = couponConditions;
    }

    public int getTwoHoursSales() {
        return twoHoursSales;
    }

    public void setTwoHoursSales(int twoHoursSales) {
        this.twoHoursSales = twoHoursSales;
    }

    public int getDailySales() {
        return dailySales;
    }

    public void setDailySales(int dailySales) {
        this.dailySales = dailySales;
    }

    public int getFcode() {
        return fcode;
    }

    public void setFcode(int fcode) {
        this.fcode = fcode;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public double getRanking() {
        return ranking;
    }

    public void setRanking(double ranking) {
        this.ranking = ranking;
    }

    /**
     * Always 0, whatever the field values.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Each item occupies one span unit.
     */
    @Override
    public int getSpanSize() {
        return 1;
    }

    /**
     * No ad object is ever attached to a ranked product.
     */
    @Override
    public TTNativeExpressAd getExpressAd() {
        return null;
    }
}
