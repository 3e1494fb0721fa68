/*
 * Implements the refresh layout's footer callbacks. The layout takes the inflated footer from
 * getView, calls onPullingUp while the user drags, calls startAnim once loading begins, and calls
 * onFinish and reset when loading ends. Only the spinner's visibility and the hint text change.
 */
package com.dalrilia.jingweidriver.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.lcodecore.tkrefreshlayout.IBottomView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * The load-more footer of the refresh lists, the counterpart of HeadView.
 */
public class BottomView implements IBottomView {
    private View view;
    private ProgressBar bar;
    private TextView text;

    public BottomView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.bottom_view, null);
        bar = view.findViewById(R.id.bottom_bar);
        text = view.findViewById(R.id.bottom_text);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        bar.setVisibility(View.GONE);
        // A fraction below 1 shows the keep-pulling hint; 1 or more shows the release hint.
        text.setText(fraction < 1 ? "上拉加载更多" : "松开手势加载");
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        bar.setVisibility(View.VISIBLE);
        text.setText("正在加载...");
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // Ends at once without a closing animation, so the layout finishes straight away.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        // Leaves the text as it is, because the next onPullingUp sets it again.
        bar.setVisibility(View.GONE);
    }
}
