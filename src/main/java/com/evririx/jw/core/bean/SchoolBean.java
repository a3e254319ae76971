/*
 * Holds one article entry with its title, subtitle, publish time, cover image and external link.
 * The accessors pass values through unchanged.
 */
package com.evririx.jw.core.bean;

public class SchoolBean {
    private int resid;//资源id
    private String ltitle;//文章标题
    private String stitle;//文章副标题
    /**
     * The publish time is kept as raw text and is never parsed here.
     */
    private String dtime;//发布时间
    private String imgurl;//封面图
    /**
     * The link is returned exactly as stored. Unlike the mainPic getters in the rank beans, there
     * is no https rewrite.
     */
    private String link;//外链地址

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public String getLtitle() {
        return ltitle;
    }

    public void setLtitle(String ltitle) {
        this.ltitle = ltitle;
    }

    public String getStitle() {
        return stitle;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
