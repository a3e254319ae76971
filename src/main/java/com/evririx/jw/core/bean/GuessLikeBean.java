/*
 * Goods record with snake_case field names matching its feed. parse turns it into a WareBean and
 * works out the selling price with MoneyUtils.
 */
package com.evririx.jw.core.bean;

import com.evririx.jw.core.util.MoneyUtils;

public class GuessLikeBean {
    private String tao_id;//商品id
    private String tao_title;//商品名称
    private String pict_url;//主图
    private float quanhou_jiage;//券后价
    private float coupon_info_money;//优惠券面额
    private float size;//原价
    private int user_type;//0淘宝 1天猫
    private float fcode;//返利

    /**
     * Null in gives null out. Unlike GoodsMessageBean.parse, it sets no sales count on the
     * WareBean.
     */
    public static WareBean parse(GuessLikeBean bean) {
        if (bean == null) {
            return null;
        }
        WareBean wareBean = new WareBean();
        wareBean.setSid(bean.getTao_id());
        wareBean.setSname(bean.getTao_title());
        // sprice is whatever MoneyUtils.calculateFinalPrice returns for quanhou_jiage and
        // coupon_info_money. GoodsMessageBean.parse instead copies its price as is.
        wareBean.setSprice(MoneyUtils.calculateFinalPrice(bean.getQuanhou_jiage(), bean.getCoupon_info_money()));
        // syprice is filled from size, which the note beside it marks as the original price.
        wareBean.setSyprice(bean.getSize());
        wareBean.setCoupon(bean.getCoupon_info_money());
        wareBean.setSicon(bean.getPict_url());
        // fcode and the type code are copied unchanged, as in the other parse method.
        wareBean.setFcode(bean.getFcode());
        wareBean.setMtype(bean.getUser_type());
        return wareBean;
    }

    public String getTao_id() {
        return tao_id;
    }

    public void setTao_id(String tao_id) {
        this.tao_id = tao_id;
    }

    public String getTao_title() {
        return tao_title;
    }

    public void setTao_title(String tao_title) {
        this.tao_title = tao_title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public float getQuanhou_jiage() {
        return quanhou_jiage;
    }

    public void setQuanhou_jiage(float quanhou_jiage) {
        this.quanhou_jiage = quanhou_jiage;
    }

    public float getCoupon_info_money() {
        return coupon_info_money;
    }

    public void setCoupon_info_money(float coupon_info_money) {
        this.coupon_info_money = coupon_info_money;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public float getFcode() {
        return fcode;
    }

    public void setFcode(float fcode) {
        this.fcode = fcode;
    }
}
