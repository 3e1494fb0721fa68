/*
 * Spins a view one full turn around its own centre at constant speed, repeated and timed by two
 * static fields. It forwards the animation's start, end and repeat events to an optional
 * OnAnimationListener.
 */
package com.dalrilia.jingweidriver.tools;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * view的旋转动画
 */
public class RotateView implements Animation.AnimationListener {

    //动画重复次数
    public static int REPEATCOUNT = -1;
    //动画时长
    public static int DURATION = 2000;

    private Animation rotate;

    private View view;

    public RotateView(View view) {
        super();
        this.view = view;
    }

    /**
     * Writes the static field, so the count applies to every RotateView started afterwards; the
     * default of -1 equals Animation.INFINITE.
     */
    public void setRepeatCount(int count) {
        this.REPEATCOUNT = count;
    }

    /**
     * Also static: the duration, in milliseconds, is shared by all instances.
     */
    public void setDuration(int duration) {
        this.DURATION = duration;
    }

    // 开始动画
    public void start() {
        // Pivot values of 0.5 relative to the view itself put the rotation centre at its middle. A
        // new animation is built on each start, so the current static values are used.
        rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        rotate.setRepeatCount(REPEATCOUNT);
        // fillAfter keeps the view at its final angle once the animation ends.
        rotate.setFillAfter(true);
        rotate.setDuration(DURATION);
        rotate.setAnimationListener(this);
        view.startAnimation(rotate);
    }

    // 停止动画
    public void stop() {
        view.setAnimation(null);
    }

    public OnAnimationListener mOnAnimationListener;

    public void setAnimationListener(OnAnimationListener listener) {
        this.mOnAnimationListener = listener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (mOnAnimationListener != null)
            mOnAnimationListener.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (mOnAnimationListener != null)
            mOnAnimationListener.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (mOnAnimationListener != null)
            mOnAnimationListener.onAnimationRepeat(animation);
    }

    public interface OnAnimationListener {
        public void onAnimationStart(Animation animation);

        public void onAnimationEnd(Animation animation);

        public void onAnimationRepeat(Animation animation);
    }
}
