/*
 * Registers 25 home cell views with a Tangram engine, each under its simple class name, and feeds
 * it one column of items whose text fields are filled from that name and whose price fields are
 * set to 9.9. It then creates, binds and clicks a view holder for each position. Every view must
 * support the Tangram view life cycle, show its marker text or the price text unless it shows only
 * an image, and pass its click to the engine's click support.
 */
package com.evririx.jw.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evririx.app.MainApplication;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CellViewsTest {

    /**
     * Collects the text of visible TextViews depth-first and falls back to the hint when the text
     * is empty. Only TextViews are checked for visibility, so children of a hidden ViewGroup are
     * still collected. A TextView with neither text nor hint adds "null".
     */
    public static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            list.add(String.valueOf(text.getText().length() > 0 ? text.getText() : text.getHint()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    @Test
    public void eachCellViewBindsItsItem() throws Exception {
        Class<?>[] views = {SingleBannerView.class, ImageTextView.class, BannerImageView.class, VideoListView.class,
                TjHeaderView.class, AdvContentView.class, GoodsItemView.class, SingleTextView.class, SingleImageView.class,
                CenterTopTextImageView.class, CenterBottomTextImageView.class, GoodsItemViewSecondStyle.class,
                CountDownView.class, RobGoodsItemView.class, ListHeaderView.class, CnxhHeaderView.class,
                CenterTopOneTextImageView.class, CountDown2View.class, RobGoodsItem2View.class, CjbkHeaderView.class,
                XsmsHeaderView.class, RobGoodsItem3View.class, CjfHeaderView.class, CjfBottomView.class,
                GoodsItemViewHorizontalStyle.class};
        String[] types = new String[views.length];
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(activity);
        JSONArray items = new JSONArray();
        for (int i = 0; i < views.length; i++) {
            // The simple class name is both the registered type and the marker, so an item titled
            // "T-GoodsItemView" belongs to GoodsItemView.
            String type = types[i] = views[i].getSimpleName();
            builder.registerCell(type, views[i].asSubclass(View.class));
            // The same marker goes into each text field a view may bind, and both price fields get
            // 9.9, so price views have a value to show.
            items.put(new JSONObject().put("type", type).put("title", "T-" + type).put("itemtitle", "T-" + type)
                    .put("bname", "T-" + type).put("itemendprice", 9.9).put("actualPrice", 9.9));
        }
        TangramEngine engine = builder.build();
        List<String> tapped = new ArrayList<>();
        engine.addSimpleClickSupport(new SimpleClickSupport() {
            @Override
            public void defaultClick(View targetView, BaseCell cell, int eventType) {
                tapped.add(cell.stringType);
            }
        });
        RecyclerView recycler = new RecyclerView(activity);
        engine.bindView(recycler);
        engine.setData(new JSONArray().put(new JSONObject().put("type", "container-oneColumn").put("items", items)));
        // One item per registered view gives 25 adapter positions, in the order of views.
        assertEquals(25, recycler.getAdapter().getItemCount());
        for (int i = 0; i < types.length; i++) {
            // Holders are created and bound directly through the adapter, so no layout pass is
            // needed.
            RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, recycler.getAdapter().getItemViewType(i));
            recycler.getAdapter().bindViewHolder(holder, i);
            assertTrue(holder.itemView instanceof ITangramViewLifeCycle);
            List<String> shown = texts(holder.itemView);
            // Views with Banner in the name, and SingleImageView, are treated as image-only and
            // skip the text check.
            boolean image = types[i].contains("Banner") || types[i].equals("SingleImageView");
            assertTrue(types[i] + " " + shown, image || shown.contains("T-" + types[i])
                    || shown.contains("券后￥9.9"));
            holder.itemView.performClick();
            // tapped grows by one entry per click that reaches the click support, so a view that
            // sends no click, or one for the wrong cell, fails the check at its index.
            assertEquals(types[i], tapped.get(i));
        }
    }
}
