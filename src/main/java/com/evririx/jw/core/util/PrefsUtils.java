/*
 * Reads and writes the app's one private SharedPreferences file, named after the package. Put
 * picks the typed setter from the value's class; the getters return false, 0, 0L or null for
 * missing keys.
 */
package com.evririx.jw.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的 SharedPreferences 读写
 */
public class PrefsUtils {

    private static SharedPreferences getPrefs(Context context) {
        // Looked up by name on each call; the platform returns the same cached instance for the
        // same name.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存：Long、Boolean、Integer，其余按字符串
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        // Types are matched in order, and Float and any other class fall through to putString, so
        // 1.5f is stored as "1.5" and must be read with getString.
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Storing null through putString removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background; readers see the new value at once.
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static int getInt(Context context, String key) {
        // A key stored as a string or long makes getInt throw ClassCastException, so ints must be
        // passed as Integer.
        return getPrefs(context).getInt(key, 0);
    }

    public static long getLong(Context context, String key) {
        return getPrefs(context).getLong(key, 0L);
    }

    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, null);
    }

    public static boolean contains(Context context, String key) {
        return getPrefs(context).contains(key);
    }
}
