/*
 * A vertical A to Z index bar. It splits the padded height into 26 equal slots and draws one
 * letter per slot, right-aligned. While a finger is down it also draws the touched letter large at
 * the left. onSizeChanged computes the slot height that both drawing and touch mapping use.
 * dispatchTouchEvent sends down and move events through calculateTouchIndex, which reports each
 * newly selected letter to the listener and redraws. The touched letter stays red after release
 * because currIndex is not cleared on up.
 */
package com.dalrilia.jingweidriver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalrilia.jingweidriver.util.PxUtils;

import java.util.Arrays;
import java.util.List;

public class IndexView extends View {
    /**
     * After init, only indexList, a fixed-size list view of this array, is read.
     */
    private String[] indexs = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
    private List<String> indexList;
    private Paint paint;
    private Paint maxPaint;
    private int viewHeight;
    /**
     * The height of one letter slot, in pixels: the padded height divided by 26 with integer
     * division.
     */
    private int singleHeight;
    private int textSize = (int) PxUtils.dp2px(12);
    private int textColor = Color.BLACK;
    /**
     * The slot under the finger; -1 until the first touch inside the bar.
     */
    private int currIndex = -1;
    
    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init() {
        indexList = Arrays.asList(indexs);
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        
        maxPaint = new Paint();
        maxPaint.setTextSize(PxUtils.dp2px(24));
        maxPaint.setColor(Color.BLACK);
        maxPaint.setAntiAlias(true);
        maxPaint.setTypeface(Typeface.DEFAULT_BOLD);
        maxPaint.setStyle(Paint.Style.FILL);
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = getHeight();
        // For example, 530px of padded height gives 20px slots, leaving 10px unused below the last
        // slot.
        singleHeight = (viewHeight - getPaddingTop() - getPaddingBottom()) / indexList.size();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < indexList.size(); i++) {
            drawText(canvas, i);
        }
        // The large letter shows only while a finger is down. The range check covers touches in
        // the leftover pixels below the last slot, where calculateTouchIndex can produce index 26.
        if (onTouch) {
            if (currIndex < 0 || currIndex >= indexList.size()) {
                return;
            }
            String currText = indexList.get(currIndex);
            Rect indexRect = new Rect();
            maxPaint.getTextBounds(currText, 0, currText.length(), indexRect);
            int slotHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / indexList.size();
            // The baseline sits one letter-height below the top of the touched slot, so the large
            // letter's top lines up with the slot top. For example, 20px slots, index 3, no
            // padding and a 24px glyph give a baseline of 84.
            int baseY = slotHeight * currIndex + getPaddingTop() + indexRect.height();
            canvas.drawText(currText, getPaddingStart(), baseY, maxPaint);
        }
    }
    
    private void drawText(Canvas canvas, int index) {
        if (index == currIndex) {
            paint.setColor(Color.RED);
        } else {
            paint.setColor(Color.BLACK);
        }
        String text = indexList.get(index);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // The baseline starts at the bottom edge of slot index. It is raised by rect.top, which is
        // negative for glyphs above the baseline, plus half of rect.bottom.
        int baseHeight = rect.top + rect.bottom / 2;
        int totalHeight = baseHeight + (index + 1) * singleHeight + getPaddingTop();
        // Placing the letter's right bounds edge at the end padding right-aligns every letter.
        int width = getWidth() - rect.right - getPaddingEnd();
        canvas.drawText(text, width, totalHeight, paint);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                onTouch = true;
                // A touch inside the bar is consumed here. One outside it still sets onTouch and
                // falls through to the default dispatch.
                if (calculateTouchIndex(event)) return true;
                break;
            case MotionEvent.ACTION_UP:
                onTouch = false;
                // Redraws so the large letter disappears.
                postInvalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                onTouch = false;
                postInvalidate();
                break;
        }
        return super.dispatchTouchEvent(event);
    }
    
    private OnIndexListener onIndexListener;
    private boolean onTouch = false;
    /**
     * The last letter reported to the listener. It starts empty, so the first touched letter is
     * always reported, while repeats from sliding within one slot are suppressed. It only updates
     * while a listener is set.
     */
    private String currentSelectedIndex = "";
    
    private boolean calculateTouchIndex(MotionEvent event) {
        if (event.getY() < getPaddingTop() || event.getY() > getHeight()-getPaddingBottom()) return false;
        // Only a strip inside the end padding, two text sizes wide (24dp here), accepts touches.
        if (event.getX() < getWidth() - getPaddingEnd() - textSize * 2) return false;
        // For example, y 70 with top padding 10 and 20px slots gives slot 3, which is D.
        currIndex = ((int) event.getY() - getPaddingTop()) / singleHeight;
        if (currIndex < indexList.size()) {
            String index = indexList.get(currIndex);
            if (onIndexListener != null) {
                if (!currentSelectedIndex.equals(index)) {
                    currentSelectedIndex = indexList.get(currIndex);
                    onIndexListener.onIndex(currIndex, currentSelectedIndex);
                }
            }
        }
        postInvalidate();
        return true;
    }
    
    public void setOnIndexListener(OnIndexListener onIndexListener) {
        this.onIndexListener = onIndexListener;
    }
    
    public interface OnIndexListener {
        void onIndex(int position, String index);
    }
}
