/*
 * A confirm-or-cancel dialog whose texts live in ObservableFields bound to its layout, so setters
 * called after show update the visible text. It can be built directly or through Build. Both
 * affirm and cancel report the choice to a single listener and then dismiss. show skips a
 * destroyed activity, optionally vibrates for 100 ms, blocks outside taps and swallows the search
 * key.
 */
package com.dalrilia.jingweidriver.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.Activity;
import com.dalrilia.jingweidriver.base.BindDialog;
import com.dalrilia.jingweidriver.databinding.DialogTipBinding;

public class TipDialog extends BindDialog<DialogTipBinding> implements DialogInterface.OnKeyListener {
    /**
     * These defaults stay in place unless a setter or Build supplies non-empty text.
     */
    public ObservableField<String> content = new ObservableField<>("提示内容");
    public ObservableField<String> cancel = new ObservableField<>("取消");
    public ObservableField<String> affirm = new ObservableField<>("确认");
    public ObservableBoolean showCancel = new ObservableBoolean(true);
    private OnClickListener onClickListener;
    /**
     * On by default. Call enableVibration(false) before show to silence it.
     */
    private boolean enableVibration = true;

    public TipDialog(Context context) {
        super(context, R.style.dialog);
        bind.setDialog(this);
    }

    @Override
    public void show() {
        // Requires context to be the app's base Activity. A destroyed activity can no longer host
        // a dialog window, so show returns early.
        Activity activity = (Activity) context;
        if (activity.isDestroyed()) {
            return;
        }
        super.show();
        Window window = getWindow();
        if (window == null) return;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (enableVibration) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(100);
            }
        }

        // Applied after the first show, so it also holds for every later show.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    public void enableVibration(boolean enableVibration) {
        this.enableVibration = enableVibration;
    }

    /**
     * Returns this so it can be chained after Build.build().
     */
    public TipDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public void affirm() {
        if (onClickListener != null) {
            onClickListener.onClick(true);
        }
        dismiss();
    }

    /**
     * The back key also goes through here, so the listener gets false. The method dismisses
     * without calling super.cancel, so any OnCancelListener is never invoked.
     */
    @Override
    public void cancel() {
        if (onClickListener != null) {
            onClickListener.onClick(false);
        }
        dismiss();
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

    /**
     * Private, so it can only be set through Build.
     */
    private void showCancel(boolean bool) {
        this.showCancel.set(bool);
    }

    @Override
    protected int createView() {
        return R.layout.dialog_tip;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Returning true consumes only the search key. Back and other keys keep their normal
        // handling.
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }

    public interface OnClickListener {
        void onClick(boolean isAffirm);
    }

    public static class Build {
        private Context context;
        private String content;
        private boolean showCancel;
        private String cancel;
        private String affirm;

        /**
         * Shows a cancel button by default.
         */
        public Build(Context context) {
            this.showCancel = true;
            this.context = context;
        }

        /**
         * Adds content and hides the cancel button, giving a one-button notice. showCancel(true)
         * can bring the button back.
         */
        public Build(Context context, String content) {
            this(context);
            this.content = content;
            this.showCancel = false;
        }

        public Build content(String content) {
            this.content = content;
            return this;
        }

        public Build cancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Build affirm(String affirm) {
            this.affirm = affirm;
            return this;
        }

        public Build showCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        /**
         * Empty strings are skipped, so the defaults remain. For example, new Build(ctx,
         * "Saved").build() gives the content "Saved" with the default affirm text and no cancel
         * button.
         */
        public TipDialog build() {
            TipDialog dialog = new TipDialog(context);
            if (!TextUtils.isEmpty(affirm)) {
                dialog.setAffirm(affirm);
            }
            if (!TextUtils.isEmpty(cancel)) {
                dialog.setCancel(cancel);
            }
            if (!TextUtils.isEmpty(content)) {
                dialog.setContent(content);
            }
            dialog.showCancel(showCancel);
            return dialog;
        }
    }
}
