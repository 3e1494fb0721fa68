/*
 * Declares the binding for the settings layout. It holds the vm variable and offers static inflate
 * and bind factories, which reach the concrete binding for R.layout.activity_setting through
 * ViewDataBinding. The overloads without a component pass DataBindingUtil's default component on
 * to the overloads that take one, and those do the work. setVm is left to the subclass, which also
 * marks the binding dirty.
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
import com.dalrilia.jingweidriver.ui.set.SettingVM;

/**
 * Base binding for R.layout.activity_setting: the SettingVM variable, whose methods the rows call.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected SettingVM mVm;

    /**
     * _localFieldCount is how many observed fields the subclass tracks; the settings binding
     * passes zero.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root,
           int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Returns whatever setVm last stored, or null until then.
     */
    public SettingVM getVm() {
        return mVm;
    }

    public abstract void setVm(SettingVM Vm);

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // Inflates the layout and returns the binding tied to it; when attachToParent is false,
        // the root is not added to parent.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, parent, attachToParent, component);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root comes back detached.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root inflated from R.layout.activity_setting.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
