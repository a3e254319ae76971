/*
 * A won prize stored in Realm: the phone it belongs to, the prize name, a claim link and a state
 * where 1 marks it used. The win-time string is the primary key, so two prizes recorded with the
 * same time text map to one row.
 */
package com.evririx.jw.core.bean.rotary;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CopPrize extends RealmObject {
    @PrimaryKey
    private String dtime;//中奖时间
    private String phone;
    private String sname;//奖品名称
    private String curl;//领取链接
    private int state;//1已使用

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getCurl() {
        return curl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
