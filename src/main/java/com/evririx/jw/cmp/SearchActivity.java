/*
 * Runs a keyword search with a stored history. At start the history tags from SrhTagDao are shown.
 * A search, from the "keyword" extra or the search button, trims the text and stores it as a tag
 * with the current time. It then swaps the history for the result list and loads page 1 through
 * TaojingkeApi.searchHelps with SearchListCallback. Back from the results returns to the history;
 * back from the history closes the screen. The views and their click listeners come from
 * SearchActivity_ViewBinding.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.adapter.SearchAdapter;
import com.evririx.jw.cmp.adapter.SearchTagAdapter;
import com.evririx.jw.core.api.taojingke.TaojingkeApi;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.SrhTagBean;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.dao.SrhTagDao;
import com.evririx.jw.core.util.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * Goods search: the stored history tags until a keyword is searched, then the results page by page.
 */
public class SearchActivity extends BaseActivity implements OnItemClickListener, OnLoadMoreListener {

    ImageView mBack;
    EditText mSearchEdit;
    TextView mSearchBtn;
    LinearLayout historyLayout;
    TextView mClear;
    RecyclerView tagRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    FrameLayout moveTop;

    SearchAdapter adapter;
    /**
     * Rows read by onItemClick; this class never assigns it, and while it is null, taps do
     * nothing.
     */
    List<WareBean> wareList;
    SearchTagAdapter tagAdapter;
    private SrhTagDao tagDao;
    /**
     * The last searched text after trimming; it may start as the intent extra.
     */
    String keyword;
    /**
     * One-based page for the next request; search resets it to 1.
     */
    int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Optional; when present, initData searches it straight away.
        keyword = getIntent().getStringExtra("keyword");
        // Opened here and closed in onDestroy.
        tagDao = new SrhTagDao();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // History tags are laid out four per row.
        tagRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        tagAdapter = new SearchTagAdapter(R.layout.search_tag_item, null);
        tagAdapter.setOnItemClickListener(new SearchTagClickListener(this));
        tagRecyclerView.setAdapter(tagAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(R.layout.search_item, wareList);
        adapter.setOnItemClickListener(this);
        // The empty view is created against mRefreshLayout, the container of the result list.
        adapter.setEmptyView(createEmptyView(mRefreshLayout));
        setEmptyContent(0, 11, "");
        mRecyclerView.setAdapter(adapter);
        // Only load-more is used; pull-to-refresh is off, and a new search restarts paging
        // instead.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        loadTags();
        if (!TextUtils.isEmpty(keyword)) {
            // The extra is also put into the box, so the user sees what was searched.
            mSearchEdit.setText(keyword);
            search(keyword);
        }
    }

    private void loadTags() {
        // Tags come newest first. loadTags also switches back to the history view, which goBack
        // relies on.
        tagAdapter.setNewData(tagDao.getTagsByDateDesc());
        historyLayout.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }

    final void search(String text) {
        // Null, empty and all-space input all get the toast; for example, "  " trims to nothing.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            AppUtils.showToast("请输入搜索内容");
            return;
        }
        keyword = text.trim();
        // The tag is saved before the results load, so it is stored even if the request fails.
        saveTag(keyword);
        historyLayout.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        // Clears any no-more-data state left by an earlier search, so the new results can load
        // further pages.
        mRefreshLayout.resetNoMoreData();
        pageNo = 1;
        loadResults();
    }

    private void saveTag(String text) {
        SrhTagBean tag = new SrhTagBean();
        tag.setKeyword(text);
        // Stamped with the current time in the yyyy-MM-dd HH:mm:ss pattern.
        tag.setDate(AppUtils.getDate("yyyy-MM-dd HH:mm:ss"));
        tagDao.insert(tag);
    }

    private void loadResults() {
        // A new SearchListCallback is built for each request, with this activity.
        TaojingkeApi.searchHelps(keyword, pageNo, pageSize, 0, false, new SearchListCallback(this));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests again with pageNo as it currently stands; pageNo is not changed here.
        loadResults();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Ignores taps when the list is null or the position is past its end.
        if (wareList == null || position >= wareList.size()) {
            return;
        }
        Intent intent = new Intent(this, DetailActivity.class);
        // The chosen ware reaches DetailActivity as a JSON string in the "data" extra.
        intent.putExtra("data", JSON.toJSONString(wareList.get(position)));
        startActivity(intent);
    }

    private void goBack() {
        // A hidden history means the results are showing, so back returns to the history instead
        // of closing.
        if (historyLayout.getVisibility() != View.VISIBLE) {
            loadTags();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the on-screen back button.
        goBack();
    }

    /**
     * Called by the move-top view's listener; jumps to the first result without animation.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.search_move_top) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Called for back, search and clear; search receives the raw text, and search() trims and
     * checks it.
     */
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.search_back) {
            goBack();
        } else if (id == R.id.search_btn) {
            search(mSearchEdit.getText().toString());
        } else if (id == R.id.search_history_clear) {
            // Clears the stored tags and the shown list; setNewData(null) leaves the tag adapter
            // empty.
            tagDao.deleteAll();
            tagAdapter.setNewData(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tagDao is still null if initParams never ran.
        if (tagDao != null) {
            tagDao.close();
        }
    }
}
