/*
 * Connects the three text rows of the settings layout to SettingVM. The constructor maps four
 * views, clears their tags and makes one click listener per row, with source ids 1 to 3.
 * executeBindings attaches these listeners on the first pass, which flag 0x2 marks. Each click
 * comes back to _internalCallbackOnClick with its id, and that method reads the current vm and
 * calls the matching method, so replacing the vm later needs no rebind.
 */
package com.dalrilia.jingweidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.BR;

/**
 * Binds the three setting rows to SettingVM: check for updates, clear the cache and sign out.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views: the root at index 0 and the three rows at 1 to 3. No ids or
        // included layouts are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to find the views, so they are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 3);
        // Marks the first pass, so the listeners are attached at the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, not vm's 0x1; 0x2 is the flag executeBindings tests before
                // attaching the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag means a bind pass is still due, including vm's 0x1 after setVm.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm (3) is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.vm == variableId) {
            setVm((com.dalrilia.jingweidriver.ui.set.SettingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dalrilia.jingweidriver.ui.set.SettingVM Vm) {
        // Only the click handlers read the vm, when a click arrives.
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x1 is never tested in executeBindings, so the pass that follows setVm only
            // clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that the vm property changed.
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
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setVm that lands during the pass
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll or with the initial all-ones value. For example,
        // dirtyFlags 0x3 attaches the listeners, while 0x1 alone does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalrilia.jingweidriver.ui.set.SettingVM vm = mVm;
        // A click before any vm is set, or after it is set to null, does nothing.
        if (vm == null) {
            return;
        }
        // The id is the one each listener was given in the constructor: 1 for the first row, 2 for
        // the second, 3 for the third. Any other id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                vm.checkUpdates();
                break;
            }
            case 2: {
                vm.clearCache();
                break;
            }
            case 3: {
                vm.signOut();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
