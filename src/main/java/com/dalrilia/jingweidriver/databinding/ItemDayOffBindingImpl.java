/*
 * Shows a DayOffModel in idoTv as its date and week joined by a space. The model itself is
 * registered as an observable in slot 0, so both setModel and a whole-object change notification
 * from the model set bit 0x1 and request a rebind. executeBindings takes and clears the flags,
 * builds the string and sets the text.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrilia.jingweidriver.BR;

public class ItemDayOffBindingImpl extends ItemDayOffBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDayOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the two tagged views: the root at index 0 and the TextView at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDayOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the model itself.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.idoTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so the first pass sets the text.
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
        // Accepts only BR.model; any other id returns false, and a wrongly typed value throws
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((com.dalrilia.jingweidriver.bean.DayOffModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalrilia.jingweidriver.bean.DayOffModel Model) {
        // Moves slot 0's listener to the new model, or clears it for null, before the model is
        // stored and marked dirty.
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
        // Slot 0 is the model; any other slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalrilia.jingweidriver.bean.DayOffModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dalrilia.jingweidriver.bean.DayOffModel Model, int fieldId) {
        // Only fieldId 0, a change reported for the whole object, marks the model dirty; a
        // notification for a single property id returns false.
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
        // Takes and clears the flags together so a change during this pass triggers another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDate = null;
        java.lang.String modelDateModelWeek = null;
        java.lang.String modelWeek = null;
        com.dalrilia.jingweidriver.bean.DayOffModel model = mModel;

        // Example: date "D" and week "W" give "D W"; with a null model both parts are null and
        // Java string concatenation yields "null null".
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.date
                    modelDate = model.getDate();
                    // read model.week
                    modelWeek = model.getWeek();
                }


                // read (model.date) + (' ')
                modelDateModelWeek = (modelDate) + (' ');
                // read ((model.date) + (' ')) + (model.week)
                modelDateModelWeek = (modelDateModelWeek) + (modelWeek);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idoTv, modelDateModelWeek);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
