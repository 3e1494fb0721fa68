package com.dalrilia.jingweidriver.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class PxUtils {

    /**
     * Unit codes of this class; each is one above the matching TypedValue constant, which count
     * from 0.
     */
    private static final int COMPLEX_UNIT_PX = 1;
    private static final int COMPLEX_UNIT_DIP = 2;
    private static final int COMPLEX_UNIT_SP = 3;
    private static final int COMPLEX_UNIT_PT = 4;
    private static final int COMPLEX_UNIT_IN = 5;
    private static final int COMPLEX_UNIT_MM = 6;

    /**
     * 磅转像素
     */
    public static float pt2px(int pt) {
        return applyDimension(COMPLEX_UNIT_PT, pt);
    }

    /**
     * dp转像素
     */
    public static float dp2px(int dp) {
        return applyDimension(COMPLEX_UNIT_DIP, dp);
    }

    /**
     * sp转像素
     */
    public static float sp2px(int sp) {
        return applyDimension(COMPLEX_UNIT_SP, sp);
    }

    public static float px2dp(int pxValue) {
        // At density 2.0, px2dp(30) gives 15.0; the result is not rounded.
        return applyDimensionPx(COMPLEX_UNIT_DIP, pxValue);
    }

    public static float px2sp(int pxValue) {
        return applyDimensionPx(COMPLEX_UNIT_SP, pxValue);
    }

    /**
     * Converts a dimension value in the given unit to pixels.
     *
     * @param unit  The unit to convert from.
     * @param value The value to apply the unit to.
     * @return The value multiplied by the appropriate metrics depending on its unit.
     */
    public static float applyDimension(int unit, float value) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        switch (unit) {
            case COMPLEX_UNIT_PX:
                return value;
            case COMPLEX_UNIT_DIP:
                return value * metrics.density;
            case COMPLEX_UNIT_SP:
                // Only the sp branch adds 0.5f, for rounding when the caller casts to int; at
                // scaledDensity 3, sp2px(14) gives 42.5, which casts to 42.
                return value * metrics.scaledDensity + 0.5f;
            case COMPLEX_UNIT_PT:
                // A point is 1/72 inch: at xdpi 320, pt2px(9) = 9 * 320 / 72 = 40.
                return value * metrics.xdpi * (1.0f / 72);
            case COMPLEX_UNIT_IN:
                return value * metrics.xdpi;
            case COMPLEX_UNIT_MM:
                return value * metrics.xdpi * (1.0f / 25.4f);
        }
        // An unknown unit yields 0 rather than an error.
        return 0;
    }

    /**
     * 逆运算
     */
    private static float applyDimensionPx(int unit, float px) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        switch (unit) {
            case COMPLEX_UNIT_PX:
                return px;
            case COMPLEX_UNIT_DIP:
                return px / metrics.density;
            case COMPLEX_UNIT_SP:
                return px / metrics.scaledDensity;
            case COMPLEX_UNIT_PT:
                // The pt branch multiplies by 1/72 where applyDimension divides, so it does not
                // undo pt2px; only the dp and sp inverses are called here.
                return (px / metrics.xdpi) * (1.0f / 72);
            case COMPLEX_UNIT_IN:
                return px / metrics.xdpi;
            case COMPLEX_UNIT_MM:
                return (px / metrics.xdpi) / (1.0f / 25.4f);
        }
        return 0;
    }
}
