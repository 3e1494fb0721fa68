// Stand-in for SmartRefreshLayout 1.x's water-drop header: a round drop shown while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class WaterDropHeader extends FrameLayout implements RefreshHeader {

    public WaterDropHeader(Context context) {
        super(context);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // A fixed gray circle; the library's drop stretches with the pull and animates.
        View drop = new View(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.GRAY);
        drop.setBackground(circle);
        LayoutParams params = new LayoutParams(size, size, android.view.Gravity.CENTER);
        params.setMargins(0, size / 2, 0, size / 2);
        addView(drop, params);
    }

    @Override
    public View getView() {
        return this;
    }
}
