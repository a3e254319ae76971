/*
 * Keeps one JSON object of style resources both in preferences under one key and in a static
 * field. Saving writes both; get parses the stored string on first use and then reads from memory.
 */
package com.evririx.jw.core.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.base.BaseApplication;

/**
 * 花生狗样式资源（ResourcesBean 的字段）：保存在 PrefsUtils 中，读取时缓存在内存
 */
public class PrefCache {

    private static final String KEY_HSG_RESOURCES = "hsg_resources";

    private static JSONObject resources;

    public static void saveHsgResources(Context context, JSONObject json) {
        resources = json;
        // A null json stores null, so get goes back to preferences on its next call.
        PrefsUtils.put(context, KEY_HSG_RESOURCES, json == null ? null : json.toJSONString());
    }

    public static Object get(String key) {
        if (resources == null) {
            // While nothing is stored, resources stays null, so each call reads and parses again.
            resources = JSON.parseObject(PrefsUtils.getString(BaseApplication.getContext(), KEY_HSG_RESOURCES));
        }
        return resources == null ? null : resources.get(key);
    }

    /**
     * 以 key 对应的颜色值作为背景，没有配置时保持原背景
     */
    public static void setBackground(View view, String key) {
        // The value must be a String; Color.parseColor accepts forms such as "#RRGGBB" and throws
        // IllegalArgumentException on other text.
        String color = (String) get(key);
        if (!AppUtils.isEmpty(color)) {
            view.setBackgroundColor(Color.parseColor(color));
        }
    }
}
