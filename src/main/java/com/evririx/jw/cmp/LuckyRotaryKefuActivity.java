/*
 * Screen shown for a cash prize. Its copy button and its back button both launch NVideoActivity.
 * Only a copy request that returns with request 4001, result 4002 and a state extra of 1 copies
 * copyText to the clipboard, shows a toast and opens WeChat. The layout is sized from the
 * titleHeight, screenWidth and screenHeight values supplied by BaseActivity. A UserDao is opened
 * in initData and closed in onDestroy.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evririx.jw.core.adv.tencent.NVideoActivity;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.clipboard.ClipboardUtil;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.wechat.WeChatLauncher;
import com.evririx.jw.core.util.AppUtils;

/**
 * Cash prize screen. Copying copyText and opening WeChat only happen after an NVideoActivity round
 * trip.
 */
public class LuckyRotaryKefuActivity extends BaseActivity {
    ImageView mBack;
    TextView msg;
    TextView copyBtn;
    /**
     * A fixed literal that is placed on the clipboard after a successful video round trip.
     */
    private String copyText = "示例账号";
    private UserBean userInfo;
    /**
     * Created in initData and closed in onDestroy. The user it returns at startup is kept in
     * userInfo.
     */
    private UserDao userRepo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_rotary_kefu;
    }

    @Override
    protected void initData() {
        super.initData();
        userRepo = new UserDao();
        userInfo = userRepo.getUser();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The back icon is scaled from the title height. For example, titleHeight 120 gives pad 15
        // and a square icon of 72 with 15 on every side.
        int pad = titleHeight / 8;
        int im = (3 * titleHeight) / 5;
        RelativeLayout.LayoutParams flp = new RelativeLayout.LayoutParams(im, im);
        flp.addRule(RelativeLayout.CENTER_VERTICAL);
        flp.setMargins(pad, pad, pad, pad);
        mBack.setLayoutParams(flp);
        mBack.setPadding(pad, pad, pad, pad);

        RelativeLayout.LayoutParams vp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The message starts at half the screen height.
        vp.setMargins(0, screenHeight / 2, 0, 0);
        msg.setLayoutParams(vp);
        msg.setText(getString(R.string.setting_rotary_alt));

        // The copy button is a third of the screen wide and a third of that high. For example,
        // 1080 gives a 360 by 120 button.
        int copyWidth = screenWidth / 3;
        RelativeLayout.LayoutParams vpx = new RelativeLayout.LayoutParams(copyWidth, copyWidth / 3);
        vpx.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The button's top sits at 67% of the screen height, truncated. For example, 1920 gives
        // 1286.
        vpx.topMargin = (int) (screenHeight * 0.67);
        copyBtn.setLayoutParams(vpx);
        copyBtn.setText("立即领取");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: request 4001 from onClicked, result 4002, and a state
        // extra equal to 1. A missing extra reads as -1 and is skipped.
        if (requestCode == 4001) {
            if (resultCode == 4002) {
                if (data != null && data.hasExtra("state")) {
                    int state = data.getIntExtra("state", -1);
                    if (state == 1) {
                        // A failure while copying or launching is printed and swallowed, so the
                        // screen still finishes below.
                        try {
                            ClipboardUtil.copy(getApplicationContext(), copyText);
                            AppUtils.showToast("微信公众号已复制");
                            WeChatLauncher.openWeChat(getApplicationContext());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // finish runs for every returned result, whether it matched or not, so this screen always
        // closes after NVideoActivity returns.
        finish();
    }

    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.rotary_kefu_back) {
            // Back also goes through NVideoActivity, but without waiting for a result.
            startActivity(new Intent(this, NVideoActivity.class));
            finish();
        } else if (id == R.id.rot_kf_copy) {
            // Request code 4001 is the one onActivityResult checks before it copies the text.
            startActivityForResult(new Intent(this, NVideoActivity.class), 4001);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running before initData has created the repository.
        if (userRepo != null) {
            userRepo.close();
        }
    }
}
