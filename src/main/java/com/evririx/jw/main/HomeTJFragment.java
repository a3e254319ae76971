/*
 * Gives TjBaseFragment this page's layout, the template id "tj", its list view and a true refresh
 * flag.
 */
package com.evririx.jw.main;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页"精选": the template page "tj", with pull-to-refresh and load-more of its rank list.
 */
public class HomeTJFragment extends TjBaseFragment {

    public static HomeTJFragment newInstance() {
        return new HomeTJFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_home_tj;
    }

    @Override
    protected String getTemplateId() {
        return "tj";
    }

    @Override
    protected RecyclerView getRecyclerView() {
        // Returns null while the fragment has no view, so callers must allow for it.
        return getView() == null ? null : getView().findViewById(R.id.home_tj_recycler);
    }

    @Override
    protected boolean isRefreshable() {
        return true;
    }
}
