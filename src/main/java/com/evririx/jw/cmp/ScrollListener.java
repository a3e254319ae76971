package com.evririx.jw.cmp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fades the title bar in as the detail list scrolls past the banner; shows move-top a screen down.
 */
class ScrollListener extends RecyclerView.OnScrollListener {

    final DetailActivity activity;

    ScrollListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int offset = recyclerView.computeVerticalScrollOffset();
        int width = Math.max(1, recyclerView.getWidth());
        activity.applyScrollAlpha(Math.min(255, offset * 255 / width));
        activity.moveTop.setVisibility(offset > recyclerView.getHeight() ? View.VISIBLE : View.GONE);
    }
}
