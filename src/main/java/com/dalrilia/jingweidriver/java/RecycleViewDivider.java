/*
 * Reserves and paints a gap after each list item except the one at the adapter's final position.
 * getItemOffsets widens an item's bounds by px below it or to its right. onDraw fills exactly that
 * strip with the paint. Both skip the final item through isLast.
 */
package com.dalrilia.jingweidriver.java;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of px thickness in the given colour after every item but the last. Orientation is the
 * list's: 1 (vertical) puts it below each item, 0 (horizontal) to its right.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int px;
    private final Paint paint = new Paint();

    public RecycleViewDivider(int orientation, int px, int color) {
        this.orientation = orientation;
        this.px = px;
        paint.setColor(color);
    }

    /**
     * Compares the child's adapter position with itemCount - 1. With no adapter it returns false,
     * so every child gets a divider. A child at NO_POSITION (-1) matches only when the adapter is
     * empty.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) return;
        // Any orientation other than VERTICAL (1) is handled as horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = px;
        } else {
            outRect.right = px;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            if (orientation == RecyclerView.VERTICAL) {
                // The strip starts at the child's laid-out bottom and spans the list's width
                // inside its left and right padding, matching the offset added above.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + px, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + px, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
