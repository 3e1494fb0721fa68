/*
 * Connects the withdraw text of the wallet layout to WalletVM. The constructor maps three views,
 * the root, the withdraw text and the title bar found by its id, and makes one click listener.
 * executeBindings attaches that listener on the first pass. A click reads the current vm when it
 * arrives and calls withdraw() on it, so a vm set later is used without a rebind.
 */
package com.dalrilia.jingweidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.BR;
import com.dalrilia.jingweidriver.R;

/**
 * Binds the withdraw button to WalletVM.withdraw(); the title bar is found by its id.
 */
public class ActivityWalletBindingImpl extends ActivityWalletBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar is the only view with an id, so it takes slot 2, after the root and the
        // withdraw text at 0 and 1.
        sViewsWithIds.put(R.id.walletTitleView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final View.OnClickListener mCallback1;

    public ActivityWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the withdraw text at 1 and the title bar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title bar goes up to the base class, which keeps it as walletTitleView.
        super(bindingComponent, root, 0
            , (com.dalrilia.jingweidriver.view.TitleBarView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 first-pass flag, which is the one that attaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.dalrilia.jingweidriver.ui.wallet.WalletVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dalrilia.jingweidriver.ui.wallet.WalletVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x1 is not tested in executeBindings, so the pass after setVm only clears the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so a setVm that lands during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 is set only by invalidateAll or the initial all-ones value, so the listener is
        // attached once per invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalrilia.jingweidriver.ui.wallet.WalletVM vm = mVm;
        // A click with no vm set does nothing. The source id is not checked, because there is only
        // one listener.
        if (vm != null) {
            vm.withdraw();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
