/*
 * Serializable description of one bottom tab: its position, label, checked and unchecked icons,
 * and the kind of page it opens, with url used for web pages. Being Serializable lets it travel in
 * an Intent or Bundle.
 */
package com.evririx.jw.core.bean;

import java.io.Serializable;

public class BottomButtonBean implements Serializable {
    /**
     * Two separate fields can hide a button: index -1, and isShow other than 1.
     */
    private int index;//-1不显示
    private String name;
    private int pageType;//0免费抽 1网页 2拼多多 100首页 101我的 102分类 103九块九 104排行榜
    private int isShow;//1显示
    private String iconUrl;
    /**
     * Icon shown while the tab is not selected, next to iconUrl.
     */
    private String uncheckIconUrl;
    private String url;//pageType为1时的网页地址

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUncheckIconUrl() {
        return uncheckIconUrl;
    }

    public void setUncheckIconUrl(String uncheckIconUrl) {
        this.uncheckIconUrl = uncheckIconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
