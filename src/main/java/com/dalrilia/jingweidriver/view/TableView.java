/*
 * Draws the grid in onDraw from the view's own size, so its height decides how many rows appear.
 */
package com.dalrilia.jingweidriver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.util.PxUtils;

/**
 * Plain table grid: two columns, rows of 40dp, lines in lineColor.
 */
public class TableView extends View {
    private final Paint paint = new Paint();
    private final float rowHeight = PxUtils.dp2px(40);

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.lineColor));
        paint.setStrokeWidth(PxUtils.dp2px(1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting 1 keeps the right and bottom lines on the last pixel inside the view instead
        // of just past it.
        int w = getWidth() - 1;
        int h = getHeight() - 1;
        // Draws a horizontal line every rowHeight, starting at the top. With 40dp rows and a 100dp
        // height, lines land at 0, 40 and 80.
        for (float y = 0; y < h; y += rowHeight) {
            canvas.drawLine(0, y, w, y, paint);
        }
        // The bottom line is drawn on its own because the height need not be a multiple of
        // rowHeight.
        canvas.drawLine(0, h, w, h, paint);
        canvas.drawLine(0, 0, 0, h, paint);
        canvas.drawLine(w / 2f, 0, w / 2f, h, paint);
        canvas.drawLine(w, 0, w, h, paint);
    }
}
