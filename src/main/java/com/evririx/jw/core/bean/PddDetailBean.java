/*
 * Holds one product-detail record and is filled by fastjson. Each annotated field also accepts its
 * snake_case JSON key, so a payload written in either snake_case or camelCase fills the same
 * field. Getters and setters only read and write the fields, with no checks or conversion.
 * Primitive fields left out of the JSON stay at 0 or false, and String and List fields stay null.
 * Callers must therefore null-check text, image and list fields, and should not read a 0 as a
 * confirmed value.
 */
package com.evririx.jw.core.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The getter and setter pairs let fastjson and other bean-based code reach each private field by
 * its camelCase property name, while the annotations add the second key spelling for input.
 */
public class PddDetailBean {
    /**
     * The face value and the minimum order amount are primitive longs. If either key is absent the
     * field reads 0, which looks the same as a real zero.
     */
    @JSONField(alternateNames = "coupon_discount")
    /**
     * 拼多多优惠券面额
     */
    private long couponDiscount;
    /**
     * The coupon start and end times are kept as the raw strings from the payload. Nothing here
     * parses or compares them, so their format is whatever the source sends.
     */
    @JSONField(alternateNames = "coupon_end_time")
    /**
     * 拼多多优惠券结束时间
     */
    private String couponEndTime;
    @JSONField(alternateNames = "coupon_min_order_amount")
    /**
     * 拼多多优惠券起始金额，即满多少钱可用
     */
    private long couponMinOrderAmount;
    /**
     * The remaining and total coupon counts are separate ints. Nothing in this class keeps the
     * remaining count at or below the total.
     */
    @JSONField(alternateNames = "coupon_remain_quantity")
    /**
     * 拼多多优惠券剩余数量
     */
    private int couponRemainQuantity;
    @JSONField(alternateNames = "coupon_start_time")
    /**
     * 拼多多优惠券开始时间
     */
    private String couponStartTime;
    @JSONField(alternateNames = "coupon_total_quantity")
    /**
     * 拼多多优惠券总数量
     */
    private int couponTotalQuantity;
    @JSONField(alternateNames = "desc_txt")
    /**
     * 商品描述评分超过行业平均，高/低XX%
     */
    private String descTxt;
    /**
     * The alternate name is the same as the field name, so unlike the other fields only this
     * single key spelling fills it.
     */
    @JSONField(alternateNames = "dfcode")
    private long dfcode;
    @JSONField(alternateNames = "goods_desc")
    /**
     * 商品描述
     */
    private String goodsDesc;
    @JSONField(alternateNames = "goods_eval_count")
    /**
     * 评价条数
     */
    private long goodsEvalCount;
    /**
     * The gallery list is stored exactly as the deserializer or setter passes it in. It is null
     * when the key is missing.
     */
    @JSONField(alternateNames = "goods_gallery_urls")
    /**
     * 商品轮播图
     */
    private List<String> goodsGalleryUrls;
    @JSONField(alternateNames = "goods_image_url")
    /**
     * 商品主图
     */
    private String goodsImageUrl;
    @JSONField(alternateNames = "goods_name")
    /**
     * 商品名称
     */
    private String goodsName;
    @JSONField(alternateNames = "goods_sign")
    /**
     * 商品goods_sign
     */
    private String goodsSign;
    @JSONField(alternateNames = "goods_thumbnail_url")
    /**
     * 商品缩略图
     */
    private String goodsThumbnailUrl;
    /**
     * The hasCoupon flag is independent of the coupon amount and count fields. It defaults to
     * false, and nothing here derives it from the other coupon values.
     */
    @JSONField(alternateNames = "has_coupon")
    /**
     * 是否有优惠券
     */
    private boolean hasCoupon;
    @JSONField(alternateNames = "lgst_txt")
    /**
     * 物流评分超过行业平均，高/低XX%
     */
    private String lgstTxt;
    @JSONField(alternateNames = "mall_id")
    /**
     * 商铺信息ID
     */
    private String mallId;
    @JSONField(alternateNames = "mall_name")
    /**
     * 商铺名称
     */
    private String mallName;
    /**
     * The group price and the single-purchase price are stored as received longs. This class does
     * no price arithmetic or comparison between them.
     */
    @JSONField(alternateNames = "min_group_price")
    /**
     * 拼团价格
     */
    private long minGroupPrice;
    @JSONField(alternateNames = "min_normal_price")
    /**
     * 商品单买价格
     */
    private long minNormalPrice;
    @JSONField(alternateNames = "opt_id")
    /**
     * 商品标签ID
     */
    private String optId;
    @JSONField(alternateNames = "opt_name")
    /**
     * 商品标签名称
     */
    private String optName;
    /**
     * As with dfcode, the key and the field share one spelling. Its value is kept as an unlabelled
     * long.
     */
    @JSONField(alternateNames = "pfcode")
    private long pfcode;
    @JSONField(alternateNames = "sales_tip")
    /**
     * 已售卖件数区间文本
     */
    private String salesTip;
    @JSONField(alternateNames = "serv_txt")
    /**
     * 服务评分超过行业平均，高/低XX%
     */
    private String servTxt;
    /**
     * Service tags arrive as a list of integer codes. The class keeps the codes as they are and
     * never maps them to text.
     */
    @JSONField(alternateNames = "service_tags")
    /**
     * 商品标签
     */
    private List<Integer> serviceTags;

    public long getCouponDiscount() {
        return couponDiscount;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public long getCouponMinOrderAmount() {
        return couponMinOrderAmount;
    }

    public int getCouponRemainQuantity() {
        return couponRemainQuantity;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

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

    public long getGoodsEvalCount() {
        return goodsEvalCount;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list show up in
     * this bean.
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

    public String getMallId() {
        return mallId;
    }

    public String getMallName() {
        return mallName;
    }

    public long getMinGroupPrice() {
        return minGroupPrice;
    }

    public long getMinNormalPrice() {
        return minNormalPrice;
    }

    public String getOptId() {
        return optId;
    }

    public String getOptName() {
        return optName;
    }

    public long getPfcode() {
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
     * A boolean getter uses the "is" prefix, so bean tools read this as a property named
     * hasCoupon, matching the field and its setter.
     */
    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setCouponDiscount(long couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public void setCouponMinOrderAmount(long couponMinOrderAmount) {
        this.couponMinOrderAmount = couponMinOrderAmount;
    }

    public void setCouponRemainQuantity(int couponRemainQuantity) {
        this.couponRemainQuantity = couponRemainQuantity;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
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

    public void setGoodsEvalCount(long goodsEvalCount) {
        this.goodsEvalCount = goodsEvalCount;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and accepts null.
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

    /**
     * Setting this flag does not touch any coupon amount or quantity field.
     */
    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public void setLgstTxt(String lgstTxt) {
        this.lgstTxt = lgstTxt;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    /**
     * Both price setters store the value unchanged. No check requires the group price to be at
     * most the single-purchase price.
     */
    public void setMinGroupPrice(long minGroupPrice) {
        this.minGroupPrice = minGroupPrice;
    }

    public void setMinNormalPrice(long minNormalPrice) {
        this.minNormalPrice = minNormalPrice;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public void setOptName(String optName) {
        this.optName = optName;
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

    public void setServiceTags(List<Integer> serviceTags) {
        this.serviceTags = serviceTags;
    }
}
