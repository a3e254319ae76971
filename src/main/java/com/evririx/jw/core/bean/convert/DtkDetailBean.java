/*
 * A detail record for one goods item, kept in Realm under goodsId, which parse turns into a
 * WareBean. Besides what WareBean receives, it holds the detail pictures, the shop name and level
 * and three rating texts, which stay only here. Images come in two forms, a comma-separated string
 * and a list, and parse passes both on.
 */
package com.evririx.jw.core.bean.convert;

import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.util.MoneyUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DtkDetailBean extends RealmObject {
    /**
     * One stored detail per goods id; the id also becomes WareBean.sid, so both rows share a key
     * value.
     */
    @PrimaryKey
    private String goodsId;//商品id
    private String title;//商品名称
    private String mainPic;//主图
    private float originalPrice;//原价
    /**
     * Not copied as sprice: parse passes it with couponPrice through
     * MoneyUtils.calculateFinalPrice and stores that result.
     */
    private float actualPrice;//券后价
    private float couponPrice;//优惠券面额
    /**
     * A monthly count, but it lands in WareBean.sales, the same field other sources fill with
     * their own volume.
     */
    private int monthSales;//月销量
    private int shopType;//0淘宝 1天猫
    private String couponStartTime;
    private String couponEndTime;
    private String imgs;//轮播图, 逗号分隔
    private RealmList<String> imgList;//轮播图列表
    /**
     * detailPics and detailPicList have no WareBean counterpart, so the detail pictures are read
     * from this object rather than from the converted ware.
     */
    private String detailPics;//详情图, 逗号分隔(见DetailCallback)
    private RealmList<String> detailPicList;//详情图列表
    private String shopName;
    private String shopLevel;
    /**
     * The scores are strings, kept as received and not used by parse.
     */
    private String dsrScore;//描述评分
    private String serviceScore;//服务评分
    private String shipScore;//物流评分

    /**
     * Returns null for a null detail, otherwise a new WareBean; fcode, the links and the browsed
     * and collected flags stay at their defaults.
     */
    public static WareBean parse(DtkDetailBean detail) {
        if (detail == null) {
            return null;
        }
        WareBean wareBean = new WareBean();
        wareBean.setSid(detail.getGoodsId());
        wareBean.setSname(detail.getTitle());
        // The only computed field: sprice comes from MoneyUtils.calculateFinalPrice(actualPrice,
        // couponPrice), while syprice and coupon are copied directly.
        wareBean.setSprice(MoneyUtils.calculateFinalPrice(detail.getActualPrice(), detail.getCouponPrice()));
        wareBean.setSyprice(detail.getOriginalPrice());
        wareBean.setCoupon(detail.getCouponPrice());
        wareBean.setSicon(detail.getMainPic());
        // Both image forms are passed on, so WareBean gets the comma-separated string and the list
        // together, unlike SearchBean, which supplies only the list.
        wareBean.setSimgs(detail.getImgs());
        wareBean.setSmallImages(detail.getImgList());
        // shopType 0 or 1 becomes mtype with the same meaning.
        wareBean.setMtype(detail.getShopType());
        wareBean.setSales(detail.getMonthSales());
        wareBean.setCouponStartTime(detail.getCouponStartTime());
        wareBean.setCouponEndTime(detail.getCouponEndTime());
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

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(float actualPrice) {
        this.actualPrice = actualPrice;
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

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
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

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public RealmList<String> getImgList() {
        return imgList;
    }

    public void setImgList(RealmList<String> imgList) {
        this.imgList = imgList;
    }

    public String getDetailPics() {
        return detailPics;
    }

    public void setDetailPics(String detailPics) {
        this.detailPics = detailPics;
    }

    public RealmList<String> getDetailPicList() {
        return detailPicList;
    }

    public void setDetailPicList(RealmList<String> detailPicList) {
        this.detailPicList = detailPicList;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }

    public String getDsrScore() {
        return dsrScore;
    }

    public void setDsrScore(String dsrScore) {
        this.dsrScore = dsrScore;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getShipScore() {
        return shipScore;
    }

    public void setShipScore(String shipScore) {
        this.shipScore = shipScore;
    }
}
