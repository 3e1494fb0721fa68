/*
 * Builds a centred text view that shows a placeholder message for an empty list.
 * createEmptyRouteView fills in the text, size, colour and height settings and returns the
 * builder. build turns those settings into a new view with LinearLayout params, so it must be
 * called after createEmptyRouteView. Otherwise height, size and colour stay zero.
 */
package com.dalrilia.jingweidriver.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.util.PxUtils;

public class EmptyBuild {
    private Context context;
    private int height;
    private int textSize;
    private int textColor;
    private String content;
    
    public EmptyBuild(Context context) {
        this.context = context;
    }
    
    public EmptyBuild createEmptyRouteView(String content) {
        textSize = 18;
        this.content = content;
        // A fixed 100dp height, in whole pixels, keeps the message block the same size whatever
        // the text is.
        height = (int) PxUtils.dp2px(100);
        textColor = ContextCompat.getColor(context, R.color.textHint);
        return this;
    }
    
    public View build() {
        EmptyTextView textView = new EmptyTextView(context);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // The top margin is half of 17dp, cast down to whole pixels.
        lp.topMargin = (int) (PxUtils.dp2px(17) / 2.0F);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setText(content);
        
        return textView;
    }
    
    private static class EmptyTextView extends AppCompatTextView {
        public EmptyTextView(Context context) {
            super(context);
        }
    }
}
