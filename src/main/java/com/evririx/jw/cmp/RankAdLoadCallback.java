package com.evririx.jw.cmp;

import com.evririx.jw.core.adv.csj.AdLoader;

/**
 * A loaded ad is shown over the goods dialog; a failed one leaves the dialog alone.
 */
class RankAdLoadCallback implements AdLoader.OnAdEventListener {

    final DtkRankListActivity activity;

    RankAdLoadCallback(DtkRankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdReady(AdLoader loader) {
        loader.show(activity, activity.adCallback);
    }

    @Override
    public void onFailure(String msg) {
    }
}
