/*
 * Fixed list of product categories, each with a display label and an id and sort index that both
 * equal its position.
 */
package com.evririx.jw.core.model;

import java.util.ArrayList;
import java.util.List;

public enum GoodsCategory {
    A(0, 0, "全部"),
    B(1, 1, "女装"),
    C(2, 2, "母婴"),
    D(3, 3, "美妆"),
    E(4, 4, "居家日用"),
    F(5, 5, "鞋品"),
    G(6, 6, "美食"),
    H(7, 7, "文娱车品"),
    I(8, 8, "数码家电"),
    J(9, 9, "男装"),
    K(10, 10, "内衣"),
    L(11, 11, "箱包"),
    M(12, 12, "配饰"),
    N(13, 13, "户外运动"),
    O(14, 14, "家装家纺");

    private int id;
    private int sortIndex;
    private String label;

    GoodsCategory(int id, int sortIndex, String label) {
        this.id = id;
        this.sortIndex = sortIndex;
        this.label = label;
    }

    /**
     * Builds a new list of labels in declaration order on every call, so index i of the result
     * holds the category whose id is i; for example, index 3 is the category with id 3.
     */
    public static List<String> getNames() {
        List<String> names = new ArrayList<>();
        for (GoodsCategory category : values()) {
            names.add(category.getName());
        }

        return names;
    }

    public String getName() {
        return label;
    }
}
