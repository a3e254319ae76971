package com.evririx.jw.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TypeOnClickListener3 extends DebouncingOnClickListener {
    final TypeFragment_ViewBinding binding;
    final TypeFragment fragment;

    TypeOnClickListener3(TypeFragment_ViewBinding binding, TypeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p1) {
        fragment.onClick(p1);
    }

}
