/*
 * Shows the goods of one banner section in a list. initParams reads the "section" id and "title"
 * extras, and initViews sets the title and wires SearchAdapter to the wares list. initData asks
 * ApiClient.loadShops for that section, and BannerListCallback refills wares or fills the empty
 * view. A tapped row opens DetailActivity with that item as JSON, and the back button finishes.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.adapter.SearchAdapter;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.WareBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one banner section ("section", "title"); a tap opens the goods detail.
 */
public class BannerListActivity extends BaseActivity implements OnItemClickListener {

    ImageView mBack;
    TextView mTitle;
    RecyclerView mRecyclerView;

    private int section;
    private String title;

    SearchAdapter adapter;
    /**
     * Built once and handed to the adapter by reference, so results must change this list in
     * place, as BannerListCallback does, not replace it.
     */
    List<WareBean> wares = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_list;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // A missing "section" extra falls back to 0.
        section = getIntent().getIntExtra("section", 0);
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText(title);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(R.layout.search_item, wares);
        // The empty view shows while wares has no items, and showError sets what it says.
        adapter.setEmptyView(createEmptyView(mRecyclerView));
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        ApiClient.loadShops(section, new BannerListCallback(this));
    }

    public void onClicked(View view) {
        finish();
    }

    /**
     * Passes the codes through unchanged: BannerListCallback sends retCode 0 for an empty result
     * and 1 for a failed request, both with errCode 11.
     */
    void showError(int retCode, int errCode, String msg) {
        setEmptyContent(retCode, errCode, msg);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
        Intent intent = new Intent(this, DetailActivity.class);
        // The position indexes wares directly, which holds because the adapter is built over this
        // same list.
        intent.putExtra("data", JSON.toJSONString(wares.get(position)));
        startActivity(intent);
    }
}
