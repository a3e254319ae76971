/*
 * A Realm row per uid holding the values times, ctype, ltype and zmoney.
 */
package com.evririx.jw.core.bean.rotary;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PrizeBean extends RealmObject {
    /**
     * uid is the primary key, so each uid has at most one row of these values.
     */
    @PrimaryKey
    private String uid;
    private int times;
    private int ctype;
    /**
     * Only 1 has a meaning noted here: claimed.
     */
    private int ltype;//1已领取
    /**
     * A float amount, so values such as 0.1 are held only approximately.
     */
    private float zmoney;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public int getLtype() {
        return ltype;
    }

    public void setLtype(int ltype) {
        this.ltype = ltype;
    }

    public float getZmoney() {
        return zmoney;
    }

    public void setZmoney(float zmoney) {
        this.zmoney = zmoney;
    }
}
