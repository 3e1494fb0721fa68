package com.dalrilia.jingweidriver.java;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Transparent gaps of px between the cells of a grid: between columns and between rows, none on
 * the outer edges.
 */
public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    private final int px;

    public RecycleGridDivider(int px) {
        this.px = px;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int span = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int column = position % span;
        // Each cell gives up the same width in total, so the columns stay equal.
        outRect.left = column * px / span;
        outRect.right = px - (column + 1) * px / span;
        if (position >= span) {
            outRect.top = px;
        }
    }
}
