/*
 * Lists the ten product categories for the type page, each carrying a position index, a category
 * id string (mid), a display title and an icon resource. Each constant also holds a mutable
 * selected flag. Enum constants are single shared instances, so setting the flag on one constant
 * is seen by every holder of that constant.
 */
package com.evririx.jw.other;

import java.util.Arrays;
import java.util.List;

public enum TypeCategory {
    /**
     * 女装
     */
    WOMENS_WEAR(0, "13367", "女装", R.mipmap.ic_type_nz),
    /**
     * 鞋包配饰
     */
    SHOES_ACCESSORIES(1, "13370", "鞋包配饰", R.mipmap.ic_type_xb),
    /**
     * 母婴
     */
    MATERNITY_BABY(2, "13374", "母婴", R.mipmap.ic_type_my),
    /**
     * 美妆个护
     */
    BEAUTY_CARE(3, "13371", "美妆个护", R.mipmap.ic_type_mz),
    /**
     * 食品
     */
    FOOD(4, "13375", "食品", R.mipmap.ic_type_sp),
    /**
     * 男装
     */
    MENS_WEAR(5, "13372", "男装", R.mipmap.ic_type_man),
    /**
     * 运动户外
     */
    OUTDOOR_SPORTS(6, "13376", "运动户外", R.mipmap.ic_type_hw),
    /**
     * 家居家装
     */
    HOME_FURNISHING(7, "13368", "家居家装", R.mipmap.ic_type_jd),
    /**
     * 数码家电
     */
    DIGITAL_APPLIANCES(8, "13369", "数码家电", R.mipmap.ic_type_sm),
    /**
     * 内衣
     */
    UNDERWEAR(9, "13373", "内衣", R.mipmap.ic_type_ny);

    private boolean selected = false;
    private int index;
    private String mid;
    private String title;
    private int iconRes;

    TypeCategory(int index, String mid, String title, int iconRes) {
        this.index = index;
        this.mid = mid;
        this.title = title;
        this.iconRes = iconRes;
    }

    /**
     * values() yields a fresh array on each call, and Arrays.asList wraps it as a fixed-size list:
     * elements can be replaced, but adding or removing them throws UnsupportedOperationException.
     */
    public static List<TypeCategory> getAll() {
        return Arrays.asList(TypeCategory.values());
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setSelected(boolean select) {
        this.selected = select;
    }

    public String getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }
}
