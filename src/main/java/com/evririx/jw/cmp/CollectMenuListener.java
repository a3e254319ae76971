/*
 * Handles taps on the share menu dialog for one item. Each menu view carries an integer tag: 0
 * copies the token, 1 copies a link, and 2 to 4 open ShareBaobeiActivity with the item as JSON and
 * channel 0, 1 or 2. The dialog closes after an action runs; an unknown tag, or a copy with
 * nothing to copy, returns early and leaves it open.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.clipboard.ClipboardUtil;
import com.evririx.jw.core.dialog.TaobaoDialog;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.view.dialog.DialogListener;

class CollectMenuListener implements DialogListener {

    final TaobaoDialog dialog;
    final CollectActivity activity;
    final WareBean ware;

    CollectMenuListener(CollectActivity activity, WareBean ware, TaobaoDialog dialog) {
        this.activity = activity;
        this.ware = ware;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClick(View view) {
        // The tag is unboxed to int, so every clickable menu view must carry an Integer tag; a
        // missing tag throws NullPointerException.
        int type = (int) view.getTag();
        switch (type) {
            case 0: {
                String tkl = ware.getCrtoken();
                // A token that is empty, or the literal text "无" or "null", counts as absent and
                // nothing is copied.
                if (TextUtils.isEmpty(tkl) || tkl.equals("无") || tkl.equals("null")) {
                    return;
                }

                ClipboardUtil.copy(activity.getApplicationContext(), tkl);
                AppUtils.showToast("淘口令已复制");
            }
            break;
            case 1: {
                // Prefers the short link and falls back to the click link; if both are empty
                // nothing is copied.
                String link = ware.getCrslink();
                if (TextUtils.isEmpty(link)) {
                    link = ware.getCrllink();
                }
                if (TextUtils.isEmpty(link)) {
                    return;
                }

                ClipboardUtil.copy(activity.getApplicationContext(), link);
                AppUtils.showToast("链接已复制");
            }
            break;
            case 2: {
                Intent intent = new Intent(activity.getApplicationContext(), ShareBaobeiActivity.class);
                // The whole item is serialised with fastjson; the three share cases differ only in
                // the channel value.
                intent.putExtra("bean", JSON.toJSONString(ware));
                intent.putExtra("channel", 0);
                activity.startActivity(intent);
            }
            break;
            case 3: {
                Intent intent = new Intent(activity.getApplicationContext(), ShareBaobeiActivity.class);
                intent.putExtra("bean", JSON.toJSONString(ware));
                intent.putExtra("channel", 1);
                activity.startActivity(intent);

            }
            break;
            case 4: {
                Intent intent = new Intent(activity.getApplicationContext(), ShareBaobeiActivity.class);
                intent.putExtra("bean", JSON.toJSONString(ware));
                intent.putExtra("channel", 2);
                activity.startActivity(intent);

            }
            break;
            default:
                return;
        }
        dialog.closeDialog();
    }

    @Override
    public void onClose() {

    }
}
