/*
 * Holds a narrower product record than PddDetailBean, filled from JSON by fastjson with both
 * camelCase and snake_case keys accepted through alternateNames. It has no coupon start or end
 * times, no evaluation count and no shop or label IDs. The remaining fields use the same types and
 * keys as PddDetailBean. Accessors only copy values in and out. Missing keys leave numbers at 0,
 * hasCoupon false, and strings and lists null.
 */
package com.evririx.jw.core.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Unlike PddDetailBean, each annotation here comes after its Javadoc block, directly on the field.
 */
public class PinduoduoBean {

    /**
     * 拼多多优惠券面额
     */
    @JSONField(alternateNames = "coupon_discount")
    private long couponDiscount;

    /**
     * 拼多多优惠券起始金额，即满多少钱可用
     */
    @JSONField(alternateNames = "coupon_min_order_amount")
    private long couponMinOrderAmount;

    /**
     * 拼多多优惠券剩余数量
     */
    @JSONField(alternateNames = "coupon_remain_quantity")
    private int couponRemainQuantity;

    /**
     * 拼多多优惠券总数量
     */
    @JSONField(alternateNames = "coupon_total_quantity")
    private int couponTotalQuantity;
    /**
     * 商品描述评分超过行业平均，高/低XX%
     */
    @JSONField(alternateNames = "desc_txt")
    private String descTxt;
    /**
     * The alternate name repeats the field name, so only the key dfcode fills this long.
     */
    @JSONField(alternateNames = "dfcode")
    private long dfcode;
    /**
     * 商品描述
     */
    @JSONField(alternateNames = "goods_desc")
    private String goodsDesc;

    /**
     * 商品轮播图
     */
    @JSONField(alternateNames = "goods_gallery_urls")
    private List<String> goodsGalleryUrls;

    /**
     * Filled from goods_image_url or goodsImageUrl. It is a separate field from the thumbnail and
     * gallery fields, and nothing here links them.
     */
    @JSONField(alternateNames = "goods_image_url")
    private String goodsImageUrl;
    /**
     * 商品名称
     */
    @JSONField(alternateNames = "goods_name")
    private String goodsName;
    /**
     * 商品goods_sign
     */
    @JSONField(alternateNames = "goods_sign")
    private String goodsSign;

    /**
     * 商品缩略图
     */
    @JSONField(alternateNames = "goods_thumbnail_url")
    private String goodsThumbnailUrl;

    /**
     * 是否有优惠券
     */
    @JSONField(alternateNames = "has_coupon")
    private boolean hasCoupon;

    /**
     * 物流评分超过行业平均，高/低XX%
     */
    @JSONField(alternateNames = "lgst_txt")
    private String lgstTxt;

    /**
     * 商铺名称
     */
    @JSONField(alternateNames = "mall_name")
    private String mallName;

    /**
     * 拼团价格
     */
    @JSONField(alternateNames = "min_group_price")
    private long minGroupPrice;
    /**
     * 商品单买价格
     */
    @JSONField(alternateNames = "min_normal_price")
    private long minNormalPrice;

    /**
     * Like dfcode, this is filled only by the key spelled pfcode.
     */
    @JSONField(alternateNames = "pfcode")
    private long pfcode;

    /**
     * 已售卖件数区间文本
     */
    @JSONField(alternateNames = "sales_tip")
    private String salesTip;

    /**
     * 服务评分超过行业平均，高/低XX%
     */
    @JSONField(alternateNames = "serv_txt")
    private String servTxt;
    /**
     * 商品标签
     */
    @JSONField(alternateNames = "service_tags")
    private List<Integer> serviceTags;

    /**
     * The coupon face value is returned as deserialized. A missing key gives 0, not an error.
     */
    public long getCouponDiscount() {
        return couponDiscount;
    }

    public long getCouponMinOrderAmount() {
        return couponMinOrderAmount;
    }

    public int getCouponRemainQuantity() {
        return couponRemainQuantity;
    }

    /**
     * The total count sits alongside the remaining count, and no relationship between the two is
     * enforced.
     */
    public int getCouponTotalQuantity() {
        return couponTotalQuantity;
    }

    public String getDescTxt() {
        return descTxt;
    }

    public long getDfcode() {
        return dfcode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    /**
     * Returns the same list object that was stored, which may be null.
     */
    public List<String> getGoodsGalleryUrls() {
        return goodsGalleryUrls;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSign() {
        return goodsSign;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public String getLgstTxt() {
        return lgstTxt;
    }

    public String getMallName() {
        return mallName;
    }

    public long getMinGroupPrice() {
        return minGroupPrice;
    }

    public long getMinNormalPrice() {
        return minNormalPrice;
    } public long getPfcode() {
        return pfcode;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public String getServTxt() {
        return servTxt;
    }

    public List<Integer> getServiceTags() {
        return serviceTags;
    }

    /**
     * Named with "is" as a boolean getter, so the bean property is hasCoupon.
     */
    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setCouponDiscount(long couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setCouponMinOrderAmount(long couponMinOrderAmount) {
        this.couponMinOrderAmount = couponMinOrderAmount;
    }

    public void setCouponRemainQuantity(int couponRemainQuantity) {
        this.couponRemainQuantity = couponRemainQuantity;
    }

    public void setCouponTotalQuantity(int couponTotalQuantity) {
        this.couponTotalQuantity = couponTotalQuantity;
    }

    public void setDescTxt(String descTxt) {
        this.descTxt = descTxt;
    }

    public void setDfcode(long dfcode) {
        this.dfcode = dfcode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Stores the given list reference, null included, without copying it.
     */
    public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
        this.goodsGalleryUrls = goodsGalleryUrls;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
        this.goodsThumbnailUrl = goodsThumbnailUrl;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public void setLgstTxt(String lgstTxt) {
        this.lgstTxt = lgstTxt;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    /**
     * Stored as-is. The group price and the single-purchase price are independent fields.
     */
    public void setMinGroupPrice(long minGroupPrice) {
        this.minGroupPrice = minGroupPrice;
    }

    public void setMinNormalPrice(long minNormalPrice) {
        this.minNormalPrice = minNormalPrice;
    }

    public void setPfcode(long pfcode) {
        this.pfcode = pfcode;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public void setServTxt(String servTxt) {
        this.servTxt = servTxt;
    }

    /**
     * Integer tag codes are kept without mapping them to text.
     */
    public void setServiceTags(List<Integer> serviceTags) {
        this.serviceTags = serviceTags;
    }
}
