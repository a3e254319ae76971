/*
 * Receives the authorisation check for a DetailActivity, together with the code of the action that
 * asked for it. Success marks the activity as not needing authorisation and resumes that action.
 * Links open the authorisation dialog, and failures are only logged.
 */
package com.evririx.jw.cmp;

import android.text.TextUtils;

import com.evririx.jw.core.callback.ApiCallback;
import com.evririx.jw.core.util.AppUtils;

/**
 * PDD authorisation check before sharing (code 1) or buying (code 2): authorised goes on,
 * otherwise the authorisation page is offered.
 */
class RequestAuthCallback extends ApiCallback {

    final DetailActivity activity;
    final int code;

    RequestAuthCallback(DetailActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onSuccess() {
        // needAuth is cleared before the action resumes.
        activity.needAuth = false;
        // Code 1 resumes sharing; any other code resumes the coupon claim.
        if (code == 1) {
            activity.shareGoods();
        } else {
            activity.claimPddCoupon();
        }
    }

    @Override
    public void onLinks(String httpUrl, String nativeUrl) {
        // The http link is preferred; the native one is used only when the http link is null or
        // empty.
        activity.showPddAuthDialog(TextUtils.isEmpty(httpUrl) ? nativeUrl : httpUrl);
    }

    @Override
    public void onFailure(int type, Exception e) {
        AppUtils.log("checkPddAuth failed: " + type + " " + e);
    }
}
