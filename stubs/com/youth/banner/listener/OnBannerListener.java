// Stands in for youth banner 1.4.10's OnBannerListener (com.youth.banner.listener): a tap on an image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
