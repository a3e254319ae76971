package com.evririx.jw.core.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;

/**
 * Loads images into ImageViews with Glide, optionally with rounded corners.
 */
public class GlideUtils {

    /** Corner radius of loadResource. */
    private static final int DEFAULT_RADIUS = 20;

    public static void load(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    /** The resource, centre-cropped, with the chosen corners rounded. */
    public static void loadResource(Context context, int resId, boolean topLeft, boolean topRight,
                                    boolean bottomRight, boolean bottomLeft, ImageView view) {
        loadImage(context, resId, DEFAULT_RADIUS, topLeft, topRight, bottomRight, bottomLeft, view);
    }

    /** The resource, centre-cropped, with the chosen corners rounded by radius. */
    public static void loadImage(Context context, int resId, int radius, boolean topLeft, boolean topRight,
                                 boolean bottomRight, boolean bottomLeft, ImageView view) {
        Glide.with(context)
                .load(resId)
                .transform(new CenterCrop(), new GranularRoundedCorners(
                        topLeft ? radius : 0, topRight ? radius : 0, bottomRight ? radius : 0, bottomLeft ? radius : 0))
                .into(view);
    }
}
