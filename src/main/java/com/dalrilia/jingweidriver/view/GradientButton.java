/*
 * A Button preset with a gradient background drawable, white 14sp text centred horizontally and
 * 16dp of vertical padding. It keeps Button's pressed and disabled tints on top of that
 * background.
 */
package com.dalrilia.jingweidriver.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.util.PxUtils;

public class GradientButton extends Button {
    public GradientButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.bg_btn_gradient);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int paddingVer = (int) PxUtils.dp2px(16);
        setPadding(0, paddingVer, 0, paddingVer);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setTextColor(Color.WHITE);
    }
}
