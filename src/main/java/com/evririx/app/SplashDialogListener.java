/*
 * Handles taps in the agreement dialog shown at splash, choosing the branch by the Integer tag of
 * the tapped view. Tags 0 and 1 open the web page activity with the user agreement or privacy
 * policy link and a title. Tag 2 closes the dialog and ends the process. Tag 3 records consent,
 * runs the consent-gated SDK setup, closes the dialog and asks the activity to check permissions
 * again.
 */
package com.evririx.app;

import android.content.Intent;
import android.view.View;

import com.evririx.jw.cmp.H5Activity;
import com.evririx.jw.core.base.BaseApplication;
import com.evririx.jw.core.dialog.AgreementDialog;
import com.evririx.jw.core.util.PrefsUtils;
import com.evririx.jw.core.util.UrlBuilder;
import com.evririx.jw.core.view.dialog.DialogListener;

class SplashDialogListener implements DialogListener {

    private final AgreementDialog dialog;
    private final SplashActivity activity;

    SplashDialogListener(SplashActivity activity, AgreementDialog d) {
        this.activity = activity;
        this.dialog = d;
    }


    @Override
    public void onClick(View v) {
        // Unboxing throws a NullPointerException if the view has no tag, and the cast throws if
        // the tag is not an Integer.
        int tag = (Integer) v.getTag();
        Intent intent = null;
        String title = null;

        switch (tag) {
            case 0:
                intent = new Intent(activity.getApplicationContext(), H5Activity.class);
                intent.putExtra("link", UrlBuilder.getUserAgreementUrl(activity));
                title = "用户协议";
                break;
            case 1:
                intent = new Intent(activity.getApplicationContext(), H5Activity.class);
                intent.putExtra("link", UrlBuilder.getPrivacyPolicyUrl(activity));
                title = "隐私政策";
                break;
            case 2:
                dialog.closeDialog();
                //退出APP
                System.exit(0);
                return;
            case 3:
                PrefsUtils.put(activity, "user_argument", true);//已阅读用户协议
                BaseApplication.initAfterConsent();
                MainApplication.initCsjSdk();
                MainApplication.initTencentSdk();
                dialog.closeDialog();
                activity.recheckPermissions();
                return;
            // Unknown tags do nothing; returning here keeps the shared code below from using a
            // null intent.
            default:
                return;
        }

        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClose() {

    }
}
