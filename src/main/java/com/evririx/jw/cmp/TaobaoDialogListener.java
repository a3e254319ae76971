package com.evririx.jw.cmp;

import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.dialog.TaobaoDialog;

/**
 * Share dialog of a PDD item: the same menu as a Taobao item's.
 */
class TaobaoDialogListener extends CouponDialogListener {

    TaobaoDialogListener(DetailActivity activity, WareBean ware, TaobaoDialog dialog) {
        super(activity, ware, dialog);
    }
}
