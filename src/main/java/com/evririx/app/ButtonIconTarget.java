package com.evririx.app;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evririx.jw.core.util.AppUtils;

/**
 * The icon of a server button other than the main one, as it shows when checked.
 * Stores exactly like MainIconTarget: slot index in both arrays, then checkIconsLoaded decides
 * whether all icons are ready.
 */
class ButtonIconTarget extends SimpleTarget<Drawable> {
    final MainActivity activity;
    final int index;

    ButtonIconTarget(MainActivity mainActivity, int i) {
        activity = mainActivity;
        index = i;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        AppUtils.log("加载iconUrl " + index + "完成 index=" + index);
        // A retry overwrites the slot and sets its flag again, so repeated loads are harmless.
        MainActivity.tabIcons[index] = resource;
        activity.iconLoaded[index] = true;
        activity.checkIconsLoaded();
    }
}
