package com.evririx.app;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evririx.jw.core.util.AppUtils;

/**
 * The icon of a server button other than the main one, as it shows when not checked.
 * Stores exactly like UncheckIconTarget. For example, index 0 fills tabIcons[5] and iconLoaded[5],
 * then checkIconsLoaded runs.
 */
class ButtonUncheckIconTarget extends SimpleTarget<Drawable> {

    final MainActivity activity;
    final int index;

    ButtonUncheckIconTarget(MainActivity mainActivity, int i) {
        activity = mainActivity;
        index = i;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        AppUtils.log("加载uncheckIconUrl 完成 index=" + (index + 5));
        // index must stay below tabIcons.length - 5 for the offset store to fit.
        MainActivity.tabIcons[index + 5] = resource;
        activity.iconLoaded[index + 5] = true;
        activity.checkIconsLoaded();
    }
}
