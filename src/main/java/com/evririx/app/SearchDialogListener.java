/*
 * Handles clicks on a keyword dialog. A click closes the dialog and opens the search screen,
 * passing the stored keyword as the "keyword" extra; closing the dialog clears the clipboard
 * through the activity.
 */
package com.evririx.app;

import android.content.Intent;
import android.view.View;

import com.evririx.jw.cmp.SearchActivity;
import com.evririx.jw.core.clipboard.ClipboardUtil;
import com.evririx.jw.core.dialog.KeywordDialog;
import com.evririx.jw.core.view.dialog.DialogListener;

class SearchDialogListener implements DialogListener {

    private final String keyword;
    private final KeywordDialog dialog;
    private final MainActivity activity;

    SearchDialogListener(MainActivity activity, KeywordDialog d, String keyword) {
        this.activity = activity;
        this.dialog = d;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        dialog.closeDialog();

        Intent intent = new Intent();
        // The target class is set with the application context, but the screen is started through
        // the activity itself.
        intent.setClass(activity.getApplicationContext(), SearchActivity.class);
        intent.putExtra("keyword", keyword);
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
