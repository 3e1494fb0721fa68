/*
 * Concrete binding for activity_city_list. The constructor maps the layout's views into a 4-slot
 * array, hands the three views that have ids to the base class, tags the root and schedules a
 * first binding pass. A view model can be set, but no view reads from it. So executeBindings only
 * clears the dirty flags, and onFieldChange never reports a change.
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

public class ActivityCityListBindingImpl extends ActivityCityListBinding {

    /**
     * There are no included layouts; sViewsWithIds maps each view id to its slot in the bindings
     * array, and slot 0 is the root ConstraintLayout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cityTitleView, 1);
        sViewsWithIds.put(R.id.cityRecycler, 2);
        sViewsWithIds.put(R.id.clIndex, 3);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2, the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root plus the three views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots because nothing is observed; slots 2, 1 and 3 match the entries in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dalrilia.jingweidriver.view.TitleBarView) bindings[1]
            , (com.dalrilia.jingweidriver.view.IndexView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root with this binding is what lets bind() find the existing binding for
        // that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by this lock, as every write to mDirtyFlags in this class is.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false, so a caller can tell that the
        // variable does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.dalrilia.jingweidriver.ui.city.CityListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no view in this layout reads the view model, so no dirty bit is
     * set and no rebind is requested.
     */
    public void setVm(@Nullable com.dalrilia.jingweidriver.ui.city.CityListVM Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; with no bound expressions there is nothing
        // further to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
