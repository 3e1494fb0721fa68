/*
 * A button that darkens its background tint while pressed and greys it out while disabled, on API
 * 21 and later where tint lists exist. The layout constructor registers the view as its own touch
 * listener. onTouch sets or clears the tint and then hands the event to the normal touch handling,
 * so press state and clicks still work. setEnabled applies the disabled tint or clears it.
 */
package com.dalrilia.jingweidriver.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public class Button extends AppCompatButton implements View.OnTouchListener {

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        // An empty click listener makes the view clickable, so after onTouch handles ACTION_DOWN
        // the rest of the gesture still reaches it.
        setOnClickListener(v -> { });
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        }
    }
    
    public Button(Context context) {
        super(context);
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#30000000")));
            }
        }
        
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Clearing the tint list on up or cancel restores the background's own colours.
                // Cancel matters because a parent that takes over the gesture sends no up.
                setBackgroundTintList(null);
            }
        }
        
        // Handing the event to onTouchEvent and returning its result keeps the platform's pressed
        // state and click dispatch.
        return super.onTouchEvent(event);
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setBackgroundTintList(null);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#DCDCDC")));
            }
        }
    }
}
