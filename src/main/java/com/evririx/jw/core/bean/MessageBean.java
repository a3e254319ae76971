/*
 * Realm record of one goods message: the goods' id, name, icon, two prices and coupon, a read flag
 * and a date-time string.
 */
package com.evririx.jw.core.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MessageBean extends RealmObject {
    /**
     * Realm allows one row per primary key, so each goods id has at most one message. A later
     * message for the same goods has to update that row, not add a new one.
     */
    @PrimaryKey
    private String sid;//商品id
    private String sname;
    private String sicon;
    private float sprice;
    private float syprice;
    private float coupon;
    private int state;//0未读 1已读
    /**
     * Being fixed-width text in yyyy-MM-dd HH:mm:ss, the string order of date matches its time
     * order.
     */
    private String date;//yyyy-MM-dd HH:mm:ss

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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
