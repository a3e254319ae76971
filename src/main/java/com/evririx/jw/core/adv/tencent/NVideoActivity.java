/*
 * Full-screen activity that loads a rewarded video ad as soon as it is created, shows it once
 * loaded, and closes with a result when the ad is dismissed or fails. The activity is its own ad
 * listener, and two flags record whether the user earned the reward. The result goes back to the
 * caller on the launching intent.
 */
package com.evririx.jw.core.adv.tencent;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evririx.jw.core.util.PrefsUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.Map;

public class NVideoActivity extends RxAppCompatActivity implements RewardVideoADListener {
    private RewardVideoAD rewardVideoAd;
    /**
     * Guards onADClick so only the first click changes state; a click alone counts as earning the
     * reward.
     */
    private boolean clicked = false;
    private boolean rewarded = false;

    /**
     * Reuses the launching intent as result data, so the caller also gets back its own extras,
     * plus state 1 when rewarded or -1 otherwise, req 4001 and result code 4002.
     */
    private void finishWithResult() {
        Intent data = getIntent();
        data.putExtra("state", rewarded ? 1 : -1);
        data.putExtra("req", 4001);
        setResult(4002, data);
        finish();
    }

    public void onADClick() {
        if (!clicked) {
            clicked = true;
            rewarded = true;
        }
    }

    public void onADClose() {
        finishWithResult();

    }

    public void onADExpose() {
    }

    public void onADLoad() {
        if (rewardVideoAd != null) {
            // hasShown keeps a repeated load callback from showing the same ad twice.
            if (!rewardVideoAd.hasShown()) {
                rewardVideoAd.showAD();
            }
        }
    }

    public void onADShow() {

    }

    /**
     * With back ignored, onADClose and onError are the only paths in this class that end the
     * screen.
     */
    public void onBackPressed() {
        //限制下不让退出
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardVideoAd = new RewardVideoAD(this, "", "", this);
        rewardVideoAd.loadAD();
        PrefsUtils.put(this, "insp_video_flag", 0);
    }

    public void onError(AdError adError) {
        finishWithResult();
    }

    public void onReward(Map<String, Object> map) {
        rewarded = true;
    }

    public void onVideoCached() {
    }

    public void onVideoComplete() {
    }
}
