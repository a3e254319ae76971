/*
 * Sets up the mother-and-baby screen: the back button finishes the activity, and a
 * MaterialFragment for the maternity-baby category fills the content container.
 */
package com.evririx.jw.main;

import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.other.TypeCategory;

/**
 * 母婴: the material list of mother-and-baby goods, with a back button.
 */
public class BabyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby;
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.baby_back).setOnClickListener(v -> finish());
        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // again would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.baby_layout) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.baby_layout, MaterialFragment.newInstance(TypeCategory.MATERNITY_BABY.getMid()))
                .commit();
    }
}
