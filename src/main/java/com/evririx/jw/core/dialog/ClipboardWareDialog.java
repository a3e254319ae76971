package com.evririx.jw.core.dialog;

import android.content.Context;
import android.widget.TextView;

import com.evririx.jw.core.R;
import com.evririx.jw.core.bean.WareBean;

/**
 * The goods dialog for an item found from the clipboard: its button reports to the listener,
 * which decides where the item opens.
 */
public class ClipboardWareDialog extends WareDialog {

    public ClipboardWareDialog(Context context, WareBean ware) {
        super(context, ware);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((TextView) findView(R.id.d_ware_btn)).setText(R.string.d_ware_open);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        addClickListener(R.id.d_ware_btn);
    }
}
