// Stands in for Umeng analytics' MobclickAgent (com.umeng.analytics): page timings, logged instead of sent.
package com.umeng.analytics;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, Long> PAGE_STARTS = new HashMap<>();

    public static void onPageStart(String page) {
        PAGE_STARTS.put(page, SystemClock.elapsedRealtime());
    }

    /** A page ended without a start is ignored. */
    public static void onPageEnd(String page) {
        Long start = PAGE_STARTS.remove(page);
        if (start != null) {
            Log.i("MobclickAgent", page + " " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
