/*
 * Handles a tap in the clipboard ware dialog. The dialog is closed, and then the action chosen at
 * construction decides the target: the detail screen receives the whole ware as JSON under "data",
 * or the search screen receives the ware's name under "keyword". Closing the dialog clears the
 * clipboard.
 */
package com.evririx.app;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.cmp.DetailActivity;
import com.evririx.jw.cmp.SearchActivity;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.clipboard.ClipboardUtil;
import com.evririx.jw.core.dialog.ClipboardWareDialog;
import com.evririx.jw.core.view.dialog.DialogListener;

class WareDialogListener implements DialogListener {

    private final ClipboardWareDialog dialog;
    private final int action;
    private final WareBean ware;
    private final MainActivity activity;

    WareDialogListener(MainActivity activity, ClipboardWareDialog d, int action, WareBean ware) {
        this.activity = activity;
        this.dialog = d;
        this.action = action;
        this.ware = ware;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();

        Intent intent;
        String key;
        String json;

        // Only 0 opens the detail screen; every other value, including 1, falls to the search
        // branch.
        if (action == 0) {
            intent = new Intent(activity, DetailActivity.class);
            key = "data";
            json = JSON.toJSONString(ware);
        } else {
            intent = new Intent(activity, SearchActivity.class);
            key = "keyword";
            json = ware.getSname();
        }

        intent.putExtra(key, json);
        activity.startActivity(intent);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClose() {
        ClipboardUtil.clear(activity);
    }
}
