/*
 * Offers a choice among three rows in a dialog anchored at the bottom of the screen. The chosen
 * row is marked with one drawable and the others with a second, and the choice is reported when
 * the confirm view is clicked. show(tag) builds the dialog and preselects tag through
 * showSelector, which stores the numeric tag and a matching type string. Each row click calls
 * showSelector again, and confirm hands the stored pair to the OnTypeListener. Cancel closes the
 * dialog without notifying the listener.
 */
package com.dalrilia.jingweidriver.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;

/**
 * 职业类型对话框
 */
public class JobTypeDialog implements View.OnClickListener {

    public Context context;

    /**
     * drawable_wx marks unselected rows and drawable_yx the selected one. Each instance is loaded
     * once per JobTypeDialog and set on all three TextViews.
     */
    private Drawable drawable_wx;
    private Drawable drawable_yx;

    private Dialog dialog;
    private TextView dialog_job_dx;
    private TextView dialog_job_zx;
    private TextView dialog_job_xx;

    /**
     * tag and type are always set together in showSelector. An out-of-range tag keeps its number
     * but gets an empty type, which is the same pair the initial -1 and "" stand for.
     */
    private int tag = -1;
    private String type = "";

    public JobTypeDialog(Context context) {

        this.context = context;
        this.drawable_wx = ContextCompat.getDrawable(context, R.mipmap.wx_zc);
        this.drawable_yx = ContextCompat.getDrawable(context, R.mipmap.yx_zc);

        // 这一步必须要做,否则不会显示.
        this.drawable_wx.setBounds(0, 0, this.drawable_wx.getMinimumWidth(), this.drawable_wx.getMinimumHeight());
        this.drawable_yx.setBounds(0, 0, this.drawable_yx.getMinimumWidth(), this.drawable_yx.getMinimumHeight());
    }

    /***********************************************************************************************
     *  @ param tag 当前选择 1.小型客车 2.中型客车 3.大型客车
     **********************************************************************************************/
    public void show(int tag) {

        // New row views are created on every call, so the rows reflect only the tag argument, not
        // an earlier selection.
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_job_type);

        dialog_job_dx = dialog.findViewById(R.id.dialog_job_dx);
        dialog_job_zx = dialog.findViewById(R.id.dialog_job_zx);
        dialog_job_xx = dialog.findViewById(R.id.dialog_job_xx);

        dialog_job_dx.setOnClickListener(this);
        dialog_job_zx.setOnClickListener(this);
        dialog_job_xx.setOnClickListener(this);

        dialog.findViewById(R.id.dialog_job_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.dialog_job_affirm).setOnClickListener(this);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.myDialogStyle);

        dialog.show();

        // Applies the caller's choice so that confirming without tapping a row still returns it.
        // For example, show(2) stores tag 2 with its type string and marks only dialog_job_zx.
        showSelector(tag);
    }

    // 显示图标
    private void showSelector(int tag) {
        this.tag = tag;
        // For tags 1 to 3 exactly one row gets drawable_yx. Any other value, such as -1, leaves
        // all three rows unselected.
        switch (tag) {
            case 1:
                dialog_job_dx.setCompoundDrawables(null, null, drawable_wx, null);
                dialog_job_zx.setCompoundDrawables(null, null, drawable_wx, null);
                dialog_job_xx.setCompoundDrawables(null, null, drawable_yx, null);
                type = "小型客车";
                break;
            case 2:
                dialog_job_dx.setCompoundDrawables(null, null, drawable_wx, null);
                dialog_job_zx.setCompoundDrawables(null, null, drawable_yx, null);
                dialog_job_xx.setCompoundDrawables(null, null, drawable_wx, null);
                type = "中型客车";
                break;
            case 3:
                dialog_job_dx.setCompoundDrawables(null, null, drawable_yx, null);
                dialog_job_zx.setCompoundDrawables(null, null, drawable_wx, null);
                dialog_job_xx.setCompoundDrawables(null, null, drawable_wx, null);
                type = "大型客车";
                break;
            default:
                dialog_job_dx.setCompoundDrawables(null, null, drawable_wx, null);
                dialog_job_zx.setCompoundDrawables(null, null, drawable_wx, null);
                dialog_job_xx.setCompoundDrawables(null, null, drawable_wx, null);
                type = "";
                break;
        }
    }

    @Override
    public void onClick(View view) {

        // dialog_job_dx selects tag 3, dialog_job_zx tag 2 and dialog_job_xx tag 1. This is the
        // same pairing showSelector uses when placing icons.
        switch (view.getId()) {

            case R.id.dialog_job_dx:
                showSelector(3);
                break;

            case R.id.dialog_job_zx:
                showSelector(2);
                break;

            case R.id.dialog_job_xx:
                showSelector(1);
                break;

            // Cancel leaves tag and type at the last row tapped, but nothing is reported.
            case R.id.dialog_job_cancel:
                dialog.dismiss();
                break;

            // The dialog is dismissed before the listener runs. With no listener set, the choice
            // is dropped.
            case R.id.dialog_job_affirm:
                dialog.dismiss();
                if (mOnTypeListener != null)
                    mOnTypeListener.onAffirm(tag, type);
                break;

        }
    }

    /**
     * Receives the confirmed tag and its type string: 1 to 3 after any row tap, otherwise whatever
     * value was last passed to show.
     */
    OnTypeListener mOnTypeListener;

    public void setOnTypeListener(OnTypeListener mOnTypeListener) {
        this.mOnTypeListener = mOnTypeListener;
    }

    public interface OnTypeListener {
        void onAffirm(int tag, String type);
    }

}
