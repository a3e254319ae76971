/*
 * Lists stored messages and lets the user open, mark or delete them. A MessageDao loads the
 * messages through LoadMessagesCallback. A popup menu offers mark-all-read and delete-all, and its
 * item positions must match the order of menuList. Opening an unread item marks it read in the DAO
 * and in the list. The checked flag and unreadCount record these changes and go back to the caller
 * through finishWithResult, on the back button or the system back key.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evririx.jw.cmp.adapter.MenuAdapter;
import com.evririx.jw.cmp.adapter.MessageAdapter;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.base.adapter.BaseVH;
import com.evririx.jw.core.bean.MessageBean;
import com.evririx.jw.core.dao.MessageDao;
import com.evririx.jw.core.dialog.MessageMenuPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements OnItemChildClickListener {
    ImageView mBack;
    ImageView mMenu;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    MessageAdapter adapter;
    private View emptyView;
    List<MessageBean> messages;

    private MessageDao messageRepo;
    /**
     * Set to true by any change the caller may need to refresh for: an item read, all marked read,
     * or all deleted.
     */
    private boolean checked = false;
    /**
     * Starts at 0 in this class. It is decremented once for each unread item opened, reset to 0 by
     * deleteAll, and returned as the "unread" extra.
     */
    int unreadCount = 0;

    /**
     * The bean is sent to DetailActivity as a fastjson string in the "data" extra. Any failure is
     * printed and swallowed, so the caller still goes on to mark the item read.
     */
    private void openDetail(MessageBean bean) {
        try {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("data", JSON.toJSONString(bean));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears storage first and then empties the adapter with null data. It does nothing if the
     * repository was never created.
     */
    private void deleteAll() {
        if (messageRepo != null) {
            messageRepo.deleteAll();
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
            checked = true;
            unreadCount = 0;
        }
    }

    private void loadMessages() {
        messageRepo.loadMessages(new LoadMessagesCallback(this));
    }

    /**
     * Result code 456 carries requestCode 3000, the checked flag and unreadCount. Both back paths
     * call this, so the caller always receives it.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("requestCode", 3000);
        intent.putExtra("checked", checked);
        intent.putExtra("unread", unreadCount);
        setResult(456, intent);
        finish();
    }

    /**
     * This is the inflated popup content from initViews, separate from the binding's field of the
     * same name.
     */
    private View menuView;

    private MessageMenuPopup menuPopup;
    /**
     * Position 0 marks all read and position 1 deletes all, matching the order of menuList in
     * initViews. The popup is dismissed after either action.
     */
    private OnItemChildClickListener menuClickListener = (adapter, view, position) -> {
        if (position == 0) {
            markAllRead();
        } else if (position == 1) {
            deleteAll();
        }
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
    };

    /**
     * The repository updates storage, and the adapter is redrawn so the rows show their read
     * state.
     */
    private void markAllRead() {
        if (messageRepo != null) {
            messageRepo.markAllRead();
            adapter.notifyDataSetChanged();
            checked = true;
        }
    }

    /**
     * Builds a new popup on each call, anchored under the menu icon. For example, screenWidth 1080
     * and titleHeight 120 give a 540-wide popup at offsetX -480 and offsetY 60.
     */
    private void showMenu() {
        menuPopup = new MessageMenuPopup(this, menuView);
        menuPopup.setWidth(screenWidth / 2);
        menuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setBackgroundAlpha(0.3f);
        menuPopup.setGravity(Gravity.BOTTOM);
        menuPopup.setAnchor(mMenu);
        menuPopup.setOffsetX(-screenWidth / 2 + titleHeight / 2);
        menuPopup.setOffsetY(titleHeight / 2);
        menuPopup.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter = new MessageAdapter(R.layout.layout_msg_item, messages);
        adapter.setOnItemChildClickListener(this);
        // Pull-to-refresh and load-more are both turned off, so the refresh layout acts only as a
        // container.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        // emptyView comes from initViews, so that method must run first for the empty state to
        // appear.
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initData() {
        super.initData();
        messageRepo = new MessageDao();
        checked = false;
        // The load needs messageRepo, so it runs only after the DAO is created on the line above.
        loadMessages();
    }

    @Override
    protected void initViews() {
        super.initViews();
        int pad = titleHeight / 8;
        int im = (3 * titleHeight) / 5;
        RelativeLayout.LayoutParams baclp = new RelativeLayout.LayoutParams(im, im);
        baclp.addRule(RelativeLayout.CENTER_VERTICAL);
        baclp.setMargins(pad, pad, pad, pad);
        mBack.setLayoutParams(baclp);
        mBack.setPadding(pad, pad, pad, pad);

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(titleHeight / 2, titleHeight / 2);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.setMargins(0, 0, titleHeight / 3, 0);
        mMenu.setLayoutParams(rlp);

        mRecyclerView.setHasFixedSize(true);
        // A one-column grid, which lays out the same as a vertical list.
        GridLayoutManager glm = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(glm);

        emptyView = createEmptyView(mRefreshLayout);
        setEmptyContent(0, 11, "没有消息记录");

        // The menu layout is inflated with no parent, and it is handed to the popup later in
        // showMenu.
        menuView = getLayoutInflater().inflate(R.layout.layout_menu, null);

        RecyclerView recyclerView = menuView.findViewById(R.id.menu_recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        List<String> menuList = new ArrayList<>();
        menuList.add("全标已读");
        menuList.add("删除所有");
        BaseQuickAdapter<String, BaseVH> menuAdapter = new MenuAdapter(R.layout.layout_menu_item, menuList);
        menuAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        menuAdapter.setAnimationFirstOnly(true);
        menuAdapter.setOnItemChildClickListener(menuClickListener);
        recyclerView.setAdapter(menuAdapter);


    }

    @Override
    public void onBackPressed() {
        // Overrides the default back action so the caller still receives the result extras.
        finishWithResult();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.message_back) {
            finishWithResult();
        } else if (id == R.id.message_menu) {
            showMenu();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageRepo != null) {
            messageRepo.close();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen opens for every item. Only items with state 0 are then marked read in
        // the DAO, set to state 1 in the list, and counted off unreadCount.
        if (messages != null && messages.size() > 0) {
            MessageBean item = messages.get(position);
            if (item != null) {
                openDetail(item);
                if (item.getState() == 0) {
                    if (messageRepo != null) {
                        messageRepo.markAsRead(item.getSid());
                    }
                    item.setState(1);
                    messages.set(position, item);
                    // Gives the adapter the changed list so the tapped row redraws as read.
                    this.adapter.setNewData(messages);
                    checked = true;
                    unreadCount = (unreadCount - 1);
                }
            }
        }
    }

}
