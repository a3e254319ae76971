/*
 * Phone login and registration screen. The phone field gates every action, the SMS button sends a
 * code, and login or register also need that code. A successful answer reaches onLogin through
 * LoginCallback. onLogin replaces the stored user with the returned one and finishes with the
 * result code that callback was built with.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.util.AppUtils;

/**
 * 手机号 + 短信验证码登录（或带密码注册）。成功后保存用户，返回 789（登录）/ 890（注册），
 * 带 "state"=true 和 "bean"（UserBean 的 JSON）。
 */
public class LoginActivity extends BaseActivity {
    ImageView mBack;
    EditText mPhone;
    EditText mCode;
    EditText mPwd;
    TextView mSend;
    TextView mLogin;
    TextView mRegister;

    private UserDao userDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();
        userDao = new UserDao();
    }

    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.login_back) {
            finish();
            return;
        }
        String phone = mPhone.getText().toString().trim();
        String code = mCode.getText().toString().trim();
        // The checks run in order: an empty phone stops everything, send needs only the phone, and
        // login and register also need the code.
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showToast("请输入手机号");
        } else if (id == R.id.login_send) {
            ApiClient.sendSms(phone, "login", new SmsCallback());
        } else if (TextUtils.isEmpty(code)) {
            AppUtils.showToast("请输入验证码");
        } else if (id == R.id.login_btn) {
            ApiClient.login(phone, 0, code, "", new LoginCallback(this, 789));
        } else if (id == R.id.login_register) {
            // The password is sent as typed, without trimming.
            ApiClient.register(phone, mPwd.getText().toString(), code, "", new LoginCallback(this, 890));
        }
    }

    void onLogin(String data, int resultCode) {
        UserBean user = JSON.parseObject(data, UserBean.class);
        // Deleting first leaves the returned user as the only stored user.
        userDao.deleteAll();
        userDao.insert(user);

        Intent intent = new Intent();
        intent.putExtra("requestCode", 3001);
        intent.putExtra("state", true);
        // The raw JSON string goes back to the caller, not a parsed UserBean.
        intent.putExtra("bean", data);
        setResult(resultCode, intent);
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
