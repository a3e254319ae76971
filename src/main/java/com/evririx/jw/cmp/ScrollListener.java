package com.evririx.jw.cmp;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fades the title bar in as the detail list scrolls past the banner.
 */
class ScrollListener extends RecyclerView.OnScrollListener {

    final DetailActivity activity;

    ScrollListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int offset = recyclerView.computeVerticalScrollOffset();
        int height = Math.max(1, recyclerView.getWidth());
        activity.applyScrollAlpha(Math.min(255, offset * 255 / height));
    }
}
