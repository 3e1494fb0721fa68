/*
 * Wires the activity_join layout to a JoinDriverVM by looking up its views and, on the first
 * binding pass, setting a click listener on the city text view. When clicked, the listener calls
 * cityList on whatever view model is stored at that moment. Two dirty bits drive this: 0x1 marks a
 * new view model and 0x2 marks the one-time listener setup. Because the click handler reads mVm at
 * click time, replacing the view model needs no change to the listener.
 */
package com.dalrilia.jingweidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.BR;
import com.dalrilia.jingweidriver.R;

public class ActivityJoinBindingImpl extends ActivityJoinBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 (the root and joinCity) have no entry here. mapBindings finds them through
        // their layout tags instead, and the constructor then clears those tags with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.joinSubmit, 2);
        sViewsWithIds.put(R.id.joinTitleView, 3);
        sViewsWithIds.put(R.id.joinAid1, 4);
        sViewsWithIds.put(R.id.joinAid2, 5);
        sViewsWithIds.put(R.id.joinAid4, 6);
        sViewsWithIds.put(R.id.joinName, 7);
        sViewsWithIds.put(R.id.joinPhone, 8);
        sViewsWithIds.put(R.id.joinAid3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback49;

    public ActivityJoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityJoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (com.dalrilia.jingweidriver.view.GradientButton) bindings[2]
            , (com.dalrilia.jingweidriver.view.TitleBarView) bindings[3]
            );
        this.joinCity.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener bit; the vm bit is set separately by setVm.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so callers know this binding has no such variable.
        if (BR.vm == variableId) {
            setVm((com.dalrilia.jingweidriver.ui.login.JoinDriverVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dalrilia.jingweidriver.ui.login.JoinDriverVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks vm dirty under the lock, because executeBindings reads and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrilia.jingweidriver.ui.login.JoinDriverVM vm = mVm;
        // This bit is set by invalidateAll, so the listener is attached on the first pass. A later
        // setVm alone sets only 0x1 and leaves the listener as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.joinCity.setOnClickListener(mCallback49);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalrilia.jingweidriver.ui.login.JoinDriverVM vm = mVm;
        // vm.cityList()
        boolean vmJavaLangObjectNull = false;
        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        // A click before setVm has stored a view model does nothing rather than throwing.
        if (vmJavaLangObjectNull) {
            vm.cityList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
