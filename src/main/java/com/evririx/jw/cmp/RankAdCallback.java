package com.evririx.jw.cmp;

import com.evririx.jw.core.adv.csj.AdCallback;
import com.evririx.jw.core.adv.csj.AdLoader;

/**
 * The ad over the goods dialog: once it shows, or when the user goes on, the dialog closes.
 */
class RankAdCallback extends AdCallback {

    final DtkRankListActivity activity;

    RankAdCallback(DtkRankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContinue() {
        if (activity.wareDialog != null) {
            activity.wareDialog.dismiss();
        }
    }

    @Override
    public void onAdShown(AdLoader loader) {
        if (activity.wareDialog != null) {
            activity.wareDialog.dismiss();
        }
    }
}
