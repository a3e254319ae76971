package com.evririx.jw.main;

import com.evririx.jw.core.adv.csj.AdLoader;

/**
 * Shows the loaded ad over the goods dialog; without an ad the dialog stays.
 */
class NineSubAdShowCallback implements AdLoader.OnAdEventListener {
    final NineSubFragment fragment;

    NineSubAdShowCallback(NineSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdReady(AdLoader loader) {
        if (fragment.getActivity() != null) {
            loader.show(fragment.getActivity(), fragment.adListener);
        }
    }

    @Override
    public void onFailure(String message) {
    }
}
