/*
 * Concrete binding for activity_my_flow. It maps the layout into ten slots, keeps the root
 * LinearLayout, and passes the nine views with ids to the superclass. The layout has no binding
 * expressions: setVm only stores the vm, and executeBindings only clears the dirty flags, so
 * setting a vm never changes a view. Nothing is observed, so onFieldChange always returns false.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrilia.jingweidriver.BR;
import com.dalrilia.jingweidriver.R;

public class ActivityMyFlowBindingImpl extends ActivityMyFlowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The nine views take slots 1 to 9 and the root takes slot 0, so mapBindings is asked for
        // 10 slots.
        sViewsWithIds.put(R.id.myfDays, 1);
        sViewsWithIds.put(R.id.myfMonths, 2);
        sViewsWithIds.put(R.id.myfDaysInd, 3);
        sViewsWithIds.put(R.id.myfMonthInd, 4);
        sViewsWithIds.put(R.id.awAid1, 5);
        sViewsWithIds.put(R.id.myfFlow, 6);
        sViewsWithIds.put(R.id.myfFlowHint, 7);
        sViewsWithIds.put(R.id.myfFlowDetail, 8);
        sViewsWithIds.put(R.id.myfRecycler, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityMyFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.dalrilia.jingweidriver.view.TableView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Slot 0 is the layout root; clearing its tag drops the data mapBindings used to locate
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the initial full pass. No code reads it; it only makes
                // hasPendingBindings true until executeBindings runs.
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
            setVm((com.dalrilia.jingweidriver.ui.mine.FlowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the vm. No dirty bit is set, no property change is sent and no rebind is
     * requested, but getVm still returns the new value.
     */
    public void setVm(@Nullable com.dalrilia.jingweidriver.ui.mine.FlowVM Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no slot is registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards
            // and no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
