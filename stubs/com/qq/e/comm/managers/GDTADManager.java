// Stands in for the Tencent GDT ad SDK's GDTADManager (com.qq.e.comm.managers): SDK start-up; no ads can be had here.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        return true;
    }
}
