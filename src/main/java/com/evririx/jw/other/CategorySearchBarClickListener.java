/*
 * Butter Knife debounced click listener that forwards each accepted click to
 * CategoryFragment.onViewClicked, ignoring the clicked view; it keeps the binding and fragment it
 * was built with.
 */
package com.evririx.jw.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CategorySearchBarClickListener extends DebouncingOnClickListener {
    final CategoryFragment_ViewBinding binding;
    final CategoryFragment fragment;

    CategorySearchBarClickListener(CategoryFragment_ViewBinding binding, CategoryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClicked();
    }
}
