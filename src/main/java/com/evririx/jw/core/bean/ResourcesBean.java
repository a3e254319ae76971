/*
 * Holds one resource entry that sets labels and backgrounds for a search bar and bottom tabs. Each
 * label has a normal text and a selected text, kept in separate fields. The accessors only store
 * and return values, and unset strings stay null.
 */
package com.evririx.jw.core.bean;

public class ResourcesBean {

    private String rid;//资源ID

    /**
     * An int code, stored without checking the range of allowed values.
     */
    private int mainSearchType;//标签类型

    private String mainSearchTextSelected;//栏目名-选中状态

    private String mainSearchText;//栏目名-正常状态

    private String mainSearchBg;//搜索框背景

    /**
     * The bottom tab text comes in two states, unchecked here and checked in btmTextChecked, and
     * callers choose between them.
     */
    private String btmText;//底部标签未选中状态

    private String btmTextChecked;//底部标签选中状态

    /**
     * A plain string with no describing comment. Nothing here validates or uses it.
     */
    private String packageName;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getMainSearchType() {
        return mainSearchType;
    }

    public void setMainSearchType(int mainSearchType) {
        this.mainSearchType = mainSearchType;
    }

    public String getMainSearchTextSelected() {
        return mainSearchTextSelected;
    }

    public void setMainSearchTextSelected(String mainSearchTextSelected) {
        this.mainSearchTextSelected = mainSearchTextSelected;
    }

    public String getMainSearchText() {
        return mainSearchText;
    }

    public void setMainSearchText(String mainSearchText) {
        this.mainSearchText = mainSearchText;
    }

    public String getMainSearchBg() {
        return mainSearchBg;
    }

    public void setMainSearchBg(String mainSearchBg) {
        this.mainSearchBg = mainSearchBg;
    }

    public String getBtmText() {
        return btmText;
    }

    public void setBtmText(String btmText) {
        this.btmText = btmText;
    }

    public String getBtmTextChecked() {
        return btmTextChecked;
    }

    public void setBtmTextChecked(String btmTextChecked) {
        this.btmTextChecked = btmTextChecked;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
