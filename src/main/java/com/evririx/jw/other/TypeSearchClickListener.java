/*
 * Butter Knife debounced click listener that hands each accepted click, with the clicked view, to
 * TypeFragment.onClick, keeping the binding and fragment it was built with.
 */
package com.evririx.jw.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TypeSearchClickListener extends DebouncingOnClickListener {
    final TypeFragment_ViewBinding binding;
    final TypeFragment fragment;

    TypeSearchClickListener(TypeFragment_ViewBinding binding, TypeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }

}
