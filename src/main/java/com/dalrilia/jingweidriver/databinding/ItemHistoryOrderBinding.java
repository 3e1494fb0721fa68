/*
 * Declares the binding for the item_history_order layout: four TextViews named hoAid1, hoEnd,
 * hoStart and hoType, plus a bound OrderModel with an abstract setModel for a subclass to write
 * those views. The static inflate and bind overloads all end in ViewDataBinding calls for
 * R.layout.item_history_order, using the default component from DataBindingUtil unless one is
 * passed.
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
import com.dalrilia.jingweidriver.bean.OrderModel;

/**
 * mModel holds the order the layout binds; getModel returns it as last stored by setModel.
 */
public abstract class ItemHistoryOrderBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected OrderModel mModel;

    /**
     * The four views are handed in by a subclass after it finds them, and kept in final public
     * fields.
     */
    protected ItemHistoryOrderBinding(Object _bindingComponent, View _root,
           int _localFieldCount , android.widget.TextView hoAid1, android.widget.TextView hoEnd, android.widget.TextView hoStart, android.widget.TextView hoType) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored once; the same instances are used for the binding's whole life.
        this.hoAid1 = hoAid1;
        this.hoEnd = hoEnd;
        this.hoStart = hoStart;
        this.hoType = hoType;
    }



    public OrderModel getModel() {
        return mModel;
    }

    public abstract void setModel(OrderModel Model);


    // views
    @NonNull
    public final android.widget.TextView hoAid1;
    @NonNull
    public final android.widget.TextView hoEnd;
    @NonNull
    public final android.widget.TextView hoStart;
    @NonNull
    public final android.widget.TextView hoType;

    /**
     * Uses the default DataBindingComponent; the deprecated overload accepts an explicit one.
     */
    @NonNull
    public static ItemHistoryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHistoryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // Inflates the layout into parent, attaching only when attachToParent is true.
        return ViewDataBinding.<ItemHistoryOrderBinding>inflateInternal(inflater, R.layout.item_history_order, parent, attachToParent, component);
    }

    @NonNull
    public static ItemHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHistoryOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root is not attached and gets no container layout parameters.
        return ViewDataBinding.<ItemHistoryOrderBinding>inflateInternal(inflater, R.layout.item_history_order, null, false, component);
    }

    @NonNull
    public static ItemHistoryOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHistoryOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing item_history_order root and casts the result to this type.
        return (ItemHistoryOrderBinding)bind(component, view, R.layout.item_history_order);
    }
}
