package com.evririx.jw.center;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageFactory {

    /**
     * 网络图片设为 view 的背景：先设 params，四个角（左上、右上、右下、左下）按 radius 圆角
     */
    public static void setBackgroundImage(Context context, View view, String url, RelativeLayout.LayoutParams params,
                                          boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft,
                                          int radius) {
        view.setLayoutParams(params);
        Glide.with(context)
                .load(url)
                .transform(new GranularRoundedCorners(topLeft ? radius : 0, topRight ? radius : 0,
                        bottomRight ? radius : 0, bottomLeft ? radius : 0))
                .into(new CustomViewTarget<View, Drawable>(view) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getView().setBackground(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        getView().setBackground(placeholder);
                    }
                });
    }
}
