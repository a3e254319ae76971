/*
 * Goods entry of a ranking list with prices before and after coupon, coupon value, sales, shop
 * type and rebate. HdkBean extends it and adds no fields.
 */
package com.evririx.jw.core.bean;

public class HdkRankBean {
    private String itemid;//商品id
    private String itemtitle;//商品名称
    private String itempic;//主图
    private float itemprice;//券前价
    /**
     * Both prices are stored as given, so code can show itemendprice without subtracting
     * couponmoney from itemprice.
     */
    private float itemendprice;//券后价
    private float couponmoney;//优惠券面额
    private int itemsale;//销量
    /**
     * shoptype is a letter code held in a String, unlike the int 0/1 type of the other goods
     * beans. Comparing it needs equals with "B" or "C", not ==.
     */
    private String shoptype;//B天猫 C淘宝
    private float fcode;//返利, 元

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public void setItemtitle(String itemtitle) {
        this.itemtitle = itemtitle;
    }

    public String getItempic() {
        return itempic;
    }

    public void setItempic(String itempic) {
        this.itempic = itempic;
    }

    public float getItemprice() {
        return itemprice;
    }

    public void setItemprice(float itemprice) {
        this.itemprice = itemprice;
    }

    public float getItemendprice() {
        return itemendprice;
    }

    public void setItemendprice(float itemendprice) {
        this.itemendprice = itemendprice;
    }

    public float getCouponmoney() {
        return couponmoney;
    }

    public void setCouponmoney(float couponmoney) {
        this.couponmoney = couponmoney;
    }

    public int getItemsale() {
        return itemsale;
    }

    public void setItemsale(int itemsale) {
        this.itemsale = itemsale;
    }

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public float getFcode() {
        return fcode;
    }

    public void setFcode(float fcode) {
        this.fcode = fcode;
    }
}
