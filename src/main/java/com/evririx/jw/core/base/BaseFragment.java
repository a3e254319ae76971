package com.evririx.jw.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evririx.jw.core.R;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base page: inflates getLayoutId(), binds it with ButterKnife, then runs initTitles, initHeader,
 * initViews, initData, initAdapter, initListener and onPostInit in that order. The screen sizes
 * are set when the page is attached, before any view is made.
 */
public abstract class BaseFragment extends RxFragment {

    protected View rootView;
    protected Unbinder unbinder;

    protected int screenWidth;
    protected int screenHeight;
    protected int statusBarHeight;
    /** One size unit (a ninth of the screen width) for bars, icons and items. */
    protected int barHeight;
    protected int titleBarHeight;
    protected int unitSize;
    protected int spacing;

    private View emptyContent;
    private TextView emptyTextView;
    private View emptyActionView;

    /** Shows the move-to-top view once the list is scrolled more than a screen down. */
    protected RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            View moveTop = getMoveTopView();
            if (moveTop != null) {
                moveTop.setVisibility(recyclerView.computeVerticalScrollOffset() > screenHeight ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
        barHeight = titleBarHeight = unitSize = screenWidth / 9;
        spacing = unitSize / 4;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        onViewReady();
        return rootView;
    }

    /** Runs the init hooks once the view is bound; the lazy page waits for onLazyLoad instead. */
    void onViewReady() {
        initTitles();
        initHeader();
        initViews();
        initData();
        initAdapter();
        initListener();
        onPostInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected void initTitles() {
    }

    protected void initHeader() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initAdapter() {
    }

    protected void initListener() {
    }

    protected void onPostInit() {
    }

    /** The move-to-top view of the page's list, or null. */
    protected View getMoveTopView() {
        return null;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /** Runs on the UI thread while the page is still attached to a live activity. */
    protected void runOnUiThreadSafety(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && isAdded()) {
            activity.runOnUiThread(runnable);
        }
    }

    /** Hides the move-to-top view and makes a tap on it scroll the list back to the top. */
    protected void setupRecyclerView(RecyclerView recyclerView) {
        View moveTop = getMoveTopView();
        if (moveTop != null) {
            moveTop.setVisibility(View.GONE);
            moveTop.setOnClickListener(v -> {
                moveTop.setVisibility(View.GONE);
                recyclerView.scrollToPosition(0);
            });
        }
    }

    /** Inflates the empty view for a list inside parent; updatePageState fills it. */
    protected View createEmptyView(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.layout_empty_view, parent, false);
        emptyContent = view.findViewById(R.id.empty_content);
        emptyTextView = view.findViewById(R.id.empty_text);
        emptyActionView = view.findViewById(R.id.empty_action);
        return view;
    }

    /**
     * retCode 0: no data, else a network error; errCode 11 centres the content; an empty msg
     * takes the default text of retCode.
     */
    public void updatePageState(int retCode, int errCode, String msg) {
        EmptyViews.fill(emptyContent, emptyTextView, emptyActionView, retCode, errCode, msg, unitSize);
    }
}
