/*
 * Retries a Fresco image load through VideoListView.loadImage when the load fails, returns no
 * image info, or decodes to a width or height of 1 pixel or less, passing the same arguments with
 * retryCount + 1. It stops retrying once retryCount is above 4. On a good image with fitLayout
 * set, it resizes imageView to the target size, deriving a missing side from the image's aspect
 * ratio. Exceptions thrown while handling the final image are printed and swallowed, and they do
 * not trigger a retry.
 */
package com.evririx.jw.main.view;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

class ImageSizeRetryListener extends BaseControllerListener<ImageInfo> {

    final VideoListView listView;
    /**
     * This listener retries only while the count is 4 or less, and each retry hands count + 1 to
     * loadImage.
     */
    final int retryCount;
    final SimpleDraweeView imageView;
    final String imageUrl;
    final boolean fitLayout;
    /**
     * A target side of 0 or less counts as unset. If both sides are unset, the view's layout is
     * left as it is.
     */
    final int targetWidth;
    final int targetHeight;

    ImageSizeRetryListener(VideoListView listView, int retryCount,
                           SimpleDraweeView imageView, String url, boolean fitLayout, int targetWidth, int targetHeight) {
        super();
        this.listView = listView;
        this.retryCount = retryCount;
        this.imageView = imageView;
        imageUrl = url;
        this.fitLayout = fitLayout;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        super.onIntermediateImageSet(id, imageInfo);
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
        super.onFinalImageSet(id, imageInfo, anim);
        try {
            // A missing ImageInfo is handled like a failure, so it goes through the same bounded
            // retry.
            if (imageInfo == null) {
                if (retryCount <= 4) {
                    listView.loadImage(imageView, imageUrl, fitLayout, targetWidth, targetHeight, retryCount + 1);
                }
                return;
            }
            final int width = imageInfo.getWidth();
            final int height = imageInfo.getHeight();
            // A 0 or 1 pixel dimension is treated as a bad decode. This check also keeps the
            // division on the aspect-ratio branches away from zero.
            if (width <= 1 || height <= 1) {
                if (retryCount <= 4) {
                    listView.loadImage(imageView, imageUrl, fitLayout, targetWidth, targetHeight, retryCount + 1);
                }
                return;
            }
            if (fitLayout) {
                ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                if (targetWidth > 0 || targetHeight > 0) {
                    final int _width, _height;
                    if (targetWidth > 0 && targetHeight > 0) {
                        _width = targetWidth;
                        _height = targetHeight;
                    } else if (targetWidth <= 0) {
                        _height = targetHeight;
                        // The width is derived from the image ratio with integer math, multiplied
                        // before dividing. For an image of 400x200 with targetHeight 100, the
                        // width is 400*100/200 = 200.
                        _width = (width * targetHeight / height);
                    } else {
                        _width = targetWidth;
                        // For an image of 400x200 with targetWidth 300, the height is 300*200/400
                        // = 150, rounded down.
                        _height = (targetWidth * height / width);
                    }
                    if (lp == null) {
                        // When the view has no layout params yet, it gets fresh
                        // ViewPager.LayoutParams that carry the computed size.
                        lp = new ViewPager.LayoutParams();
                        lp.width = _width;
                        lp.height = _height;
                    } else {
                        lp.width = _width;
                        lp.height = _height;
                    }
                    imageView.setLayoutParams(lp);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
        // Any failure reported by the pipeline retries with the same bounded count.
        if (retryCount <= 4) {
            listView.loadImage(imageView, imageUrl, fitLayout, targetWidth, targetHeight, retryCount + 1);
        }
    }

}
