package com.evririx.jw.cmp;

import com.evririx.jw.core.net.BaseObserver;

/**
 * Countdown of the loading dialog while a link is converted (action 0 buy, 1 share): at its end
 * the dialog closes.
 */
class DetailCountObserver extends BaseObserver<Long> {

    final DetailActivity activity;
    final int action;

    DetailCountObserver(DetailActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onNext(Long aLong) {
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
