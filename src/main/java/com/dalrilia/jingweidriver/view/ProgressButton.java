/*
 * A download progress bar drawn as a rounded rectangle. The background fill is always drawn, and
 * onDraw picks one of three states from currProgress, a percentage. At 0 it shows a fixed prompt
 * label. Above 0 and below 100 it covers the matching share of the width in the foreground colour
 * and prints the number with a percent sign. At 100 or more it fills the whole bar and shows a
 * fixed completion label. setProgress stores the value and requests a redraw through
 * postInvalidate.
 */
package com.dalrilia.jingweidriver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.util.PxUtils;

public class ProgressButton extends View {
    private Paint bPaint;
    private Paint fPaint;
    private Paint tPaint;
    private Rect tRect = new Rect();
    private float currProgress = 0;
    private float radius = PxUtils.dp2px(4);
    private Context context;
    
    public ProgressButton(Context context) {
        this(context, null);
    }
    
    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bPaint = new Paint();
        bPaint.setColor(ContextCompat.getColor(context, R.color.gStartColor));
        bPaint.setAntiAlias(true);
        
        fPaint = new Paint();
        fPaint.setColor(ContextCompat.getColor(context, R.color.gOrangeStart));
        fPaint.setAntiAlias(true);
        
        tPaint = new Paint();
        tPaint.setTextSize(PxUtils.sp2px(14));
        tPaint.setAntiAlias(true);
        tPaint.setColor(Color.WHITE);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth(), height = getHeight();
        canvas.drawRoundRect(0, 0, width, height, radius, radius, bPaint);
        if (currProgress == 0) {
            tPaint.getTextBounds("立即更新", 0, 4, tRect);
            // The text is centred: it starts half its width left of centre, and its baseline is
            // half its height below centre minus the bounds' bottom, which centres the glyph box
            // vertically.
            canvas.drawText("立即更新", getWidth() / 2 - tRect.width() / 2, getHeight() / 2 + tRect.height() / 2 - tRect.bottom, tPaint);
        } else if (currProgress < 100) {
            // For example, a 300px bar at 40 gives a 120px foreground.
            float fW = getWidth() / 100f * currProgress;
            canvas.drawRoundRect(0, 0, fW, getHeight(), radius, radius, fPaint);
            // Float concatenation keeps the decimal, so 40 shows as 40.0%.
            String progress = currProgress + "%";
            tPaint.getTextBounds(progress, 0, progress.length(), tRect);
            canvas.drawText(progress, getWidth() / 2 - tRect.width() / 2, getHeight() / 2 + tRect.height() / 2 - tRect.bottom, tPaint);
        } else {
            // Any value of 100 or more draws the same full bar, so overshoot is not shown.
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, fPaint);
            tPaint.getTextBounds("下载完成", 0, 4, tRect);
            canvas.drawText("下载完成", getWidth() / 2 - tRect.width() / 2, getHeight() / 2 + tRect.height() / 2 - tRect.bottom, tPaint);
        }
    }
    
    public void setProgress(float progress) {
        currProgress = progress;
        postInvalidate();
    }
    
    public float getProgress() {
        return currProgress;
    }
}
