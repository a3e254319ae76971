/*
 * List item that is either goods or an ad, giving its grid span and its express ad.
 */
package com.evririx.jw.core.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 列表条目: 商品或广告
 */
public interface BaseMultiEntity extends MultiItemEntity {
    int getSpanSize();

    TTNativeExpressAd getExpressAd();
}
