// Stands in for youth banner 1.4.10's BannerConfig (com.youth.banner): banner style constants.
package com.youth.banner;

public class BannerConfig {
    /** No indicator and no title over the images. */
    public static final int NOT_INDICATOR = 0;
}
