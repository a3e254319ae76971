/*
 * A user record kept in Realm under pid, holding phone, utoken, loginTime as text, wechat, zwechat
 * and points.
 */
package com.evririx.jw.core.bean.user;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserBean extends RealmObject {
    /**
     * pid is the primary key, so each pid has one row; a second user needs a different pid.
     */
    @PrimaryKey
    private String pid;
    private String phone;
    private String utoken;
    /**
     * Held as text, so comparing two login times needs parsing or a fixed format.
     */
    private String loginTime;
    private String wechat;
    private String zwechat;
    /**
     * A long, so the count can run far past int's 2147483647 limit.
     */
    private long points;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getZwechat() {
        return zwechat;
    }

    public void setZwechat(String zwechat) {
        this.zwechat = zwechat;
    }

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }
}
