/*
 * Lists the screens a target can open, pairing each with a numeric code and a class-name string;
 * code is the only value readable from outside the enum.
 */
package com.evririx.jw.core.model;

public enum ActivityTarget {
    H5(0, "H5Activity"),
    NINE(1, "NineActivity"),
    MIAOSHA(2, "MiaoshaActivity"),
    VIDEOLIST(3, "VideoListActivity"),
    VIDEODETAIL(7, "VideoDetailActivity"),
    BABY(4, "BabyActivity"),
    DETAIL(5, "DetailActivity"),
    DTKRANKLIST(6, "DtkRankListActivity");

    private int code;
    private String className;

    ActivityTarget(int code, String className) {
        this.code = code;
        this.className = className;
    }

    public int getCode() {
        return code;
    }
}
