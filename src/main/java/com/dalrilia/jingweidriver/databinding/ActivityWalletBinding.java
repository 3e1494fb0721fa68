/*
 * Declares the binding for the wallet layout. It holds the WalletVM variable and the title bar
 * view found by its id, and offers static inflate and bind factories that reach the concrete
 * binding for R.layout.activity_wallet. The overloads without a component pass DataBindingUtil's
 * default one on. setVm is left to the subclass.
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
import com.dalrilia.jingweidriver.ui.wallet.WalletVM;
import com.dalrilia.jingweidriver.view.TitleBarView;

/**
 * Base binding for R.layout.activity_wallet: the title bar and the WalletVM variable.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected WalletVM mVm;

    /**
     * The subclass hands in the title bar from its mapped views, so the field is set before any
     * caller sees the binding.
     */
    protected ActivityWalletBinding(Object _bindingComponent, View _root,
           int _localFieldCount, TitleBarView walletTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.walletTitleView = walletTitleView;
    }

    /**
     * Returns whatever setVm last stored, or null until then.
     */
    public WalletVM getVm() {
        return mVm;
    }

    public abstract void setVm(WalletVM Vm);

    // views
    @NonNull
    public final TitleBarView walletTitleView;

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the root is added to parent; the binding returned is the
        // same either way.
        return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root comes back detached.
        return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an activity_wallet layout.
        return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
    }
}
