/*
 * A keyword stored as a Realm row; keyword is the primary key, so each word has at most one row.
 * Because date has a fixed width, comparing two dates as strings orders them by time.
 */
package com.evririx.jw.core.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SrhTagBean extends RealmObject {
    @PrimaryKey
    private String keyword;//搜索词
    private String date;//yyyy-MM-dd HH:mm:ss

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
