/*
 * Observes a count request for the collect screen only to hide its loading indicator on
 * completion; the count passed to onNext is ignored.
 */
package com.evririx.jw.cmp;

import com.evririx.jw.core.net.BaseObserver;

class CollectCountObserver extends BaseObserver<Long> {

    final CollectActivity activity;

    CollectCountObserver(CollectActivity activity) {
        this.activity = activity;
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
