/*
 * Builds a reusable message dialog with confirm and cancel buttons. The layout is inflated once in
 * the constructor, so the chainable setters can change the text before or between shows. The
 * Dialog itself is created on the first show() and reused afterward. A click on either button
 * calls the matching OnClickListener method first and then dismisses the dialog.
 */
package com.dalrilia.jingweidriver.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;

public class MessageDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private OnClickListener onClickListener;
    private String confirm;
    private String cancel;
    private View view;
    private TextView msg_content;
    private TextView msg_ok;
    private TextView msg_cancel;

    public MessageDialog(Context context) {
        this.context = context;
        // Inflated without a parent; it becomes the content of the single Dialog that show()
        // creates later.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        findView();
    }

    private void findView() {
        msg_content = view.findViewById(R.id.msg_content);
        msg_ok = view.findViewById(R.id.msg_ok);
        msg_cancel = view.findViewById(R.id.msg_cancel);

        msg_ok.setOnClickListener(this);
        msg_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.msg_cancel:
                // Callbacks run before dismiss, so a callback still sees the dialog showing.
                if (onClickListener != null) {
                    onClickListener.onCancel();
                }
                dialog.dismiss();
                break;
            case R.id.msg_ok:
                if (onClickListener != null) {
                    onClickListener.onConfirm();
                }
                dialog.dismiss();
                break;
        }
    }

    public MessageDialog setContent(String content) {
        msg_content.setText(content);
        return this;
    }

    public MessageDialog setCancel(String cancel) {
        msg_cancel.setText(cancel);
        return this;
    }

    public MessageDialog setConfirm(String confirm) {
        msg_ok.setText(confirm);
        return this;
    }

    /**
     * Window setup runs only when the Dialog is first created. A touch outside closes the dialog
     * without calling either callback, since only the buttons lead to onClick.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog);
            dialog.setContentView(view);

            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }

}
