package com.evririx.jw.core;

import com.evririx.jw.core.base.BaseActivity;

/**
 * The guide for new users, opened from the start-up notice: how to find a coupon for a copied
 * goods item. The back button closes it.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.guide_back).setOnClickListener(v -> finish());
    }
}
