/*
 * Shopping platforms, each with an id and a category; TB, TM and UNKNOWN share category 0, and
 * UNKNOWN has id -1.
 */
package com.evririx.jw.core.model;

public enum Platform {
    TB(0, 0, "淘宝"),
    TM(1, 0, "天猫"),
    PDD(2, 1, "拼多多"),
    JD(3, 2, "京东"),
    UNKNOWN(-1, 0, "未知");

    private int id;
    private int category;
    private String label;

    Platform(int id, int category, String label) {
        this.id = id;
        this.category = category;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public int getCategory() {
        return category;
    }
}
