package com.dalrilia.jingweidriver.java;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list that does not scroll itself, for lists inside a scrolling page.
 */
public class NoScrollLineManager extends LinearLayoutManager {

    public NoScrollLineManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
