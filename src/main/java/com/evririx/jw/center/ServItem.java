/*
 * Describes one cell of the services grid: a drawable resource id, a label and a red-dot flag. The
 * flag starts false and is the only field with a setter. createItems builds the fixed set of eight
 * cells.
 */
package com.evririx.jw.center;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的服务：一格的图标、名称和红点
 */
public class ServItem {
    private int icon;
    private String name;
    private boolean showDot;

    public ServItem(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    /**
     * 按 MyFragment.onItemClick 的顺序：足迹、收藏、消息、领券中心、关于、学堂、分享、设置
     */
    public static List<ServItem> createItems() {
        // Builds fresh items on each call, so setting a dot on one list's item leaves other lists
        // unchanged.
        List<ServItem> items = new ArrayList<>();
        items.add(new ServItem(R.mipmap.ic_szuji, "我的足迹"));
        items.add(new ServItem(R.mipmap.ic_scollect, "我的收藏"));
        items.add(new ServItem(R.mipmap.ic_smessage, "我的消息"));
        items.add(new ServItem(R.mipmap.ic_sargument, "领券中心"));
        items.add(new ServItem(R.mipmap.ic_sabout, "关于我们"));
        items.add(new ServItem(R.mipmap.ic_vschool, "新手学堂"));
        items.add(new ServItem(R.mipmap.ic_vshare, "分享好友"));
        items.add(new ServItem(R.mipmap.ic_ssetting, "设置"));
        return items;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isShowDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }
}
