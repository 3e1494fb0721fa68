/*
 * Works out group starts on demand from the shared city list instead of caching them.
 * getItemOffsets reserves headerHeight above each group-start child, and onDraw paints a grey bar
 * with the letter into that reserved gap. Both go through isGroupStart, which compares the first
 * pinyin letter of a city with that of the city before it.
 */
package com.dalrilia.jingweidriver.java;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilia.jingweidriver.manage.City;
import com.dalrilia.jingweidriver.util.PxUtils;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.List;

/**
 * Puts a letter header above the first city of each group of cities whose pinyin starts with the
 * same letter. The list is read at drawing time, so sorting it later is seen.
 */
public class IndexDecoration extends RecyclerView.ItemDecoration {
    private final List<City> cities;
    private final int headerHeight = (int) PxUtils.dp2px(28);
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexDecoration(List<City> cities) {
        this.cities = cities;
        background.setColor(Color.parseColor("#F2F2F2"));
        text.setColor(Color.parseColor("#666666"));
        text.setTextSize(PxUtils.dp2px(14));
    }

    /**
     * The name must be non-empty, because substring(0, 1) needs at least one character of the
     * pinyin text.
     */
    private String letter(int position) {
        return Pinyin.toPinyin(cities.get(position).getName(), " ").substring(0, 1);
    }

    private boolean isGroupStart(int position) {
        // Positions outside the list give no header, for example RecyclerView.NO_POSITION (-1) for
        // a child that is being removed.
        if (position < 0 || position >= cities.size()) return false;
        return position == 0 || !letter(position).equals(letter(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isGroupStart(parent.getChildAdapterPosition(view))) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isGroupStart(position)) continue;
            // The header fills the gap that getItemOffsets left, from the child's top edge up by
            // headerHeight.
            int bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - headerHeight, parent.getWidth() - parent.getPaddingRight(), bottom, background);
            // Centres the text vertically. With a 28-unit header and 14-unit text, the text box
            // sits 7 units above the bottom, and subtracting descent raises the baseline so
            // descenders stay inside the bar.
            float baseline = bottom - (headerHeight - text.getTextSize()) / 2 - text.descent();
            c.drawText(letter(position), parent.getPaddingLeft() + PxUtils.dp2px(16), baseline, text);
        }
    }
}
