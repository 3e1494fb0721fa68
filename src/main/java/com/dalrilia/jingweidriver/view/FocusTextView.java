/*
 * A text view that shows press and disabled states by changing its text colour instead of its
 * background. The colour read at construction is kept in currentColor and restored on release,
 * cancel and re-enable. A text colour set later through setTextColor is therefore overwritten by
 * the next of those events. onTouch swaps the colour and then passes the event to the normal touch
 * handling.
 */
package com.dalrilia.jingweidriver.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class FocusTextView extends AppCompatTextView implements View.OnTouchListener {
    private int currentColor;
    
    public FocusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        // The empty listener makes the view clickable, so it keeps receiving the gesture after the
        // down event.
        setOnClickListener(v -> { });
    
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        }
        // This is captured before any disabled colour is applied, so it holds the colour from the
        // layout attributes.
        currentColor = getCurrentTextColor();
        if (!isEnabled()) {
            setTextColor(Color.parseColor("#DCDCDC"));
        }
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setTextColor(Color.parseColor("#30000000"));
        }
        
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setTextColor(currentColor);
        }
        
        return super.onTouchEvent(event);
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            setTextColor(currentColor);
        } else {
            setTextColor(Color.parseColor("#DCDCDC"));
        }
    }
}
