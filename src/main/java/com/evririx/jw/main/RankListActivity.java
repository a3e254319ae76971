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
        // A recreated activity keeps the fragment that the system restored.
        if (getSupportFragmentManager().findFragmentById(R.id.rl_layout) != null) {
            return;
        }
        RankListFragment listFragment = new RankListFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.rl_layout, listFragment)
                .commit();
    }

}
