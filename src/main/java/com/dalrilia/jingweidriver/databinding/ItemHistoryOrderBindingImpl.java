/*
 * Concrete binding for one history order row that turns an OrderModel into five texts. setModel
 * registers the model as observable slot 0, stores it, raises flag 0x1 and requests a rebind. A
 * change that the model reports with field id 0 raises the same flag through onFieldChange.
 * executeBindings takes and clears the flags, derives the type, time and status strings through
 * AppFactory, and reads the two addresses straight from the model. It sets all five texts whenever
 * the model flag or the invalidate-all flag is present.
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
 * One past order: its type, departure time, status and the two addresses.
 */
public class ItemHistoryOrderBindingImpl extends ItemHistoryOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id hoAid1 is looked up by id into slot 6 instead of by a binding tag, and
        // executeBindings never writes to it.
        sViewsWithIds.put(R.id.hoAid1, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemHistoryOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 hold the views whose tags are cleared below, and 6 comes from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHistoryOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the observable model at registration slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.hoEnd.setTag(null);
        this.hoStart.setTag(null);
        this.hoType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag, and the 0x3 mask in executeBindings includes it,
                // so all five texts are rewritten even when no model is set.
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
            setModel((com.dalrilia.jingweidriver.bean.OrderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalrilia.jingweidriver.bean.OrderModel Model) {
        // Registering before storing makes the binding follow the new model's change notifications
        // and drop those of the previous model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that its model variable changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalrilia.jingweidriver.bean.OrderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dalrilia.jingweidriver.bean.OrderModel Model, int fieldId) {
        // Only a change reported with field id 0 marks the row dirty; any other id returns false
        // and leaves the texts unchanged.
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
            // Because the flags are copied and cleared under the lock, a setModel that runs during
            // this pass raises 0x1 again and is bound on the next pass.
            mDirtyFlags = 0;
        }
        com.dalrilia.jingweidriver.bean.OrderModel model = mModel;
        java.lang.String modelOrderType = null;
        java.lang.String modelDepartTime = null;
        java.lang.String modelStatus = null;
        java.lang.String modelDeparture = null;
        java.lang.String modelDestination = null;

        // Example: after setModel the flags are 0x1, and 0x1 & 0x3 = 1, so the strings are
        // derived; a null model leaves all of them null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    modelOrderType = com.dalrilia.jingweidriver.app.AppFactory.orderType(model.getOrderType());
                    modelDepartTime = com.dalrilia.jingweidriver.app.AppFactory.getOrderTime(model.getDepartTime());
                    modelStatus = com.dalrilia.jingweidriver.app.AppFactory.historyOrderStatus(model);
                    modelDeparture = model.getDeparture();
                    modelDestination = model.getDestination();
                }
        }
        // With a null model the five TextViews receive null, which shows them empty.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoType, modelOrderType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelDepartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoStart, modelDeparture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoEnd, modelDestination);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
