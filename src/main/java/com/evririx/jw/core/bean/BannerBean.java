/*
 * Plain holder of one banner: its name, image, link and type. btype picks the kind of target, per
 * the codes beside it, and shops carries a goods item when btype is 1.
 */
package com.evririx.jw.core.bean;

public class BannerBean {
    private String bname;
    private String bimg;//图片
    private int btype;//0网页 1商品详情 2banner列表 3网页 4拼多多
    private String links;
    /**
     * shops is JSON text, not an object, and has to be parsed into a WareBean before use.
     */
    private String shops;//btype为1时的商品(WareBean JSON)

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getBimg() {
        return bimg;
    }

    public void setBimg(String bimg) {
        this.bimg = bimg;
    }

    public int getBtype() {
        return btype;
    }

    public void setBtype(int btype) {
        this.btype = btype;
    }

    public String getLinks() {
        return links;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    public String getShops() {
        return shops;
    }

    public void setShops(String shops) {
        this.shops = shops;
    }
}
