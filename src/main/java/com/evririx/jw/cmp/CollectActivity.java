/*
 * Lists the goods stored as collected. initData creates a WareDao and calls loadWares, whose
 * CollectLoadCallback replaces wares and the adapter data. A row tap opens DetailActivity with the
 * item as JSON. The share child first reuses a stored token, or else converts the link through
 * TaojingkeApi behind a loading dialog tied to a 10-step countdown that ends at onStop. Title,
 * empty text, loading and clearing are protected hooks, so a subclass can show another stored list
 * in this screen.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.adapter.CollectAdapter;
import com.evririx.jw.core.api.taojingke.TaojingkeApi;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.dao.WareDao;
import com.evririx.jw.core.dialog.LoadingDialog;
import com.evririx.jw.core.dialog.TaobaoDialog;
import com.evririx.jw.core.util.AppUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.List;

/**
 * The collected goods, newest first: tap opens the detail, the share icon the share menu (the
 * links converted once and kept), 清空 clears the list.
 */
public class CollectActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {
    ImageView mBack;
    TextView mTitle;
    TextView mClear;
    RecyclerView mRecyclerView;
    CollectAdapter adapter;
    /**
     * Null until CollectLoadCallback assigns the loaded list; click positions index this field, so
     * it must stay the list the adapter shows.
     */
    List<WareBean> wares;
    WareDao wareDao;
    private View emptyView;
    private LoadingDialog loadingDialog;

    protected String getPageTitle() {
        return "我的收藏";
    }

    protected String getEmptyText() {
        return "没有收藏记录";
    }

    /**
     * Loading is asynchronous: results arrive through CollectLoadCallback, not as a return value.
     */
    protected void loadWares() {
        wareDao.loadCollected(new CollectLoadCallback(this));
    }

    protected void clearWares() {
        wareDao.clearCollected();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText(getPageTitle());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = createEmptyView(mRecyclerView);
        // Sets the empty content once, with retCode 0 and errCode 11, the same codes
        // BannerListCallback uses for an empty result.
        setEmptyContent(0, 11, getEmptyText());
    }

    @Override
    protected void initData() {
        super.initData();
        wareDao = new WareDao();
        // The DAO must exist before loadWares runs, since the hook calls it directly.
        loadWares();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter = new CollectAdapter(R.layout.collect_item, wares);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Uses the empty view made in initViews, so initViews must have run before this.
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }

    void showShareDialog(WareBean bean) {
        TaobaoDialog dialog = new TaobaoDialog(this);
        dialog.setListener(new CollectMenuListener(this, bean, dialog));
        dialog.showDialog();
    }

    private void showLoading() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showDialog();
        // bindUntilEvent(STOP) disposes the countdown when the activity stops, so it cannot
        // outlive the screen.
        AppUtils.countDown(10, new CollectCountObserver(this))
                .compose(bindUntilEvent(ActivityEvent.STOP)).subscribe();
    }

    void hideLoading() {
        // The null check makes repeated calls harmless, for example one after a conversion and
        // another from onDestroy.
        if (loadingDialog != null) {
            loadingDialog.closeDialog();
            loadingDialog = null;
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.collect_back) {
            finish();
        } else if (view.getId() == R.id.collect_clear) {
            clearWares();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("data", JSON.toJSONString(wares.get(position)));
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        WareBean ware = wares.get(position);
        // A stored token means the links were already converted, so the share menu opens with no
        // network call.
        if (!TextUtils.isEmpty(ware.getCrtoken())) {
            showShareDialog(ware);
            return;
        }
        // The dialog opens before the request, and CollectConvertCallback is given the sid and the
        // item to finish the share.
        showLoading();
        TaojingkeApi.convertLink(ware.getSid(), new CollectConvertCallback(this, ware.getSid(), ware));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing when the activity ends; the DAO is closed only if initData
        // created it.
        hideLoading();
        if (wareDao != null) {
            wareDao.close();
        }
    }
}
