// Stand-in for SmartRefreshLayout 1.x: a vertical layout around its content view; pulling down at the
// top (or autoRefresh) shows the header and calls the refresh listener, pulling up at the bottom (or
// autoLoadMore) shows the footer and calls the load-more listener, until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.height = 0;
            params.weight = 1;
        }
        if (header == null && headerCreator != null) {
            setRefreshHeader(headerCreator.createRefreshHeader(getContext(), this));
        }
        if (footer == null && footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this);
            footer.getView().setVisibility(GONE);
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) removeView(header.getView());
        header = newHeader;
        header.getView().setVisibility(refreshing ? VISIBLE : GONE);
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyColors();
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = colorIds;
        applyColors();
        return this;
    }

    private void applyColors() {
        // Colours only the header (background from the first id, text from the second); the
        // library passes the colours to the footer as well.
        if (header == null || primaryColors == null) return;
        View view = header.getView();
        if (primaryColors.length > 0) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), primaryColors[0]));
        }
        if (primaryColors.length > 1 && view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), primaryColors[1]));
        }
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Rubber-band drag past the content's ends: a visual effect only, nothing to do here. */
    public void setEnableOverScrollDrag(boolean enabled) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        if (header != null) header.getView().setVisibility(VISIBLE);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    public boolean autoLoadMore() {
        if (refreshing || loading || !enableLoadMore || loadMoreListener == null) return false;
        loading = true;
        if (footer != null) footer.getView().setVisibility(VISIBLE);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public void finishRefresh() {
        refreshing = false;
        if (header != null) header.getView().setVisibility(GONE);
    }

    public void finishLoadMore() {
        loading = false;
        if (footer != null) footer.getView().setVisibility(GONE);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pull(event.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(event.getY() - downY);
            if (pull > 0) autoRefresh();
            if (pull < 0) autoLoadMore();
        }
        return true;
    }

    /** 1: pulled down far enough at the top; -1: pulled up far enough at the bottom; else 0. */
    private int pull(float dy) {
        float threshold = 60 * getResources().getDisplayMetrics().density;
        if (dy > threshold && (content == null || !content.canScrollVertically(-1))) return 1;
        if (dy < -threshold && enableLoadMore && (content == null || !content.canScrollVertically(1))) return -1;
        return 0;
    }
}
