/*
 * Declares the typed binding for an in-progress passenger row. The subclass constructor hands in
 * three TextViews, which are exposed as public final fields so callers can set them directly, and
 * an OrderModel is the layout's one bindable variable. getModel reads the protected mModel, which
 * the subclass's setModel fills. The inflate and bind overloads resolve
 * R.layout.item_ing_passenger through ViewDataBinding, and the short forms pass DataBindingUtil's
 * default component.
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
 * Base binding for R.layout.item_ing_passenger: one order in progress, with the OrderModel variable.
 */
public abstract class ItemIngPassengerBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected OrderModel mModel;

    /**
     * ItemIngPassengerBindingImpl passes slot 5 as iipNum, slot 2 as iipTime and slot 6 as
     * ipPayType, so this parameter order must match that call.
     */
    protected ItemIngPassengerBinding(Object _bindingComponent, View _root,
           int _localFieldCount, android.widget.TextView iipNum, android.widget.TextView iipTime, android.widget.TextView ipPayType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iipNum = iipNum;
        this.iipTime = iipTime;
        this.ipPayType = ipPayType;
    }

    /**
     * Null until setModel runs, and null again if a null model is set.
     */
    public OrderModel getModel() {
        return mModel;
    }

    public abstract void setModel(OrderModel Model);

    // views
    @NonNull
    public final android.widget.TextView iipNum;
    @NonNull
    public final android.widget.TextView iipTime;
    @NonNull
    public final android.widget.TextView ipPayType;

    @NonNull
    public static ItemIngPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToParent false, parent only supplies layout parameters for the root.
     */
    @NonNull
    @Deprecated
    public static ItemIngPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ItemIngPassengerBinding>inflateInternal(inflater, R.layout.item_ing_passenger, parent, attachToParent, component);
    }

    @NonNull
    public static ItemIngPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root's layout attributes that need a parent's parameters
     * are not applied.
     */
    @NonNull
    @Deprecated
    public static ItemIngPassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemIngPassengerBinding>inflateInternal(inflater, R.layout.item_ing_passenger, null, false, component);
    }

    @NonNull
    public static ItemIngPassengerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIngPassengerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemIngPassengerBinding)bind(component, view, R.layout.item_ing_passenger);
    }
}
