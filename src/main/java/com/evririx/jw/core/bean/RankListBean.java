/*
 * Holds one entry of a ranking list, with prices, sales counts, rank movement values and display
 * flags for each product. Only getMainPic does more than return a field: it upgrades the main
 * image address to https. Every other accessor passes its value through unchanged. The flag-like
 * fields top and isHeader are plain ints, with no check on which values are valid.
 */
package com.evririx.jw.core.bean;

public class RankListBean {
    /**
     * The rank is an int here, unlike the double in RankBean.
     */
    private int ranking;//排名

    private float originalPrice;//原价

    private int fcode;

    private String couponConditions;//优惠券使用条件

    private float couponPrice;//优惠券面额

    private String dtitle;

    private String mainPic;//主图地址

    private int shopType;//店铺类型

    /**
     * An int flag. This class assigns no meaning to any particular value.
     */
    private int top;//是否置顶

    private String keyWord;//搜索关键词

    private float actualPrice;//商品现价

    private String goodsId;//商品id

    /**
     * upVal and hotVal are stored as received. Nothing here computes them or compares them with
     * ranking.
     */
    private int upVal;//排行升降指标

    private int type;//类型

    private int dailySales;//当日销量

    private int stype;//标签类型

    private String title;//商品名称

    private int monthSales;//月销量

    private int hotVal;//排行关注度

    private int isHeader;//是否显示排行头节点

    /**
     * The gallery is held as one String, not a list, and nothing here splits it into separate
     * images.
     */
    private String imgs;//商品轮播图列表

    private int twoHoursSales;//两小时销量

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getFcode() {
        return fcode;
    }

    public void setFcode(int fcode) {
        this.fcode = fcode;
    }

    public String getCouponConditions() {
        return couponConditions;
    }

    public void setCouponConditions(String couponConditions) {
        this.couponConditions = couponConditions;
    }

    public float getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(float couponPrice) {
        this.couponPrice = couponPrice;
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
        if (mainPic.startsWith("http:")) {
            // replaceFirst takes a regular expression, but "http:" contains no special characters.
            // Because the string was just checked to start with it, the first match is exactly the
            // prefix.
            return mainPic.replaceFirst("http:", "https:");
        }
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(float actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getUpVal() {
        return upVal;
    }

    public void setUpVal(int upVal) {
        this.upVal = upVal;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDailySales() {
        return dailySales;
    }

    public void setDailySales(int dailySales) {
        this.dailySales = dailySales;
    }

    public int getStype() {
        return stype;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(int monthSales) {
        this.monthSales = monthSales;
    }

    public int getHotVal() {
        return hotVal;
    }

    public void setHotVal(int hotVal) {
        this.hotVal = hotVal;
    }

    public int getIsHeader() {
        return isHeader;
    }

    public void setIsHeader(int isHeader) {
        this.isHeader = isHeader;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getTwoHoursSales() {
        return twoHoursSales;
    }

    public void setTwoHoursSales(int twoHoursSales) {
        this.twoHoursSales = twoHoursSales;
    }
}
