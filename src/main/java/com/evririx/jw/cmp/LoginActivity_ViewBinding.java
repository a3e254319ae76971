/*
 * Binds LoginActivity's back, phone, code, password, send, login and register views by id. The
 * back, send, login and register views each get their own LoginClickListener, which forwards
 * debounced clicks to onClicked. These four clickable views are also kept here, so unbind can
 * detach their listeners after clearing every field on the activity. Calling unbind a second time
 * throws, since target is nulled on the first call.
 */
package com.evririx.jw.cmp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewBack;

    private View viewSend;

    private View viewLogin;

    private View viewRegister;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time when the layout lacks the id, and its message names
        // the quoted field and method.
        view = Utils.findRequiredView(source, R.id.login_back, "field 'mBack' and method 'onClicked'");
        target.mBack = Utils.castView(view, R.id.login_back, "field 'mBack'", ImageView.class);
        viewBack = view;
        // Each of the four clickable views gets a new listener, and all of them end in the same
        // onClicked, which branches on the view id.
        view.setOnClickListener(new LoginClickListener(this, target));
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mPhone'", EditText.class);
        target.mCode = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'mCode'", EditText.class);
        target.mPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'mPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_send, "field 'mSend' and method 'onClicked'");
        target.mSend = Utils.castView(view, R.id.login_send, "field 'mSend'", TextView.class);
        viewSend = view;
        view.setOnClickListener(new LoginClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLogin' and method 'onClicked'");
        target.mLogin = Utils.castView(view, R.id.login_btn, "field 'mLogin'", TextView.class);
        viewLogin = view;
        view.setOnClickListener(new LoginClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.login_register, "field 'mRegister' and method 'onClicked'");
        target.mRegister = Utils.castView(view, R.id.login_register, "field 'mRegister'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new LoginClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second unbind, so the fields below are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mPhone = null;
        target.mCode = null;
        target.mPwd = null;
        target.mSend = null;
        target.mLogin = null;
        target.mRegister = null;

        // Detaching the listeners drops the views' references to them, and through them to this
        // binding and the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }
}
