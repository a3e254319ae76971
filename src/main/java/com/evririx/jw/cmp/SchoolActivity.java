/*
 * Static guide screen that shows its layout and wires only the back button, which closes the
 * activity.
 */
package com.evririx.jw.cmp;

import com.evririx.jw.core.base.BaseActivity;

/**
 * 新手学堂：省钱、赚钱、订单和提现攻略
 */
public class SchoolActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.school_back).setOnClickListener(v -> finish());
    }
}
