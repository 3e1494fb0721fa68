/*
 * Declares the bound WarningDialog variable and the static factories for the dialog_warning
 * layout, leaving setDialog to a subclass that writes the views.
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
import com.dalrilia.jingweidriver.dialog.WarningDialog;

/**
 * Holds the dialog that the layout's expressions and click handlers read; the inflate and bind
 * overloads differ only in whether a component is given.
 */
public abstract class DialogWarningBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected WarningDialog mDialog;

    /**
     * _localFieldCount is the number of observable slots the subclass will register.
     */
    protected DialogWarningBinding(Object _bindingComponent, View _root,
           int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }



    public WarningDialog getDialog() {
        return mDialog;
    }

    public abstract void setDialog(WarningDialog Dialog);




    /**
     * Uses the default DataBindingComponent from DataBindingUtil; the deprecated overload below
     * takes an explicit one.
     */
    @NonNull
    public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // Inflates R.layout.dialog_warning into parent, attaching the root only when
        // attachToParent is true.
        return ViewDataBinding.<DialogWarningBinding>inflateInternal(inflater, R.layout.dialog_warning, parent, attachToParent, component);
    }

    @NonNull
    public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root is neither attached nor given layout parameters from a
        // container.
        return ViewDataBinding.<DialogWarningBinding>inflateInternal(inflater, R.layout.dialog_warning, null, false, component);
    }

    @NonNull
    public static DialogWarningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogWarningBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated dialog_warning root and casts the result to this type.
        return (DialogWarningBinding)bind(component, view, R.layout.dialog_warning);
    }
}
