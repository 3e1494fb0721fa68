/*
 * Shows one of two QR code images and highlights the matching label, which acts as a tab. The
 * dialog passes itself into its binding so the layout's expressions can reach it.
 */
package com.dalrilia.jingweidriver.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.base.BindDialog;
import com.dalrilia.jingweidriver.databinding.DialogQrCodeBinding;

/**
 * 二维码弹窗
 */
public class QrCodeDialog extends BindDialog<DialogQrCodeBinding> {
    public QrCodeDialog(Context context) {
        super(context);
        bind.setDialog(this);
    }

    /**
     * A type of 2 selects the public QR code and turns its label orange. Any other value selects
     * the applets code.
     */
    public void switchQrCode(int type) {
        int id;
        if (type == 2) {
            bind.qcPublic.setTextColor(ContextCompat.getColor(context, R.color.textOrange));
            bind.qcApplets.setTextColor(ContextCompat.getColor(context, R.color.textHint));
            id = R.mipmap.img_public_qr_code;
        } else {
            bind.qcPublic.setTextColor(ContextCompat.getColor(context, R.color.textHint));
            bind.qcApplets.setTextColor(ContextCompat.getColor(context, R.color.textOrange));
            id = R.mipmap.img_applest_qr_code;
        }
        bind.qrCodeImg.setImageResource(id);
    }

    @Override
    public void show() {
        // The layout is applied only after super.show, once the window exists.
        super.show();
        Window window = getWindow();
        if (window == null) return;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int createView() {
        return R.layout.dialog_qr_code;
    }
}
