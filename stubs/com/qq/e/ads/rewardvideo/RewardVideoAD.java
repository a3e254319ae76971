// Stands in for the Tencent GDT ad SDK's RewardVideoAD (com.qq.e.ads.rewardvideo): every load answers onError on the main thread.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new AdError(5004, "no ad")));
    }

    /** No ad is ever loaded, so none has been shown. */
    public boolean hasShown() {
        return false;
    }

    public void showAD() {
    }
}
