/*
 * Concrete binding for the cancel-reason layout. It locates its five views and watches no
 * observable fields. It uses the vm variable only to route the submit button's click. Bit 0x1 of
 * mDirtyFlags marks a new vm and bit 0x2 marks a full invalidation. executeBindings acts only on
 * 0x2 and attaches the click listener, so setting vm changes where later clicks go without writing
 * to any view.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrilia.jingweidriver.BR;
import com.dalrilia.jingweidriver.R;

public class DialogCancelReasonBindingImpl extends DialogCancelReasonBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Title, recycler and detail carry no binding expression, so they are located by id into
        // slots 2 to 4, while slots 0 and 1 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dcrTitle, 2);
        sViewsWithIds.put(R.id.dcrRecycler, 3);
        sViewsWithIds.put(R.id.dcrDetail, 4);
    }
    // every bit set until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCancelReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: root, submit, title, recycler and detail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCancelReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dalrilia.jingweidriver.view.Button) bindings[1]
            , (com.dalrilia.jingweidriver.view.TitleBarView) bindings[2]
            );
        this.dcrSubmit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Id 1 is the sourceId that _internalCallbackOnClick matches for the submit button.
        mCallback20 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, which is the one bit executeBindings tests.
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
        if (BR.vm == variableId) {
            setVm((com.dalrilia.jingweidriver.dialog.CancelReasonDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dalrilia.jingweidriver.dialog.CancelReasonDialog Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks work pending, but no view depends on vm; clicks read mVm when they
            // happen, so the new value takes effect at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No fields are ever registered, so no field change can dirty this binding.
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrilia.jingweidriver.dialog.CancelReasonDialog vm = mVm;

        // The listener is attached only on full invalidation, because it reads mVm at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.dcrSubmit.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    private final com.dalrilia.jingweidriver.generated.callback.OnClickListener mCallback20;
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.dalrilia.jingweidriver.dialog.CancelReasonDialog vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.submit();
                }
                break;
            }
        }
    }
}
