// Stand-in for TwinklingRefreshLayout: a FrameLayout around its content that shows the header while
// refreshing and the bottom view while loading more, and calls the listener for each. A drag down at the
// content's top starts a refresh, a drag up at its bottom a load-more, once it passes 60dp.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private IHeaderView header;
    private IBottomView bottom;
    private RefreshListenerAdapter listener;
    private boolean refreshing, loading;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        View content = getChildAt(0);
        float dy = ev.getY() - downY;
        return ev.getAction() == MotionEvent.ACTION_MOVE && content != null && Math.abs(dy) > 8 * density()
                && !content.canScrollVertically(dy > 0 ? -1 : 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY, limit = 60 * density();
        // The header only appears over content that stays put, whereas the library moves the
        // content down with the drag.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && dy > 0 && header != null) {
            header.getView().setVisibility(VISIBLE);
            header.onPullingDown(dy / limit, 2 * limit, limit);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && dy < 0 && bottom != null) {
            bottom.getView().setVisibility(VISIBLE);
            bottom.onPullingUp(-dy / limit, 2 * limit, limit);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (dy >= limit && ev.getAction() == MotionEvent.ACTION_UP) {
                startRefresh();
            } else if (dy <= -limit && ev.getAction() == MotionEvent.ACTION_UP) {
                startLoadMore();
            }
            if (header != null && !refreshing) {
                header.getView().setVisibility(GONE);
            }
            if (bottom != null && !loading) {
                bottom.getView().setVisibility(GONE);
            }
        }
        return true;
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    public void setHeaderView(IHeaderView headerView) {
        header = headerView;
        attach(headerView.getView(), Gravity.TOP);
    }

    public void setBottomView(IBottomView bottomView) {
        bottom = bottomView;
        attach(bottomView.getView(), Gravity.BOTTOM);
    }

    private void attach(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (header != null) {
            View view = header.getView();
            view.setVisibility(VISIBLE);
            header.startAnim(view.getHeight(), view.getHeight());
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void startLoadMore() {
        if (loading) {
            return;
        }
        loading = true;
        if (bottom != null) {
            View view = bottom.getView();
            view.setVisibility(VISIBLE);
            bottom.startAnim(view.getHeight(), view.getHeight());
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        if (header != null) {
            header.onFinish(() -> {
                header.getView().setVisibility(GONE);
                header.reset();
            });
        }
    }

    public void finishLoadmore() {
        loading = false;
        if (bottom != null) {
            bottom.onFinish(() -> {
                bottom.getView().setVisibility(GONE);
                bottom.reset();
            });
        }
    }
}
