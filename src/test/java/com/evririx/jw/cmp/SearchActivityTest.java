/*
 * Builds SearchActivity with a keyword extra against StubServer, with the default Realm wiped
 * through DetailActivityTest.clearStore. search waits until wareList is set, since results arrive
 * asynchronously. One test pages through results and opens the first as a detail; the other checks
 * that searched keywords are kept as history tags and can be cleared.
 */
package com.evririx.jw.cmp;

import static com.evririx.jw.cmp.DetailActivityTest.text;
import static com.evririx.jw.cmp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evririx.app.MainApplication;
import com.evririx.jw.core.bean.SrhTagBean;
import com.evririx.jw.core.dao.SrhTagDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/**
 * Search as the clipboard keyword dialog opens it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty("shop.server", StubServer.start(0));
        DetailActivityTest.clearStore();
    }

    @After
    public void tearDown() {
        System.clearProperty("shop.server");
        StubServer.stop();
    }

    private SearchActivity search(String keyword) throws InterruptedException {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("keyword", keyword)).setup().get();
        waitFor(() -> activity.wareList != null);
        return activity;
    }

    @Test
    public void resultsPageOnAndOpenTheDetail() throws Exception {
        // no title holds this keyword: the service answers its best sellers (similar=1), 27 goods
        SearchActivity activity = search("爆款");
        assertEquals(View.VISIBLE, activity.mRefreshLayout.getVisibility());
        // The first page holds 20 of the 27 goods; after one onLoadMore, pageNo is awaited at 3
        // and the remaining 7 bring the total to 27.
        assertEquals(20, activity.wareList.size());
        activity.onLoadMore(activity.mRefreshLayout);
        waitFor(() -> activity.pageNo == 3);
        assertEquals(27, activity.wareList.size());

        activity.onItemClick(activity.adapter, activity.mRecyclerView, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        // The detail is built from the started intent and shows the result's sname behind two
        // spaces, with a price after coupon.
        assertEquals("  " + activity.wareList.get(0).getSname(), text(detail.headView, R.id.detail_info_title));
        assertTrue(text(detail.headView, R.id.detail_info_price).startsWith("券后价￥"));
    }

    @Test
    public void historyTagsStoredListedAndCleared() throws Exception {
        SearchActivity activity = search("连衣裙");
        // The starting keyword and the typed one searched via onClicked make two tags. The first
        // back, while results show, reveals the history layout instead of finishing; only the back
        // after clearing finishes.
        activity.mSearchEdit.setText("零食");
        activity.onClicked(activity.mSearchBtn);
        activity.onClicked(activity.mBack);
        waitFor(() -> activity.tagAdapter.getData().size() == 2);
        assertEquals(View.VISIBLE, activity.historyLayout.getVisibility());
        List<String> tags = new ArrayList<>();
        for (SrhTagBean tag : activity.tagAdapter.getData()) {
            tags.add(tag.getKeyword());
        }
        assertTrue(tags.contains("连衣裙") && tags.contains("零食"));

        // Clearing empties the adapter at once, while the stored tags are removed asynchronously
        // and so are polled.
        activity.onClicked(activity.mClear);
        assertEquals(0, activity.tagAdapter.getData().size());
        waitFor(() -> new SrhTagDao().getTagsByDateDesc().isEmpty());
        activity.onClicked(activity.mBack);
        assertTrue(activity.isFinishing());
    }
}
