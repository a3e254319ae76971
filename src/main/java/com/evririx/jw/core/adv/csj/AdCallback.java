package com.evririx.jw.core.adv.csj;

/**
 * What became of the ad shown by AdLoader.show: it is on screen, or the user can go on (closed,
 * or none could be shown).
 */
public abstract class AdCallback {

    public abstract void onContinue();

    public abstract void onAdShown(AdLoader loader);
}
