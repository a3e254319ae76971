/*
 * Adds nothing to CountDownView: the same title and hourly countdown, ticking each second, under a
 * separate view class.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 秒杀倒计时
 */
public class CountDown2View extends CountDownView {

    public CountDown2View(Context context) {
        this(context, null);
    }

    public CountDown2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
