package com.evririx.jw.main;

import com.evririx.jw.core.adv.csj.AdCallback;
import com.evririx.jw.core.adv.csj.AdLoader;

/**
 * The ad over the goods dialog: once it shows, or when the user goes on, the dialog closes.
 */
class NineSubAdListener extends AdCallback {
    final NineSubFragment fragment;

    NineSubAdListener(NineSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContinue() {
        if (fragment.wareDialog != null) {
            fragment.wareDialog.dismiss();
        }
    }

    @Override
    public void onAdShown(AdLoader loader) {
        if (fragment.wareDialog != null) {
            fragment.wareDialog.dismiss();
        }
    }
}
