/*
 * Declares the binding type for the QR-code dialog layout: it holds the layout's three views and a
 * QrCodeDialog variable, and its static inflate and bind methods build or attach a binding for
 * R.layout.dialog_qr_code, leaving setDialog to the concrete subclass.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.dialog.QrCodeDialog;

public abstract class DialogQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView qcApplets;
    @NonNull
    public final TextView qcPublic;
    @NonNull
    public final ImageView qrCodeImg;
    @Bindable
    protected QrCodeDialog mDialog;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
     * already located in the inflated hierarchy.
     */
    protected DialogQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView qcApplets, TextView qcPublic, ImageView qrCodeImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qcApplets = qcApplets;
        this.qcPublic = qcPublic;
        this.qrCodeImg = qrCodeImg;
    }

    public abstract void setDialog(@Nullable QrCodeDialog Dialog);

    @Nullable
    public QrCodeDialog getDialog() {
        return mDialog;
    }

    /**
     * Overloads without a component use DataBindingUtil's default component; all of them end in
     * inflateInternal with the dialog_qr_code layout.
     */
    @NonNull
    public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogQrCodeBinding>inflateInternal(inflater, R.layout.dialog_qr_code, root, attachToRoot, component);
    }
    @NonNull
    public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload never attaches to a parent, so the caller adds the root view itself.
        return ViewDataBinding.<DialogQrCodeBinding>inflateInternal(inflater, R.layout.dialog_qr_code, null, false, component);
    }
    public static DialogQrCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a dialog_qr_code layout.
        return (DialogQrCodeBinding)bind(component, view, R.layout.dialog_qr_code);
    }
}
