/*
 * Shows keyword in a dialog sized like ConfirmDialog: 80% of the screen width and as tall as its
 * content.
 */
package com.evririx.jw.core.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evririx.jw.core.R;

/**
 * Offers to search the copied keyword: 搜索 reports to the listener, 取消 only closes.
 */
public class KeywordDialog extends BaseDialog {

    private final String keyword;

    public KeywordDialog(Context context, String keyword) {
        super(context);
        // Assigned after super(context), which already inflates the layout; the text is set later
        // in initViews, when onCreate runs on first show.
        this.keyword = keyword;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_keyword;
    }

    @Override
    protected int getWidth() {
        return (int) (screenWidth * 0.8);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((TextView) findView(R.id.d_keyword_text)).setText(keyword);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Closing by cancel still fires BaseDialog's dismiss listener, so the listener sees
        // onClose without onClick.
        findView(R.id.d_keyword_cancel).setOnClickListener(v -> closeDialog());
        addClickListener(R.id.d_keyword_search);
    }
}
