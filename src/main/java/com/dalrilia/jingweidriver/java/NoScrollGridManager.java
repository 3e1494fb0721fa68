package com.dalrilia.jingweidriver.java;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that does not scroll itself, for grids inside a scrolling page.
 */
public class NoScrollGridManager extends GridLayoutManager {

    public NoScrollGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
