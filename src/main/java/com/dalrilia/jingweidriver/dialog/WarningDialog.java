/*
 * A warning dialog whose default title, body and buttons ask the user to grant location
 * permission. All its texts are ObservableFields bound to the layout, and setters can replace
 * them. On show it stretches to full width, always vibrates for 100 ms, blocks outside taps and
 * swallows the search key. affirm and cancel report the choice to the listener and then dismiss.
 */
package com.dalrilia.jingweidriver.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ObservableField;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.BindDialog;
import com.dalrilia.jingweidriver.databinding.DialogWarningBinding;

public class WarningDialog extends BindDialog<DialogWarningBinding> implements DialogInterface.OnKeyListener {
    public ObservableField<String> title = new ObservableField<>("警告！");
    public ObservableField<String> content = new ObservableField<>("经纬出行申请使用您的定位权限，用来提供必要的位置服务，若拒绝，您将无法正常使用此软件，是否前往授权？");
    public ObservableField<String> cancel = new ObservableField<>("取消");
    public ObservableField<String> affirm = new ObservableField<>("前往授权");
    private OnClickListener onClickListener;

    public WarningDialog(Context context) {
        super(context, R.style.dialog);
        bind.setDialog(this);
    }

    /**
     * Unlike TipDialog, it neither checks for a destroyed activity nor allows turning off the
     * vibration.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Runs after super.show, because before that the window has no layout to set.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(100);
        }
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void affirm() {
        if (onClickListener != null) {
            onClickListener.onClick(true);
        }
        dismiss();
    }

    /**
     * Both the back key and explicit cancels report false. It dismisses without calling
     * super.cancel, so no OnCancelListener fires.
     */
    @Override
    public void cancel() {
        if (onClickListener != null) {
            onClickListener.onClick(false);
        }
        dismiss();
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public void setContent(String content) {
        this.content.set(content);
    }

    public void setCancel(String cancel) {
        this.cancel.set(cancel);
    }

    public void setAffirm(String affirm) {
        this.affirm.set(affirm);
    }

    @Override
    protected int createView() {
        return R.layout.dialog_warning;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Consumes only the search key, so back still reaches cancel.
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }

    public interface OnClickListener {
        void onClick(boolean isAffirm);
    }
}
