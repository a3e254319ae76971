/*
 * Exit dialog built from layout_d_reward at 80% of the screen width. Its two buttons report
 * through the base dialog's click listener, which tells them apart by the tags set in initViews.
 * The caller fills or empties the ad slot with addAdView and removeAdView.
 */
package com.evririx.jw.core.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evririx.jw.core.R;

/**
 * The exit dialog with room for an ad: 再逛逛 (tag 0) and 退出 (tag 1) report to the listener.
 */
public class RewardDialog extends BaseDialog {

    public RewardDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_reward;
    }

    @Override
    protected int getWidth() {
        return (int) (screenWidth * 0.8);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The listener reads these tags to choose between staying and exiting, so swapping them
        // swaps what the caller does.
        findView(R.id.d_reward_stay).setTag(0);
        findView(R.id.d_reward_exit).setTag(1);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        addClickListener(R.id.d_reward_stay);
        addClickListener(R.id.d_reward_exit);
    }

    public void addAdView(View adView) {
        ViewGroup container = (ViewGroup) findView(R.id.d_reward_ad);
        // Clearing first keeps the slot at one ad when addAdView is called again; a view that
        // already has a parent still makes addView throw.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    public void removeAdView() {
        ViewGroup container = (ViewGroup) findView(R.id.d_reward_ad);
        container.removeAllViews();
        // GONE rather than INVISIBLE, so the empty slot takes no space in the dialog.
        container.setVisibility(View.GONE);
    }
}
