package com.evririx.jw.main;

import android.widget.FrameLayout;

import com.evririx.jw.core.base.BaseActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class NineActivity extends BaseActivity {

    FrameLayout nineLayout;

    private List<RxFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nine;
    }

    @Override
    protected void initParams() {
        super.initParams();
    }

    @Override
    protected void initViews() {
        super.initViews();
        fragments = new ArrayList<>();
        fragments.add(new NineFragment());
        // A NineFragment made with the empty constructor, so with headerMode false, is committed
        // into nine_layout, unless a recreated activity already holds the restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.nine_layout) == null)
            getSupportFragmentManager().beginTransaction().add(R.id.nine_layout, new NineFragment()).commit();
    }
}
