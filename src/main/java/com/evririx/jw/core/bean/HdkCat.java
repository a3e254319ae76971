/*
 * One category: its int id, its name and its list of sub-categories.
 */
package com.evririx.jw.core.bean;

import java.util.List;

public class HdkCat {
    private int cid;
    private String mainName;//分类名称
    private List<HdkSubCat> list;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    /**
     * The getter is named getCatName but reads mainName, which setMainName writes.
     */
    public String getCatName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public List<HdkSubCat> getList() {
        return list;
    }

    public void setList(List<HdkSubCat> list) {
        this.list = list;
    }
}
