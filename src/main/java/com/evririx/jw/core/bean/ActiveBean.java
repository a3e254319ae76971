/*
 * Realm record of one day's cid, imei, vscode and token, keyed by date so each day holds at most
 * one row.
 */
package com.evririx.jw.core.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ActiveBean extends RealmObject {
    /**
     * Realm allows only one row per primary key. The yyyy-MM-dd date changes once per calendar
     * day, which caps the table at one row per day.
     */
    @PrimaryKey
    private String date;//yyyy-MM-dd, 每天一条
    private String cid;
    private String imei;
    private int vscode;
    private String token;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getVscode() {
        return vscode;
    }

    public void setVscode(int vscode) {
        this.vscode = vscode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
