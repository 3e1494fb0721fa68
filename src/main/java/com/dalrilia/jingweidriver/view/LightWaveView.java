/*
 * An animated ripple behind a centred fixed label. Two concentric circles filled with a radial
 * gradient grow from the centre, the outer one fades near the end, and the cycle restarts after a
 * pause. Each onDraw paints the current frame, advances radius and requests the next frame, so the
 * animation drives itself while the view is drawn. The restart runs through a Handler delay of 500
 * ms.
 */
package com.dalrilia.jingweidriver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.dalrilia.jingweidriver.util.PxUtils;

public class LightWaveView extends View {
    private Paint lightPaint;
    private Paint textPaint;
    private Rect textRect;
    private float radius;
    private Context context;
    
    private Handler handler = new Handler();
    
    public LightWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initConfig();
    }
    
    private void initConfig() {
        lightPaint = new Paint();
        lightPaint.setColor(Color.WHITE);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(PxUtils.sp2px(14));
        textRect = new Rect();
        // The label's bounds are measured once here and reused to centre it in every frame.
        textPaint.getTextBounds("听单中", 0, 3, textRect);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // Radius 0 only occurs before the first frame. Starting at 101 keeps the inner circle,
        // drawn 100 smaller, at a positive radius.
        if (radius == 0) {
            radius = 101;
        }
        lightPaint.setShader(createRadialGradient(radius));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, lightPaint);
        lightPaint.setShader(createRadialGradient(radius - 100));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius-100, lightPaint);
        canvas.drawText("听单中", getWidth() / 2f - textRect.width() / 2f, getHeight() / 2f + textRect.height() / 2f, textPaint);
        
        // Growth is measured against width W. Below 3W/8 the radius grows 7px per frame. Between
        // 3W/8 and W/2 it grows 5px while alpha falls from 255 toward 0. For example, W 800 gives
        // 300 and 100, so radius 350 sets alpha 127 for the next frame.
        int finalSize = getWidth() / 4 + getWidth() / 8;
        int step = getWidth() / 8;
        
        if (radius > finalSize && radius < finalSize+step) {
            lightPaint.setAlpha((int) (255 - (float) (int) (radius - finalSize) / step * 255));
            radius += 5;
            postInvalidate();
        } else if (radius > finalSize + step) {
            handler.postDelayed(() -> {
                lightPaint.setAlpha(255);
                radius = 101;
                postInvalidate();
            }, 500);
        } else {
            radius += 7;
            postInvalidate();
        }
    }
    
    public RadialGradient createRadialGradient(float raduis) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float[] stops = {0.3f, 1f};
        // The gradient is clear out to 30% of the radius and reaches its second colour at the rim,
        // so each circle shows a lit edge.
        int[] colors = { Color.TRANSPARENT, Color.parseColor("#40FFFFFF") };
        return new RadialGradient(x,
                y,
                raduis,
                colors,
                stops,
                Shader.TileMode.CLAMP
        );
    }
}
