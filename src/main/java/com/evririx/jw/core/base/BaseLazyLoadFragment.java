package com.evririx.jw.core.base;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A page that builds and loads its content only when it is first shown: onLazyLoad runs once
 * per view, when the view exists, the page is resumed and visible to the user. The subclass
 * calls its own readArguments, initViews, initData... from onLazyLoad.
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {

    /** The width the page's content is laid out in. */
    protected int viewWidth;

    private boolean viewCreated;
    private boolean loaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        viewWidth = screenWidth;
    }

    @Override
    void onViewReady() {
        viewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        loaded = false;
    }

    private void tryLazyLoad() {
        if (viewCreated && !loaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            onLazyLoad();
        }
    }

    protected void onLazyLoad() {
    }

    protected void readArguments() {
    }

    protected void initRecycler() {
    }
}
