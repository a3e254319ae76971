// Stands in for youth banner 1.4.10's DefaultTransformer (com.youth.banner.transformer): plain sliding pages.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
