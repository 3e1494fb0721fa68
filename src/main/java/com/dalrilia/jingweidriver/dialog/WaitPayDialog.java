package com.dalrilia.jingweidriver.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalrilia.jingweidriver.R;

/**
 * A small dialog with a remind button and a continue button. The view is inflated once, in the
 * constructor.
 */
public class WaitPayDialog {
    private Context context;
    Dialog dialog;
    private View view;

    public WaitPayDialog(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_wait_pay, null);
    }

    private OnWaitPayCallback onWaitPayCallback;

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);

        dialog.findViewById(R.id.wait_warm).setOnClickListener(new View.OnClickListener() {//提醒
            @Override
            public void onClick(View view) {
                // This fires without closing the dialog, so it can be pressed repeatedly. A
                // callback must be set first, or this throws.
                onWaitPayCallback.onWarmCallback();
            }
        });

        dialog.findViewById(R.id.wait_go_on).setOnClickListener(new View.OnClickListener() {//继续
            @Override
            public void onClick(View view) {
                // The dialog closes before the caller is told to go on.
                dismiss();
                onWaitPayCallback.onGoOnCallback();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The first call builds the Dialog around the view; later calls show that Dialog again, since
     * the view can sit in one Dialog only. dismiss() before show() throws, because dialog is still
     * null.
     */
    public void show() {
        if (dialog == null) initView();
        else dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnWaitPayListener(OnWaitPayCallback onWaitPayCallback) {
        this.onWaitPayCallback = onWaitPayCallback;
    }

    public interface OnWaitPayCallback {
        void onWarmCallback();

        void onGoOnCallback();
    }
}
