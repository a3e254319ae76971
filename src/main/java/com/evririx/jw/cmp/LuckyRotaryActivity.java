/*
 * Lucky wheel screen. initData loads the wheel's prizes and the remaining turns for the stored
 * user. A spin request's answer comes back to rotateTo, which animates the wheel and then calls
 * showPrize. The rotating flag is set before a spin request and cleared only when the animation
 * ends. prizeCount, set in showPrizes, sizes the wheel's slices for that animation.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.rotary.CopPrize;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.dao.CopPrizeDao;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.view.rotary.LuckyRotaryView;

import java.util.List;

/**
 * Lucky rotary of the logged-in user: the server's prizes on the wheel and today's turns left; a
 * spin asks the server for the prize, turns the wheel to it and keeps a won prize as a record.
 */
public class LuckyRotaryActivity extends BaseActivity {
    ImageView mBack;
    TextView mRecord;
    RelativeLayout mLayout;
    LuckyRotaryView mRotaryView;
    ImageView mBtn;
    RelativeLayout btmLayout;
    TextView msgView;

    private UserDao userDao;
    private CopPrizeDao prizeDao;
    private UserBean user;
    private int prizeCount;
    int times;
    boolean rotating;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_rotary;
    }

    @Override
    protected void initData() {
        super.initData();
        userDao = new UserDao();
        prizeDao = new CopPrizeDao();
        user = userDao.getUser();
        // With no stored user nothing is loaded, so times stays 0 and the spin button only shows
        // the login toast.
        if (user == null) {
            msgView.setText("请先登录");
            return;
        }
        // Action 0 loads the prizes, while a spin uses action 1.
        ApiClient.loadActBag(0, user.getPid(), user.getUtoken(), new RotaryPrizesCallback(this));
    }

    void showPrizes(List<String> names, int times) {
        // rotateTo divides 360 by this count, so the prizes must be shown before any spin.
        prizeCount = names.size();
        mRotaryView.setPrizes(names);
        this.times = times;
        msgView.setText("今日剩余抽奖次数：" + times);
    }

    /** Turns the wheel so that prize index stops at the top, then shows and keeps the prize. */
    void rotateTo(int index, CopPrize prize, boolean won, int times) {
        this.times = times;
        float sweep = 360f / prizeCount;
        float rotation = mRotaryView.getRotation();
        // Drops the current angle to a whole turn, adds six more turns, then backs off index
        // slices. With 8 prizes (45 degrees each), a rotation of 30 and index 2, the target is 0 +
        // 2160 + 270 = 2430.
        float target = rotation - rotation % 360 + 360 * 6 + (360 - index * sweep) % 360;
        // withEndAction runs showPrize only after the 4-second animation ends, and showPrize is
        // what releases rotating.
        mRotaryView.animate().rotation(target).setDuration(4000)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(() -> showPrize(prize, won));
    }

    private void showPrize(CopPrize prize, boolean won) {
        rotating = false;
        if (won) {
            // Only won prizes are saved to CopPrizeDao.
            prizeDao.insert(prize);
            msgView.setText("恭喜获得" + prize.getSname() + "\n今日剩余抽奖次数：" + times);
        } else {
            msgView.setText("很遗憾，" + prize.getSname() + "\n今日剩余抽奖次数：" + times);
        }
    }

    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.rotary_back) {
            finish();
        } else if (id == R.id.rotary_record) {
            Intent intent = new Intent(this, LuckyRotaryRecordActivity.class);
            // Without a user, the record screen gets a null phone.
            intent.putExtra("phone", user != null ? user.getPhone() : null);
            startActivity(intent);
        } else if (id == R.id.rotary_btn) {
            // Ignores taps while a spin is pending or animating.
            if (rotating) {
                return;
            }
            if (user == null) {
                AppUtils.showToast("请先登录");
                return;
            }
            if (times <= 0) {
                AppUtils.showToast("今日抽奖次数已用完");
                return;
            }
            // Set before the request, so a second tap cannot start another spin.
            rotating = true;
            ApiClient.loadActBag(1, user.getPid(), user.getUtoken(), new RotaryTurnCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userDao != null) {
            userDao.close();
        }
        if (prizeDao != null) {
            prizeDao.close();
        }
    }
}
