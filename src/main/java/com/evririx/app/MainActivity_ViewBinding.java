/*
 * Binds MainActivity's radio group and its five tab buttons from an inflated view, and clears them
 * again on unbind. The constructor must run before those fields are used, and unbind may run only
 * once per binding.
 */
package com.evririx.app;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evririx.jw.core.view.BadgeButton;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View source) {
        target = activity;
        // Each lookup throws if the view with that id is missing or is not of the given type; the
        // quoted field name only goes into that error message.
        activity.group = Utils.findRequiredViewAsType(source, 2131231269, "field 'group'", RadioGroup.class);
        activity.rbSY = Utils.findRequiredViewAsType(source, 2131231266, "field 'rbSY'", RadioButton.class);
        activity.rbFL = Utils.findRequiredViewAsType(source, 2131231267, "field 'rbFL'", RadioButton.class);
        activity.rbHQ = Utils.findRequiredViewAsType(source, 2131231265, "field 'rbHQ'", RadioButton.class);
        activity.rbBY = Utils.findRequiredViewAsType(source, 2131231264, "field 'rbBY'", RadioButton.class);
        activity.rbWD = Utils.findRequiredViewAsType(source, 2131231268, "field 'rbWD'", BadgeButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity activity = target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        activity.group = null;
        activity.rbSY = null;
        activity.rbFL = null;
        activity.rbHQ = null;
        activity.rbBY = null;
        activity.rbWD = null;
    }
}
