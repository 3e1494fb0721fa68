/*
 * A confirmation dialog whose text and button visibility live in observable fields that the bound
 * layout reads. Callers set the texts and a listener, then call show(). A tap on either button
 * goes through isAffirm, which reports the choice and then closes the dialog.
 */
package com.dalrilia.jingweidriver.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.BindDialog;
import com.dalrilia.jingweidriver.databinding.DialogAffirmBinding;

/**
 * 确认框
 */
public class AffirmDialog extends BindDialog<DialogAffirmBinding> {

    public interface OnClickListener {
        void onAffirm(boolean isAffirm);
    }

    /**
     * Observable, so a change made after show() still reaches the layout; the title is hidden and
     * the cancel button shown until a setter changes them.
     */
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> cancel = new ObservableField<>("取消");
    public ObservableField<String> affirm = new ObservableField<>("确定");
    public ObservableBoolean showCancel = new ObservableBoolean(true);
    public ObservableBoolean showTitle = new ObservableBoolean(false);

    private AffirmDialog.OnClickListener onClickListener;

    public AffirmDialog(Context context) {
        super(context, R.style.dialog);
        // Hands this dialog to the binding so the layout expressions can reach these fields and
        // isAffirm.
        bind.setDialog(this);
    }

    public void setTitle(String title) {
        this.title.set(title);
        // A null or empty title both clears the text and hides the title row.
        this.showTitle.set(!TextUtils.isEmpty(title));
    }

    public void setContent(String content) {
        this.content.set(content);
    }

    public void setCancel(String cancel) {
        this.cancel.set(cancel);
        // Passing null or "" hides the cancel button, leaving a single-button dialog.
        this.showCancel.set(!TextUtils.isEmpty(cancel));
    }

    public void setAffirm(String affirm) {
        this.affirm.set(affirm);
    }

    public void isAffirm(boolean affirm) {
        // The listener is optional; without one the dialog still closes.
        if (null != onClickListener) {
            onClickListener.onAffirm(affirm);
        }
        dismiss();
    }

    public void setOnClickListener(AffirmDialog.OnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (null == window) {
            return;
        }
        // The layout is set after super.show() because the window only takes its final size once
        // shown; the result is full width and content height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int createView() {
        return R.layout.dialog_affirm;
    }
}
