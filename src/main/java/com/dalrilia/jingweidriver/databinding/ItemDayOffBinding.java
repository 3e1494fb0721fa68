/*
 * Declares the binding for the item_day_off layout: one TextView, idoTv, and a bound DayOffModel,
 * with static factories that inflate or bind that layout and an abstract setModel that a subclass
 * fills in.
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
import com.dalrilia.jingweidriver.bean.DayOffModel;

/**
 * Subclasses store the model in mModel and write idoTv from it.
 */
public abstract class ItemDayOffBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected DayOffModel mModel;

    /**
     * The idoTv view is handed in by the subclass after it looks the view up by tag.
     */
    protected ItemDayOffBinding(Object _bindingComponent, View _root,
           int _localFieldCount , android.widget.TextView idoTv) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here; the final field keeps the same view for the binding's life.
        this.idoTv = idoTv;
    }



    public DayOffModel getModel() {
        return mModel;
    }

    public abstract void setModel(DayOffModel Model);


    // views
    @NonNull
    public final android.widget.TextView idoTv;

    /**
     * Inflates with the default component from DataBindingUtil.
     */
    @NonNull
    public static ItemDayOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDayOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // Inflates R.layout.item_day_off, attaching to parent only when attachToParent is true.
        return ViewDataBinding.<ItemDayOffBinding>inflateInternal(inflater, R.layout.item_day_off, parent, attachToParent, component);
    }

    @NonNull
    public static ItemDayOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDayOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root is not attached and gets no container layout parameters.
        return ViewDataBinding.<ItemDayOffBinding>inflateInternal(inflater, R.layout.item_day_off, null, false, component);
    }

    @NonNull
    public static ItemDayOffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDayOffBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing item_day_off root and casts it to this type.
        return (ItemDayOffBinding)bind(component, view, R.layout.item_day_off);
    }
}
