/*
 * Declares the typed binding for a carpool route row. A RouteModel is its one bindable variable,
 * and no views are exposed as fields, so callers reach the row only through the model. getModel
 * reads the protected mModel, which the subclass's setModel fills. The inflate and bind overloads
 * resolve R.layout.item_order_ing through ViewDataBinding, and the short forms fill in
 * DataBindingUtil's default component.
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
import com.dalrilia.jingweidriver.bean.RouteModel;

/**
 * Base binding for R.layout.item_order_ing: one carpool route, with the RouteModel variable.
 */
public abstract class ItemOrderIngBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected RouteModel mModel;

    /**
     * ItemOrderIngBindingImpl passes a local field count of 1, for the model it observes.
     */
    protected ItemOrderIngBinding(Object _bindingComponent, View _root,
           int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null until setModel runs.
     */
    public RouteModel getModel() {
        return mModel;
    }

    public abstract void setModel(RouteModel Model);

    @NonNull
    public static ItemOrderIngBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToParent true adds the root to parent at once; false uses parent only for layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static ItemOrderIngBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderIngBinding>inflateInternal(inflater, R.layout.item_order_ing, parent, attachToParent, component);
    }

    @NonNull
    public static ItemOrderIngBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderIngBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemOrderIngBinding>inflateInternal(inflater, R.layout.item_order_ing, null, false, component);
    }

    /**
     * Binds a view that was already inflated from item_order_ing instead of inflating a new one.
     */
    @NonNull
    public static ItemOrderIngBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderIngBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemOrderIngBinding)bind(component, view, R.layout.item_order_ing);
    }
}
