/*
 * Runs a four-step registration guide in a full-screen Dialog. show builds the dialog, finds every
 * view and starts at step 1. Each step makes one group of three views visible through showView,
 * and tapping that step's zy_zc_xia view moves to the next step. A tap on zy_zc_xia4 or zy_zc_guan
 * closes the dialog.
 */
package com.dalrilia.jingweidriver.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;

/**
 * 注册引导弹窗
 */
public class RegisterGuideDialog implements View.OnClickListener {

    /**
     * A new Dialog is created on every show, so the fields always refer to the views of the latest
     * one.
     */
    private Dialog dialog;
    /**
     * Each step N uses zy_zcN, the view named by N twice (zy_zc44 is a TextView) and zy_zc_xiaN.
     */
    private ImageView zy_zc1, zy_zc2, zy_zc3, zy_zc4, zy_zc11, zy_zc22, zy_zc33, zy_zc_xia1, zy_zc_xia2, zy_zc_xia3, zy_zc_xia4;
    private TextView zy_zc44;

    public Context context;

    public RegisterGuideDialog(Context context) {
        this.context = context;
    }

    /**
     * The views must be found before showView(1), which dereferences all of them; outside touches
     * are disabled after showing, so only the close view or the last step can dismiss it through
     * this class.
     */
    public void show() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_guide_register);

        dialog.findViewById(R.id.zy_zc_guan).setOnClickListener(this);
        zy_zc1 = dialog.findViewById(R.id.zy_zc1);
        zy_zc2 = dialog.findViewById(R.id.zy_zc2);
        zy_zc3 = dialog.findViewById(R.id.zy_zc3);
        zy_zc4 = dialog.findViewById(R.id.zy_zc4);
        zy_zc11 = dialog.findViewById(R.id.zy_zc11);
        zy_zc22 = dialog.findViewById(R.id.zy_zc22);
        zy_zc33 = dialog.findViewById(R.id.zy_zc33);
        zy_zc44 = dialog.findViewById(R.id.zy_zc44);
        zy_zc_xia1 = dialog.findViewById(R.id.zy_zc_xia1);
        zy_zc_xia2 = dialog.findViewById(R.id.zy_zc_xia2);
        zy_zc_xia3 = dialog.findViewById(R.id.zy_zc_xia3);
        zy_zc_xia4 = dialog.findViewById(R.id.zy_zc_xia4);
        zy_zc_xia1.setOnClickListener(this);
        zy_zc_xia2.setOnClickListener(this);
        zy_zc_xia3.setOnClickListener(this);
        zy_zc_xia4.setOnClickListener(this);

        showView(1);

        //设置大小
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Views of earlier steps in the first row become INVISIBLE rather than GONE, so they keep
     * their space; for example, at step 3 zy_zc1 and zy_zc2 are invisible, zy_zc3 is visible and
     * zy_zc4 is gone. Values outside 1 to 4 change nothing.
     */
    private void showView(int flag) {
        switch (flag) {
            case 1:
                zy_zc1.setVisibility(View.VISIBLE);
                zy_zc2.setVisibility(View.GONE);
                zy_zc3.setVisibility(View.GONE);
                zy_zc4.setVisibility(View.GONE);
                zy_zc11.setVisibility(View.VISIBLE);
                zy_zc22.setVisibility(View.GONE);
                zy_zc33.setVisibility(View.GONE);
                zy_zc44.setVisibility(View.GONE);
                zy_zc_xia1.setVisibility(View.VISIBLE);
                zy_zc_xia2.setVisibility(View.GONE);
                zy_zc_xia3.setVisibility(View.GONE);
                zy_zc_xia4.setVisibility(View.GONE);
                break;
            case 2:
                zy_zc1.setVisibility(View.INVISIBLE);
                zy_zc2.setVisibility(View.VISIBLE);
                zy_zc3.setVisibility(View.GONE);
                zy_zc4.setVisibility(View.GONE);
                zy_zc11.setVisibility(View.GONE);
                zy_zc22.setVisibility(View.VISIBLE);
                zy_zc33.setVisibility(View.GONE);
                zy_zc44.setVisibility(View.GONE);
                zy_zc_xia1.setVisibility(View.GONE);
                zy_zc_xia2.setVisibility(View.VISIBLE);
                zy_zc_xia3.setVisibility(View.GONE);
                zy_zc_xia4.setVisibility(View.GONE);
                break;
            case 3:
                zy_zc1.setVisibility(View.INVISIBLE);
                zy_zc2.setVisibility(View.INVISIBLE);
                zy_zc3.setVisibility(View.VISIBLE);
                zy_zc4.setVisibility(View.GONE);
                zy_zc11.setVisibility(View.GONE);
                zy_zc22.setVisibility(View.GONE);
                zy_zc33.setVisibility(View.VISIBLE);
                zy_zc44.setVisibility(View.GONE);
                zy_zc_xia1.setVisibility(View.GONE);
                zy_zc_xia2.setVisibility(View.GONE);
                zy_zc_xia3.setVisibility(View.VISIBLE);
                zy_zc_xia4.setVisibility(View.GONE);
                break;
            case 4:
                zy_zc1.setVisibility(View.INVISIBLE);
                zy_zc2.setVisibility(View.INVISIBLE);
                zy_zc3.setVisibility(View.INVISIBLE);
                zy_zc4.setVisibility(View.VISIBLE);
                zy_zc11.setVisibility(View.GONE);
                zy_zc22.setVisibility(View.GONE);
                zy_zc33.setVisibility(View.GONE);
                zy_zc44.setVisibility(View.VISIBLE);
                zy_zc_xia1.setVisibility(View.GONE);
                zy_zc_xia2.setVisibility(View.GONE);
                zy_zc_xia3.setVisibility(View.GONE);
                zy_zc_xia4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Steps only move forward: xia1 to xia3 advance by one, and there is no way back to an earlier
     * step.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zy_zc_guan:
                dialog.dismiss();
                break;

            case R.id.zy_zc_xia1:
                showView(2);
                break;
            case R.id.zy_zc_xia2:
                showView(3);
                break;
            case R.id.zy_zc_xia3:
                showView(4);
                break;

            case R.id.zy_zc_xia4:
                dialog.dismiss();
                break;
        }
    }
}
