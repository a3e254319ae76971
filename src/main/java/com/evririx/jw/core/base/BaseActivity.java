package com.evririx.jw.core.base;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evririx.jw.core.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: reads the intent, sets the layout, binds it with ButterKnife, then runs
 * initViews, initData, initAdapter and initListener in that order. Holds the screen sizes, the
 * empty view of a list and the move-to-top button.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected int screenWidth;
    protected int screenHeight;
    protected int statusBarHeight;
    /** One size unit (a ninth of the screen width) for title bars, bottom bars and icons. */
    protected int titleBarHeight;
    protected int titleHeight;
    protected int bottomBarHeight;
    protected int baseSize;

    protected View emptyContent;
    protected TextView emptyTextView;
    protected View emptyActionView;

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

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        titleBarHeight = titleHeight = bottomBarHeight = baseSize = screenWidth / 9;

        initParams();
        initExtras();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
        initAdapter();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    /** Reads the intent; runs before the layout is set. */
    protected void initParams() {
    }

    protected void initExtras() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initAdapter() {
    }

    protected void initListener() {
    }

    /** The move-to-top view of the screen's list, or null. */
    protected View getMoveTopView() {
        return null;
    }

    /** Shows the count of unread messages; screens with a badge override it. */
    public void setUnreadCount(int count) {
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /** Hides the move-to-top view and makes a tap on it scroll the list back to the top. */
    protected void setupRecyclerView(RecyclerView recyclerView) {
        View moveTop = getMoveTopView();
        if (moveTop != null) {
            moveTop.setVisibility(View.GONE);
            moveTop.setOnClickListener(v -> {
                hideMoveTop();
                recyclerView.scrollToPosition(0);
            });
        }
    }

    protected void hideMoveTop() {
        View moveTop = getMoveTopView();
        if (moveTop != null) {
            moveTop.setVisibility(View.GONE);
        }
    }

    /** Lays the screen out under a transparent status bar. */
    protected void initStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /** Inflates the empty view for a list inside parent; setEmptyContent fills it. */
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
    protected void setEmptyContent(int retCode, int errCode, String msg) {
        EmptyViews.fill(emptyContent, emptyTextView, emptyActionView, retCode, errCode, msg, baseSize);
    }

    protected View createLoadingView() {
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(baseSize, baseSize, Gravity.CENTER));
        return progressBar;
    }
}
