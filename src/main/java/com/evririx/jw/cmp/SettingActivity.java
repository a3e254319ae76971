/*
 * Settings screen that reads the stored user once, in initData, and keeps that copy to drive the
 * account button. Back closes the screen, and the rotary row opens LuckyRotaryActivity. With no
 * user, the account button returns result 999 with login=true. With a user, it calls the logout
 * API with the user's phone, pid and token, and passes a LogoutCallback built on this activity.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.dao.UserDao;

/**
 * 设置：当前账号与退出登录。退出后删除用户，返回 900 带 "logout"=true；
 * 未登录时按钮为登录，返回 999 带 "login"=true，由调用方打开登录。幸运转盘一行打开转盘。
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    TextView mPhone;
    TextView mLogout;

    /**
     * Created in initData and closed in onDestroy. The null check there covers a destroy that
     * happens before initData has run.
     */
    private UserDao userDao;
    private UserBean user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.setting_back).setOnClickListener(this);
        mPhone = findViewById(R.id.setting_phone);
        mLogout = findViewById(R.id.setting_logout);
        mLogout.setOnClickListener(this);
        findViewById(R.id.setting_rotary).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        userDao = new UserDao();
        user = userDao.getUser();
        // A null user means nobody is logged in. The phone line and the button text both follow
        // this one check.
        mPhone.setText(user == null ? "未登录" : user.getPhone());
        mLogout.setText(user == null ? "登录" : "退出登录");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.setting_back) {
            finish();
        } else if (view.getId() == R.id.setting_rotary) {
            startActivity(new Intent(this, LuckyRotaryActivity.class));
        } else if (user == null) {
            Intent intent = new Intent();
            intent.putExtra("login", true);
            setResult(999, intent);
            finish();
        } else {
            ApiClient.logout(user.getPhone(), user.getPid(), user.getUtoken(), new LogoutCallback(this));
        }
    }

    /**
     * Deletes every stored user before the result is set and the screen closes, so the next read
     * from UserDao finds no user. The caller gets code 900 with logout=true.
     */
    void onLogout() {
        userDao.deleteAll();
        Intent intent = new Intent();
        intent.putExtra("logout", true);
        setResult(900, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userDao != null) {
            userDao.close();
        }
    }
}
