/*
 * Lets the signed-in user submit an order number. The back button closes the screen. The submit
 * button reads the trimmed number and, if it is not empty, sends it through ApiClient.addOrder
 * with the stored user's pid and token. OrderCommitCallback reports success back through
 * onCommitted, which opens the full order list and closes this screen. The UserDao opened in
 * initData is closed in onDestroy.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.util.AppUtils;

/**
 * 提交订单号；成功后打开全部订单
 */
public class OrderCommitActivity extends BaseActivity implements View.OnClickListener {
    EditText mOrderId;

    private UserDao userDao;
    private UserBean user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_commit;
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.order_commit_back).setOnClickListener(this);
        findViewById(R.id.order_commit_btn).setOnClickListener(this);
        mOrderId = findViewById(R.id.order_commit_oid);
    }

    @Override
    protected void initData() {
        super.initData();
        userDao = new UserDao();
        user = userDao.getUser();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.order_commit_back) {
            finish();
            return;
        }
        // Reached by the submit button, the only other view registered here; trimming makes input
        // of only spaces count as empty.
        String oid = mOrderId.getText().toString().trim();
        if (TextUtils.isEmpty(oid)) {
            AppUtils.showToast("请输入订单号");
        } else {
            // Uses the user loaded in initData; a failed request is shown as a toast by
            // OrderCommitCallback.
            ApiClient.addOrder(oid, user.getPid(), user.getUtoken(), "0", new OrderCommitCallback(this));
        }
    }

    void onCommitted() {
        AppUtils.showToast("提交成功");
        Intent intent = new Intent(this, OrderListActivity.class);
        // Type 0 selects the first title of OrderListActivity, the full order list.
        intent.putExtra("type", 0);
        startActivity(intent);
        // Finishing after starting the list means back from the list does not return to this form.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // userDao is still null if initData never ran, so it is checked before closing.
        if (userDao != null) {
            userDao.close();
        }
    }
}
