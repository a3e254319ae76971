/*
 * Ranking list types, each with a label and a rank number that is the id plus one.
 */
package com.evririx.jw.core.model;

import java.util.ArrayList;
import java.util.List;

public enum RankType {
    A(0, 1, "实时榜"),
    B(1, 2, "全天榜"),
    C(2, 3, "热推榜"),
    D(3, 4, "复购榜"),
    E(4, 5, "热词飙升榜"),
    F(5, 6, "热词排行榜"),
    G(6, 7, "综合热搜榜");

    private int id;
    private int rank;
    private String label;

    RankType(int type, int rank, String label) {
        this.id = type;
        this.rank = rank;
        this.label = label;
    }

    /**
     * Scans the values for a matching id. An unknown id, for example 9, returns the first constant
     * (id 0, rank 1) rather than null.
     */
    public static RankType fromId(int typeId) {
        for (RankType type : values()) {
            if (type.id == typeId) {
                return type;
            }
        }
        return values()[0];
    }

    /**
     * Labels come out in declaration order, which is also ascending id order.
     */
    public static List<String> getNames() {
        List<String> names = new ArrayList<>();
        for (RankType type : values()) {
            names.add(type.getName());
        }

        return names;
    }

    public String getName() {
        return label;
    }

    public int getRank() {
        return rank;
    }
}
