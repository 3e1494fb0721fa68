/*
 * Declares the typed binding for the affirm dialog layout. A subclass constructor hands in four
 * TextViews, which are exposed as final fields, and an AffirmDialog is the layout's one variable.
 * getDialog reads the protected mDialog, which only the subclass's setDialog can fill. The static
 * inflate and bind overloads resolve R.layout.dialog_affirm through ViewDataBinding, and the short
 * overloads use DataBindingUtil's default component.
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
import com.dalrilia.jingweidriver.dialog.AffirmDialog;

/**
 * Base binding for R.layout.dialog_affirm: title, content and the two buttons, and the AffirmDialog variable.
 */
public abstract class DialogAffirmBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected AffirmDialog mDialog;

    /**
     * The subclass passes the four views in this parameter order and they are stored as given, so
     * a swapped argument would wire the wrong TextView to each field.
     */
    protected DialogAffirmBinding(Object _bindingComponent, View _root,
           int _localFieldCount, android.widget.TextView affAffirm, android.widget.TextView affCancel, android.widget.TextView affContent, android.widget.TextView affTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.affAffirm = affAffirm;
        this.affCancel = affCancel;
        this.affContent = affContent;
        this.affTitle = affTitle;
    }

    /**
     * Returns null until setDialog has run, since nothing else here assigns mDialog.
     */
    public AffirmDialog getDialog() {
        return mDialog;
    }

    /**
     * Left abstract, so the concrete binding decides how a new dialog is stored and rebound.
     */
    public abstract void setDialog(AffirmDialog Dialog);

    // views
    @NonNull
    public final android.widget.TextView affAffirm;
    @NonNull
    public final android.widget.TextView affCancel;
    @NonNull
    public final android.widget.TextView affContent;
    @NonNull
    public final android.widget.TextView affTitle;

    @NonNull
    public static DialogAffirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToParent true adds the inflated root to parent; false uses parent only for layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static DialogAffirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<DialogAffirmBinding>inflateInternal(inflater, R.layout.dialog_affirm, parent, attachToParent, component);
    }

    @NonNull
    public static DialogAffirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAffirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAffirmBinding>inflateInternal(inflater, R.layout.dialog_affirm, null, false, component);
    }

    @NonNull
    public static DialogAffirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAffirmBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAffirmBinding)bind(component, view, R.layout.dialog_affirm);
    }
}
