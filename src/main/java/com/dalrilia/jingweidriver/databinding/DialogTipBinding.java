/*
 * Declares the binding type for the tip dialog layout: it holds a TipDialog variable but no view
 * fields, and its static inflate and bind methods create or attach a binding for
 * R.layout.dialog_tip, leaving setDialog to the concrete subclass.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.dialog.TipDialog;

public abstract class DialogTipBinding extends ViewDataBinding {
    /**
     * Read by the layout's bindings through the subclass; getDialog returns it as stored, null
     * until setDialog is called.
     */
    @Bindable
    protected TipDialog mDialog;

    /**
     * Takes no view arguments because this binding holds no view references; only the count of
     * observable fields is passed on.
     */
    protected DialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDialog(@Nullable TipDialog Dialog);

    @Nullable
    public TipDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component; all end in
        // inflateInternal with dialog_tip.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogTipBinding>inflateInternal(inflater, R.layout.dialog_tip, root, attachToRoot, component);
    }
    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root that the caller must add.
        return ViewDataBinding.<DialogTipBinding>inflateInternal(inflater, R.layout.dialog_tip, null, false, component);
    }
    public static DialogTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogTipBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a dialog_tip layout for the cast to hold.
        return (DialogTipBinding)bind(component, view, R.layout.dialog_tip);
    }
}
