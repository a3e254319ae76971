/*
 * Runs the launch screen: it records the first launch time, shows the agreement dialog until
 * agreement is stored, and otherwise starts three requests whose callbacks decide what follows.
 * The ad switch reply either jumps to MainActivity after a delay or calls dispatchSplashAd, which
 * picks the CSJ or Tencent splash ad by the stored "splash_ad_flag". The ad listeners flip that
 * flag so launches alternate, and on errors they fall back to Tencent or to a delayed jump. The
 * jump goes through jumpToMain, which carries the bottom button config.
 */
package com.evririx.app;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evririx.jw.core.adv.csj.CsjAdManager;
import com.evririx.jw.core.adv.csj.SplashInteractionListener;
import com.evririx.jw.core.adv.tencent.SplashAdHelper;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseApplication;
import com.evririx.jw.core.bean.BottomButtonBean;
import com.evririx.jw.core.dialog.AgreementDialog;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.PrefsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends RxAppCompatActivity {

    private RxPermissions permissionHelper;
    private int screenWidth;
    private int screenHeight;
    /**
     * Copied from the "user_argument" preference in onCreate; when it is false, onCreate shows the
     * agreement dialog instead of starting the requests.
     */
    boolean userAgreed;
    /**
     * The "splash_ad_flag" value that dispatchSplashAd reads: 0 picks CSJ and 1 picks Tencent.
     * CsjSplashListener writes this value plus one when its ad shows.
     */
    int adFlag;
    /**
     * Set by BottomButtonCallback, and stays null until that reply arrives.
     */
    BottomButtonBean bottomButton;
    /**
     * These three flags let onResume finish the splash after the user clicked the Tencent ad, left
     * for its page, and the ad closed in the meantime.
     */
    boolean adClicked = false;
    boolean paused = false;
    boolean adClosed = false;
    private String[] permissions =
            new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};

    SplashInteractionListener csjSplashListener = new CsjSplashListener(this);
    private SplashAdHelper.SplashCallback tencentSplashListener = new TencentSplashListener(this);

    @Override
    public void onBackPressed() {
        //禁用返回键
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three must hold: TencentSplashListener.onClose skips its own jump when the ad was
        // clicked and the activity paused, leaving the jump to this return.
        if (adClicked && paused && adClosed) {
            jumpToMain();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds both splash ads: SplashAdListener adds the CSJ view here, and the Tencent helper shows
     * into it.
     */
    RelativeLayout splashContainer;

    protected void hideSystemUi() {
        try {
            View view = getWindow().getDecorView();
            if (view == null) {
                return;
            }

            int flag = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

            // API levels 12 to 18 get plain hiding, and 19 and up add sticky immersive mode so
            // bars swiped into view hide again on their own; level 11 and below set no flags.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                view.setSystemUiVisibility(flag);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                flag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                view.setSystemUiVisibility(flag);
            }

            // A missing action bar throws here and, like any error above, is swallowed.
            getSupportActionBar().hide();
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        splashContainer = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_splash, null);
        setContentView(splashContainer);
        hideSystemUi();
        // Writes the first launch time once; later launches find the key and keep the first value.
        if (!PrefsUtils.contains(this, "firstapp")) {
            PrefsUtils.put(this, "firstapp", System.currentTimeMillis());
        }
        screenWidth = BaseApplication.getScreenWidth();
        screenHeight = BaseApplication.getScreenHeight();
        permissionHelper = new RxPermissions(this);
        userAgreed = PrefsUtils.getBoolean(this, "user_argument");
        if (!userAgreed) {
            showPrivacyDialog();
        } else {
            loadHsgResources();
            loadBottomButton();
            loadAdSwitch();
        }
    }

    private void showPrivacyDialog() {
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.setListener(new SplashDialogListener(this, dialog));
        dialog.showDialog();
    }

    private void loadHsgResources() {
        AppUtils.log("loadHSGResources");
        ApiClient.loadResourcesInfo(new SplashResourceCallback(this));
    }

    private void loadBottomButton() {
        ApiClient.loadConfig(new BottomButtonCallback(this));
    }

    private void loadAdSwitch() {
        ApiClient.openHsg(new AdSwitchCallback(this));
    }

    final void dispatchSplashAd() {
        // Any value other than 0 or 1 matches no case, so nothing is loaded from here.
        adFlag = PrefsUtils.getInt(this, "splash_ad_flag");
        switch (adFlag) {
            case 0:
                loadCsjAd();
                break;
            case 1:
                loadTencentAd();
                break;
        }
    }

    final void jumpToMain() {
        //跳转到主页
        try {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK drops the splash from the back stack, so pressing back in
            // MainActivity won't return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The config goes along only once it has arrived and its index is not -1.
            if (bottomButton != null && -1 != bottomButton.getIndex())
                intent.putExtra("main_btm", bottomButton);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkPermissions() {
        if (permissionHelper == null) return;
        boolean permissionsGranted = true;
        for (String permission : permissions) {
            if (!permissionHelper.isGranted(permission)) {
                permissionsGranted = false;
                break;
            }
        }
        if (!permissionsGranted) {
            // After a 10 ms timer, ensureEach requests all three permissions and emits one result
            // per permission. The requests start when the READ_EXTERNAL_STORAGE result arrives,
            // granted or not, so they run once.
            Observable.timer(10, TimeUnit.MILLISECONDS)
                    .compose(permissionHelper.ensureEach(permissions))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(permission -> {
                        //获取一个权限的处理逻辑
                        AppUtils.log("权限名称:" + permission.name + ",申请结果:" + permission.granted);
                        if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            loadHsgResources();
                            loadBottomButton();
                            loadAdSwitch();
                        }
                    });
        } else {
            AppUtils.log("all permission is granted.");
            loadHsgResources();
            loadBottomButton();
            loadAdSwitch();
        }
    }

    final void loadTencentAd() {

        String appId = "";
        String splashPosId = "";
        // When either id is empty, no ad is shown and the main screen follows after 2000 ms.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(splashPosId)) {
            //如果广告id 为空，直接跳转到主页
            delayJump(2000);
            return;
        }

        SplashAdHelper.getInstance(this).show(splashContainer, tencentSplashListener);
    }

    void delayJump(long delay) {

        try {
            // Posts to the main looper, so the jump runs on the UI thread; the delay is in
            // milliseconds, for example 3000 when the ad switch is 0.
            new Handler(Looper.getMainLooper()).postDelayed(() -> jumpToMain(), delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCsjAd() {
        String appId = "";
        String splashPosId = "";
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(splashPosId)) {
            //如果广告id 为空，默认显示腾讯广告
            loadTencentAd();
            return;
        }
        CsjAdManager.getInstance(this).loadSplashAd(screenWidth, screenHeight, 3000, new SplashAdListener(this));
    }

    /**
     * Package-visible entry to the permission check, which then starts the same three requests as
     * onCreate.
     */
    final void recheckPermissions() {
        checkPermissions();
    }
}
