// Stand-in for SmartRefreshLayout 1.x: the classic header, a text line shown while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        setText("正在刷新...");
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }

    /** Size of the arrow/progress image; this header has none. */
    public ClassicsHeader setDrawableSize(float dp) {
        return this;
    }

    public ClassicsHeader setTextSizeTitle(float sp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /** Size of the "last updated" line; this header has none. */
    public ClassicsHeader setTextSizeTime(float sp) {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
