/*
 * Cell view for a video item: after each bind it starts a Fresco load of the cover image, then
 * fills the title, after-coupon price and sales text from the cell's string parameters. loadImage
 * hands the request to a Fresco controller whose ImageSizeRetryListener receives this view, the
 * current retry count, the URL, the fit flag and the target size, so any retry or resize happens
 * in that listener.
 */
package com.evririx.jw.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evririx.jw.main.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * 视频商品: 封面按半屏宽度适配高度, 标题, 券后价, 销量
 */
public class VideoListView extends CellView {

    public VideoListView(Context context) {
        this(context, null);
    }

    public VideoListView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.tj_cell_video);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Target width is half the screen width, height 0 and retry count 0; on a 1080-pixel-wide
        // screen, for example, the listener gets width 540.
        loadImage(findViewById(R.id.tj_video_img), cell.optStringParam("itempic"), true,
                getResources().getDisplayMetrics().widthPixels / 2, 0, 0);
        setText(R.id.tj_title, cell.optStringParam("itemtitle"));
        setText(R.id.tj_price, "券后￥" + cell.optStringParam("itemendprice"));
        setText(R.id.tj_sales, "已售" + cell.optStringParam("itemsale"));
    }

    /**
     * 加载图片; 失败或尺寸无效时由监听重试, fitLayout 时按图片比例设置视图宽高
     */
    void loadImage(SimpleDraweeView view, String url, boolean fitLayout, int width, int height, int retryCount) {
        // Passing the view's current controller as the old one lets Fresco reuse it when the cell
        // is rebound, instead of building a fresh controller each time.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setControllerListener(new ImageSizeRetryListener(this, retryCount, view, url, fitLayout, width, height))
                .setOldController(view.getController())
                .build());
    }
}
