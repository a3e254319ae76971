/*
 * Template cell showing a title and the time left until the next full hour, redrawn once a second
 * by posting itself back to the view.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evririx.jw.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.Locale;

/**
 * 倒计时: 标题和距下一个整点场次的时间, 每秒更新
 */
public class CountDownView extends CellView implements Runnable {

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.tj_cell_text);
    }

    @Override
    public void postBindView(BaseCell cell) {
        setText(R.id.tj_title, cell.optStringParam("title"));
        // Drops any tick still queued, so rebinding a recycled view never runs two loops.
        removeCallbacks(this);
        run();
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        // Milliseconds to the next full hour. E.g. 3,570,000 ms into the hour leaves 30,000, shown
        // as 00:00:30.
        long left = 3600000 - System.currentTimeMillis() % 3600000;
        setText(R.id.tj_sub_title, String.format(Locale.CHINA, "%02d:%02d:%02d", left / 3600000, left / 60000 % 60, left / 1000 % 60));
        postDelayed(this, 1000);
    }
}
