/*
 * Concrete binding for a carpool route row that fills four texts from a RouteModel. setModel
 * registers the model at observable slot 0, stores it, raises flag 0x1 and requests a rebind. A
 * change that the model reports with field id 0 raises the same flag through onChangeModel.
 * executeBindings takes and clears the flags. When the model or invalidate-all flag is present, it
 * writes the booked departure time formatted by TimeUtils.getDateWeekTime, the getXmlStatus value,
 * and the model's from and to.
 */
package com.dalrilia.jingweidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.BR;

/**
 * One carpool route: departure time, status with seats taken, and where it goes from and to.
 */
public class ItemOrderIngBindingImpl extends ItemOrderIngBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so all five views are found by their binding tags.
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
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemOrderIngBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0 and the four TextViews at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOrderIngBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the RouteModel registered in setModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Ends with invalidateAll so that the first pass writes the texts even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.model == variableId) {
            setModel((com.dalrilia.jingweidriver.bean.RouteModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalrilia.jingweidriver.bean.RouteModel Model) {
        // updateRegistration moves the change listener from the old model to the new one before
        // the new model is stored.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalrilia.jingweidriver.bean.RouteModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dalrilia.jingweidriver.bean.RouteModel Model, int fieldId) {
        // A change with any field id other than 0 returns false and does not mark the row dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock keeps a flag raised during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        com.dalrilia.jingweidriver.bean.RouteModel model = mModel;
        java.lang.String modelBookDepartTime = null;
        java.lang.String modelXmlStatus = null;
        java.lang.String modelFrom = null;
        java.lang.String modelTo = null;

        // Example: setModel(route) gives flags 0x1, and 0x1 & 0x3 = 1, so the four strings are
        // read; with a null model they stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    modelBookDepartTime = com.dalrilia.jingweidriver.util.TimeUtils.getDateWeekTime(model.getBookDepartTime());
                    modelXmlStatus = model.getXmlStatus();
                    modelFrom = model.getFrom();
                    modelTo = model.getTo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null strings leave the TextViews empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelBookDepartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelXmlStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelTo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
