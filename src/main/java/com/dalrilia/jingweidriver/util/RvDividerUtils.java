/*
 * Factory methods for RecyclerView item decorations. Each builds a RecycleViewDivider from an
 * orientation, a thickness in pixels and a color, or builds a RecycleGridDivider for grids. The dp
 * variants convert through PxUtils.dp2px and cut the result to an int, and the line variants use
 * the lineColor resource.
 */
package com.dalrilia.jingweidriver.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.java.RecycleGridDivider;
import com.dalrilia.jingweidriver.java.RecycleViewDivider;

public class RvDividerUtils {

    /*
     * 创建透明的分割线 垂直分割线
     * @param dp 宽度 dp
     */
    public static RecyclerView.ItemDecoration verticalTransparent(int dp) {
        // The cast truncates the dp2px result: 1 dp at density 2.75 gives 2.75, which becomes 2
        // px.
        return verticalColor((int) PxUtils.dp2px(dp), Color.TRANSPARENT);
    }

    /**
     * 创建垂直方向的分割线
     */
    public static RecyclerView.ItemDecoration verticalLineColor(Context context) {
        // The thickness here is a fixed 1 px, whatever the screen density.
        return verticalColor(1, ContextCompat.getColor(context, R.color.lineColor));
    }

    /**
     * 创建垂直方向的分割线
     *
     * @param dp 宽度 dp
     */
    public static RecyclerView.ItemDecoration verticalLineColor(Context context, int dp) {
        return verticalColor((int) PxUtils.dp2px(dp), ContextCompat.getColor(context, R.color.lineColor));
    }

    /**
     * color 支持透明分割线
     * 垂直方向的分割线
     *
     * @param scale 宽度 px
     */
    public static RecyclerView.ItemDecoration verticalColor(int scale, String color) {
        // Color.parseColor takes strings such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on text it cannot parse.
        return verticalColor(scale, Color.parseColor(color));
    }

    /**
     * 支持透明分割线
     * 垂直方向的分割线
     *
     * @param px 宽度 px
     */
    public static RecyclerView.ItemDecoration verticalColor(int px, int color) {
        return new RecycleViewDivider(RecyclerView.VERTICAL, px, color);
    }

    /**
     * 支持透明分割线
     * 水平方向的分割线
     *
     * @param px 宽度 px
     */
    public static RecyclerView.ItemDecoration horizontalColor(int px, int color) {
        return new RecycleViewDivider(RecyclerView.HORIZONTAL, px, color);
    }

    /**
     * 创建水平透明的分割线
     *
     * @param dp 宽度 dp
     */
    public static RecyclerView.ItemDecoration horizontalTransparent(int dp) {
        return horizontalColor((int) PxUtils.dp2px(dp), Color.TRANSPARENT);
    }

    /**
     * 创建网格垂直分割线
     */
    public static RecyclerView.ItemDecoration gridVerticalTransparent(int dp) {
        // Only a spacing in pixels is passed; this divider takes no color argument.
        return new RecycleGridDivider((int) PxUtils.dp2px(dp));
    }
}
