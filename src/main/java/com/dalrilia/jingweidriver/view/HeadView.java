/*
 * Supplies a custom pull-to-refresh header for the tkrefreshlayout library, built from the
 * head_view layout. While the user pulls, it hides the progress bar and picks a prompt from the
 * pull fraction. When refresh starts, it shows the bar and a refreshing message. Finishing hands
 * control straight back to the library.
 */
package com.dalrilia.jingweidriver.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

public class HeadView implements IHeaderView {
    private View view;
    private ProgressBar bar;
    private TextView text;

    public HeadView(Context context) {
        // Inflated with no parent, so the view is not attached here.
        view = LayoutInflater.from(context).inflate(R.layout.head_view, null);
        bar = view.findViewById(R.id.head_bar);
        text = view.findViewById(R.id.head_text);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        bar.setVisibility(View.GONE);
        // A fraction of 0.6 keeps the pull prompt, while 1.0 or more switches to the release
        // prompt.
        if (fraction < 1) {
            text.setText("下拉刷新");
        } else {
            text.setText("松开手势刷新");
        }
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {

    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        bar.setVisibility(View.VISIBLE);
        text.setText("正在刷新...");
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // Reports the end immediately, with no closing animation of its own.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {

    }
}
