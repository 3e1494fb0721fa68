/*
 * A slide-to-confirm bar: a gradient background with centred text, and an icon at its left end
 * that the user drags right. A press in the left half starts a drag, and move events record the
 * horizontal offset. onDraw paints a translucent trail behind the icon and moves the icon for the
 * next frame. On release the icon either locks at the right end, which calls onFinish, or springs
 * back. The finished state lasts until resetState, which setEnabled also calls, rebuilds colours,
 * icon and rectangles.
 */
package com.dalrilia.jingweidriver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.util.PxUtils;

public class SlidingSwitchView extends View {
    private Context context;
    private Bitmap leftIconBitmap;
    private Paint bgPaint, bitDrawPaint, textPaint;
    private Rect viewRect; // 控件位置大小
    private Rect bitRect; // bitmap 源大小
    private Rect textRect;
    private Rect bitDrawRect; // bitmap绘位置大小
    private LinearGradient bgGradient; // 背景渐变色
    /**
     * The gradient ends are chosen from isEnabled when initConfig runs, so they change only
     * through the constructor or resetState.
     */
    private int startColor;
    private int endColor;
    private Paint touchPaint;
    /**
     * The horizontal drag offset since the press, in pixels, positive to the right.
     */
    private float scrollX;
    private String text;
    private int bitDrawWidth;
    private boolean isTouch = false;
    /**
     * Keeps the trail drawn and the icon at the right end until resetState.
     */
    private boolean isFinish = false;
    /**
     * During a drag the icon's left edge is iconStartX plus the finger's movement since
     * touchDownX.
     */
    private float touchDownX;
    private float iconStartX;
    private OnStateChangeListener onStateChangeListener;
    /**
     * LIGHTEN keeps the brighter of the trail and what lies under it, so the trail lightens the
     * gradient without covering the white text.
     */
    private PorterDuffXfermode ferMode;
    
    public SlidingSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlidingSwitchView);
        // 文字属性
        text = typedArray.getString(R.styleable.SlidingSwitchView_text);
        typedArray.recycle();
        // Falls back to a fixed label when the layout gives no text.
        if (TextUtils.isEmpty(text)) {
            text = "去接乘客";
        }
        ferMode = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
        initConfig();
    }
    
    private void initConfig() {
        if (isEnabled()) {
            startColor = Color.parseColor("#F09819");
            endColor = Color.parseColor("#FF562F");
        } else {
            startColor = ContextCompat.getColor(context, R.color.textHint);
            endColor = ContextCompat.getColor(context, R.color.text666);
        }
        // Converting the drawable also sets bitRect, which initRect reads, so initRect depends on
        // this succeeding.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_next);
        if (drawable != null) {
            leftIconBitmap = drawableToBitmap(drawable);
        }
        bgPaint = new Paint();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(PxUtils.sp2px(16));
        textRect = new Rect();
        // The text bounds are measured here and again in setText; onDraw uses them to centre the
        // text.
        textPaint.getTextBounds(text, 0, text.length(), textRect);
    
        bitDrawPaint = new Paint();
        bitDrawPaint.setColor(Color.BLUE);
        
        touchPaint = new Paint();
        touchPaint.setAntiAlias(true);
        touchPaint.setColor(Color.parseColor("#4dFFFFFF"));
        // The stroke width is set per frame in onDraw, turning the round-capped line into a band.
        touchPaint.setStyle(Paint.Style.STROKE);
        touchPaint.setStrokeCap(Paint.Cap.ROUND);
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initRect();
    }
    
    private void initRect() {
        // This is rebuilt on each size change because the gradient runs from the top-left to the
        // bottom-right of the current size.
        bgGradient = new LinearGradient(0, 0, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
        viewRect = new Rect(0, 0, getWidth(), getHeight());
        // The icon is centred in a square, one view height wide, at the left end. For example,
        // height 120 and a 48px icon give the rect (36,36) to (84,84).
        int startW = getHeight() / 2 - bitRect.right / 2;
        int startH = getHeight() / 2 - bitRect.bottom / 2;
        bitDrawRect = new Rect(startW, startH, startW + bitRect.right, startH + bitRect.bottom);
        bitDrawWidth = bitDrawRect.right - bitDrawRect.left;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        bgPaint.setShader(bgGradient);
        canvas.drawRect(viewRect, bgPaint);
        // The baseline is the centre minus the midpoint of the bounds' top and bottom, which
        // centres the glyph box vertically.
        canvas.drawText(text, getWidth() / 2f - textRect.width() / 2f, getHeight() / 2f - (textRect.top + textRect.bottom) / 2f, textPaint);
        canvas.drawBitmap(leftIconBitmap, bitRect, bitDrawRect, bitDrawPaint);
        if (isTouch || isFinish) {
            canvas.save();
            touchPaint.setXfermode(ferMode);
            touchPaint.setStrokeWidth(getHeight() * 2);
            // The band is twice the view height thick and centred on the middle line, so it covers
            // the full height. Its round cap has a radius of one view height, and starting at
            // minus one height keeps the left cap off-screen.
            canvas.drawLine(getHeight() * (-1), getHeight() / 2f, bitDrawRect.right - getHeight() / 2f, getHeight() / 2f, touchPaint);
            
            // While dragging, the icon position for the next frame is updated here from the drag
            // offset, so it moves only on redraw; once finished it stays where the release put it.
            if (isTouch) {
                bitDrawRect.left = (int) (iconStartX + scrollX);
                bitDrawRect.right = (int) (iconStartX + bitRect.right + scrollX);
            }
    
            canvas.restore();
        }
    }
    
    public Bitmap drawableToBitmap(Drawable drawable) {
        // This relies on the drawable having an intrinsic size, since createBitmap rejects sizes
        // of zero or less.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap
                .createBitmap(
                        width,
                        height,
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                : Bitmap.Config.RGB_565);
        // bitRect is the whole bitmap at its own size. It serves as the source rect in onDraw and
        // as the icon size in initRect.
        bitRect = new Rect(0, 0, width, height);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(bitRect);
        drawable.draw(canvas);
        return bitmap;
    }
    
    public void setText(String text) {
        this.text = text;
        // Re-measuring keeps the centring in onDraw correct for the new text.
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        postInvalidate();
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A disabled switch takes no part in drags.
        if (!isEnabled()) return super.dispatchTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press in the left half starts a drag. The press is consumed either way,
                // so later events of the gesture still arrive.
                if (event.getX() < (getWidth() / 2)) {
                    touchDownX = event.getX();
                    // Recording the icon's position at the press makes both the drag offset and
                    // the spring-back relative to it.
                    iconStartX = bitDrawRect.left;
                    scrollX = 0;
                    isTouch = true;
                    isFinish = false;
                    postInvalidate();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isTouch) {
                    scrollX = event.getX() - touchDownX;
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isTouch) {
                    isTouch = false;
                    // Released past five sixths of the width counts as finished: the icon snaps to
                    // the right end and stays. A cancel (a parent took the gesture) never finishes.
                    if (event.getAction() == MotionEvent.ACTION_UP && bitDrawRect.left > (getWidth() - getWidth() / 6)) {
                        bitDrawRect.left = getWidth() - bitDrawWidth;
                        bitDrawRect.right = getWidth();
                        isFinish = true;
                        postInvalidate();
                        if (onStateChangeListener != null) onStateChangeListener.onFinish();
                    } else {
                        // Not far enough, so the icon returns to where it was at the press.
                        bitDrawRect.left = (int) iconStartX;
                        bitDrawRect.right = (int) (iconStartX + bitRect.right);
                        postInvalidate();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
    
    public void resetState() {
        // Clearing isFinish and recomputing the rects puts the icon back at its start. initConfig
        // also re-reads colours for the current enabled state and rebuilds the paints and icon.
        scrollX = 0;
        isFinish = false;
        initConfig();
        initRect();
        postInvalidate();
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Any enable change resets the switch, including a finished one, and applies the matching
        // colours.
        resetState();
    }
    
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        onStateChangeListener = listener;
    }
    
    public interface OnStateChangeListener {
        void onFinish();
    }
}
