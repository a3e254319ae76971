package com.evririx.jw.core.adv.csj;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * What became of an express ad given to AdLoader.showExpressAd: its view once rendered, a failed
 * render, or the ad closed by the user.
 */
public class NativeAdRenderCallback implements TTNativeExpressAd.AdInteractionListener {

    protected void onRenderSuccess(View view) {
    }

    protected void onRenderFail() {
    }

    protected void onAdClosed() {
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        onRenderSuccess(view);
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        onRenderFail();
    }

    @Override
    public void onAdDismiss() {
        onAdClosed();
    }

    @Override
    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onAdShow(View view, int type) {
    }
}
