/*
 * Glide target for a tab icon. When the image is ready, it goes into MainActivity's static
 * tabIcons at this target's index, the matching iconLoaded flag is set, and then checkIconsLoaded
 * runs.
 */
package com.evririx.app;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evririx.jw.core.util.AppUtils;

class MainIconTarget extends SimpleTarget<Drawable> {
    final MainActivity activity;
    final int index;

    MainIconTarget(MainActivity mainActivity, int i) {
        activity = mainActivity;
        index = i;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        AppUtils.log("加载iconUrl " + index + "完成 index=" + index);
        // Only a successful load fills a slot, since no failure callback is overridden here.
        MainActivity.tabIcons[index] = resource;
        activity.iconLoaded[index] = true;
        activity.checkIconsLoaded();
    }
}
