/*
 * Builds a small loading dialog in code: a padded vertical LinearLayout holding a 40dp animated
 * logo with an optional 12sp white caption below it. The constructor sets the layout as content
 * first and fills it afterwards, and the views added later still show. The one-argument
 * constructor supplies a default caption.
 */
package com.dalrilia.jingweidriver.http;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.util.PxUtils;

/**
 * 加载进度等待对话框
 */
public class LoadingDialog extends Dialog {

    private final Context context;
    private LinearLayout layout;
    private AnimationDrawable animationDrawable;

    public LoadingDialog(Context context) {
        this(context, "正在加载");
    }

    public LoadingDialog(Context context, String title) {
        super(context, R.style.dialog_transparent);
        this.context = context;
        layout = new LinearLayout(context);
        setContentView(layout);
        // Touches outside do not dismiss it, but the back key still can, since a Dialog stays
        // cancelable by default.
        setCanceledOnTouchOutside(false);
        initBackgroundLayout();
        initProgressView(layout);
        initContentView(title);
    }

    private void initBackgroundLayout() {
        layout.setBackgroundResource(R.drawable.bg_loading);
        int p = (int) PxUtils.dp2px(12);
        layout.setPadding(p, p, p, p);
        layout.setOrientation(LinearLayout.VERTICAL);
    }

    private void initProgressView(LinearLayout layout) {
        int size = (int) PxUtils.dp2px(40);
        LinearLayout.LayoutParams progressLayoutParams = new LinearLayout.LayoutParams(size, size);
        progressLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(progressLayoutParams);
        imageView.setImageResource(R.drawable.loading_logo_white);
        // The cast requires loading_logo_white to be an animation drawable; any other drawable
        // type throws ClassCastException here.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        // The animation starts during construction, before show, and the isRunning check keeps an
        // already running animation from being restarted.
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
        layout.addView(imageView);
    }

    private void initContentView(String title) {
        // A null or empty title leaves the dialog with only the animation. RequestSub's
        // context-only constructor passes null, so its dialog has no caption.
        if (TextUtils.isEmpty(title)) return;
        TextView contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        contentView.setText(title);
        contentView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = (int) PxUtils.dp2px(12);
        contentParams.leftMargin = (int) PxUtils.dp2px(12);
        contentParams.rightMargin = (int) PxUtils.dp2px(12);
        contentView.setLayoutParams(contentParams);
        layout.addView(contentView);
    }

    private int getSize(int dp) {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (dp * metrics.density);
    }
}
