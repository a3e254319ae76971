/*
 * Glide target for a tab's unchecked icon. It is stored like MainIconTarget but five slots later
 * in tabIcons and iconLoaded, and then checkIconsLoaded runs.
 */
package com.evririx.app;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evririx.jw.core.util.AppUtils;

class UncheckIconTarget extends SimpleTarget<Drawable> {

    final MainActivity activity;
    final int index;

    UncheckIconTarget(MainActivity mainActivity, int i) {
        activity = mainActivity;
        index = i;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        AppUtils.log("加载uncheckIconUrl 完成 index=" + (index + 5));
        // Index 2 lands in slot 7, so both arrays need room for index + 5.
        MainActivity.tabIcons[index + 5] = resource;
        activity.iconLoaded[index + 5] = true;
        activity.checkIconsLoaded();
    }
}
