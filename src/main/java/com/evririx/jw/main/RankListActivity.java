package com.evririx.jw.main;

import com.evririx.jw.core.base.BaseActivity;

public class RankListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The default constructor leaves the back button visible. The fragment fills rl_layout.
        RankListFragment listFragment = new RankListFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.rl_layout, listFragment)
                .commit();
    }

}
