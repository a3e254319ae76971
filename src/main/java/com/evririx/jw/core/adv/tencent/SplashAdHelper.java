/*
 * Fetches a splash ad into a caller-given container and relays its present, click, dismiss and
 * no-ad events to one SplashCallback. A single shared instance keeps the Activity it was first
 * built with. The callback sits in a static field that show sets before creating the ad, so each
 * new show sends all later events to the newest callback.
 */
package com.evririx.jw.core.adv.tencent;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.util.AppUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashAdHelper implements SplashADListener {
    private static SplashAdHelper instance;
    private Activity activity;
    private static SplashCallback listener;

    public interface SplashCallback { void onShow(); void onClose(); void onClick(); void onError(); }

    public SplashAdHelper(Activity activity) { this.activity = activity; }

    /**
     * Lazily created and not synchronized; the activity argument is used only on the first call,
     * and later calls get the instance tied to that first Activity.
     */
    public static SplashAdHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new SplashAdHelper(activity);
        }
        return instance;
    }

    public void show(ViewGroup container, SplashCallback listener) {
        if (TextUtils.isEmpty("") || TextUtils.isEmpty("")) {
            listener.onError();
            return;
        }
        // Set before the SplashAD is built so its events find this callback; a later show replaces
        // it for every event after that.
        SplashAdHelper.listener = listener;
        new SplashAD(activity, "", this, 5000).fetchAndShowIn(container);
    }

    public void onADClicked() {
        if (listener != null) {
            listener.onClick();
        }
    }

    public void onADDismissed() {
        if (listener != null) {
            listener.onClose();
        }
    }

    public void onADExposure() {
    }

    public void onADLoaded(long expireTimestamp) {
    }

    public void onADPresent() {
        if (listener != null) {
            listener.onShow();
        }
    }

    public void onADTick(long millisLeft) {
    }

    /**
     * Logs the error as JSON, then reports it through onError, the same hook show calls when it
     * returns early.
     */
    public void onNoAD(AdError adError) {
        AppUtils.e("onNoAD() " + JSON.toJSONString(adError));
        if (listener != null) {
            listener.onError();
        }
    }
}
