/*
 * Pairs each kind of list item with the name of the view or activity class that shows it, plus a
 * numeric code.
 */
package com.evririx.jw.core.model;

public enum ItemViewType {
    BANNER(0, "SingleBannerView"),
    IMAGE_TEXT(1, "ImageTextView"),
    BANNER_IMAGE(2, "BannerImageView"),
    VIDEO_LIST(3, "VideoListView"),
    VIDEIO_DETAIL(8, "VideoDetailActivity"),
    TJ_HEADER(4, "TjHeaderView"),
    GOODS_ITEM(5, "GoodsItemView"),
    GOODS_ITEM_STYLE(8, "GoodsItemViewSecondStyle"),
    GOODS_ITEM_HOR_STYLE(8, "GoodsItemViewHorizontalStyle"),
    CENTER_TOP(6, "CenterTopTextImageView"),
    CENTER_BOTTOM(7, "CenterBottomTextImageView"),
    ROB_ITEM(7, "RobGoodsItemView"),
    ROB2_ITEM(7, "RobGoodsItem2View"),
    ROB3_ITEM(7, "RobGoodsItem3View");

    /**
     * Codes repeat: 8 is shared by three constants and 7 by four, so a code does not identify one
     * constant. Only className is exposed.
     */
    private int code;
    private String className;

    ItemViewType(int code, String className) {
        this.code = code;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
