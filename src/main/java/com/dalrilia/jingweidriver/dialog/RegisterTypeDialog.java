/*
 * Shows a bottom-anchored dialog for picking one of two registration types. tag holds the
 * selection, 1 for dialog_zc_kc and 3 for dialog_zc_ly. The chosen row gets the yx_zc drawable on
 * its right and the other row gets wx_zc. Confirming reports tag through OnTypeListener.onAffirm,
 * and cancelling calls onCancel; both close the dialog first.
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
 * 注册类型弹出框
 */
public class RegisterTypeDialog implements View.OnClickListener {

    private Dialog dialog;
    private TextView dialog_zc_kc, dialog_zc_ly;
    private Drawable drawable_wx, drawable_yx;
    /**
     * Stays -1 until show; a flag other than 1 or 3 leaves both rows marked with wx_zc, yet
     * confirming still reports that flag.
     */
    private int tag = -1;
    OnTypeListener mOnTypeListener;

    public Context context;

    /**
     * Bounds are set once here because setCompoundDrawables draws with the bounds already set, and
     * without them the drawables would have zero size.
     */
    public RegisterTypeDialog(Context context) {
        this.context = context;
        drawable_wx = ContextCompat.getDrawable(context, R.mipmap.wx_zc);
        drawable_yx = ContextCompat.getDrawable(context, R.mipmap.yx_zc);
        drawable_wx.setBounds(0, 0, drawable_wx.getMinimumWidth(), drawable_wx.getMinimumHeight());
        drawable_yx.setBounds(0, 0, drawable_yx.getMinimumWidth(), drawable_yx.getMinimumHeight());
    }

    /**
     * flag preselects a row; showSelector runs after the views are found, since it sets drawables
     * on them.
     */
    public void show(int flag) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_register_type);

        dialog_zc_kc = dialog.findViewById(R.id.dialog_zc_kc);
        dialog_zc_ly = dialog.findViewById(R.id.dialog_zc_ly);
        dialog_zc_kc.setOnClickListener(this);
        dialog_zc_ly.setOnClickListener(this);
        dialog.findViewById(R.id.dialog_zc_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.dialog_zc_affirm).setOnClickListener(this);

        //设置大小
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);//设置在底部
        window.setWindowAnimations(R.style.myDialogStyle);// 添加动画

        dialog.show();

        showSelector(flag);
    }

    private void showSelector(int flag) {
        tag = flag;
        switch (tag) {
            case 1:
                dialog_zc_kc.setCompoundDrawables(null, null, drawable_yx, null);
                dialog_zc_ly.setCompoundDrawables(null, null, drawable_wx, null);// 画在右侧
                break;
            case 3:
                dialog_zc_kc.setCompoundDrawables(null, null, drawable_wx, null);
                dialog_zc_ly.setCompoundDrawables(null, null, drawable_yx, null);// 画在右侧
                break;
            default:
                dialog_zc_kc.setCompoundDrawables(null, null, drawable_wx, null);
                dialog_zc_ly.setCompoundDrawables(null, null, drawable_wx, null);// 画在右侧
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.dialog_zc_kc:
                showSelector(1);
                break;
            case R.id.dialog_zc_ly:
                showSelector(3);
                break;

            case R.id.dialog_zc_cancel:
                dialog.dismiss();
                if (mOnTypeListener != null)
                    mOnTypeListener.onCancel();
                break;
            // The dialog is dismissed before the listener runs, and no listener means the choice
            // is simply dropped.
            case R.id.dialog_zc_affirm:
                dialog.dismiss();
                if (mOnTypeListener != null)
                    mOnTypeListener.onAffirm(tag);
                break;
        }
    }

    public void setOnTypeListener(OnTypeListener onTypeListener) {
        this.mOnTypeListener = onTypeListener;
    }

    public interface OnTypeListener {
        void onAffirm(int flag);

        void onCancel();
    }
}
