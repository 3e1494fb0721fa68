/*
 * Concrete binding for activity_during_trip that shows a DuringTripVM's target address and
 * estimated mileage/time text, and passes taps on mboundView3 to the vm. The vm's two observables
 * are registered in slots 0 and 1. Their changes, a new vm or a full refresh set bits in
 * mDirtyFlags. executeBindings then re-reads only the flagged values and writes them into
 * dtAddress and mboundView2. The click listener is installed on mboundView3 on a full refresh and
 * calls navigation on whichever vm is set when the tap happens.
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
import com.dalrilia.jingweidriver.ui.ordering.DuringTripVM;

public class ActivityDuringTripBindingImpl extends ActivityDuringTripBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    /**
     * Slots 1 to 3 (dtAddress, mboundView2 and mboundView3) are the views with bound values and
     * are not listed in this map; slot 0 is the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dtTitleView, 4);
        sViewsWithIds.put(R.id.dtMapView, 5);
        sViewsWithIds.put(R.id.duPassengerRv, 6);
        sViewsWithIds.put(R.id.dtNavigateLayout, 7);
        sViewsWithIds.put(R.id.dtAid1, 8);
        sViewsWithIds.put(R.id.dtChangeState, 9);
    }
    /**
     * Bit layout: 0x1 targetAddress, 0x2 estimateMileageTime, 0x4 vm replaced, 0x8 full refresh;
     * the constructor's invalidateAll leaves it at 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ActivityDuringTripBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the three views with bound values, and the six views in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDuringTripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (com.dalrilia.jingweidriver.view.SlidingSwitchView) bindings[9]
            , (com.amap.api.maps.MapView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.dalrilia.jingweidriver.view.TitleBarView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // dtAddress is also written from the vm, so its tag is cleared just like the private
        // views' tags.
        this.dtAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is enough, because every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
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
            setVm((com.dalrilia.jingweidriver.ui.ordering.DuringTripVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable DuringTripVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both observables from the new vm and move their
            // registrations off the old ones.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is targetAddress and slot 1 is estimateMileageTime; a true result schedules a
        // rebind, and only fieldId 0, a whole-value change, counts.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTargetAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmEstimateMileageTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTargetAddress(androidx.databinding.ObservableField<java.lang.String> VmTargetAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEstimateMileageTime(androidx.databinding.ObservableField<java.lang.String> VmEstimateMileageTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        java.lang.String vmTargetAddressGet = null;
        java.lang.String vmEstimateMileageTimeGet = null;
        com.dalrilia.jingweidriver.ui.ordering.DuringTripVM vm = mVm;

        // 0xf covers every bit, so all reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is full refresh, vm and targetAddress. Example: if only estimateMileageTime
            // changed, the flags are 0x2; 0x2 & 0xd is 0, so the address is left alone, and 0x2 &
            // 0xe redoes only mboundView2.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmTargetAddress = (vm != null) ? vm.targetAddress : null;
                    // Registering slot 0 with the current field, or with null, routes later
                    // changes into onFieldChange and drops any field from an earlier vm.
                    updateRegistration(0, vmTargetAddress);
                    // read vm.targetAddress
                    if (vmTargetAddress != null) {
                        vmTargetAddressGet = vmTargetAddress.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmEstimateMileageTime = (vm != null) ? vm.estimateMileageTime : null;
                    updateRegistration(1, vmEstimateMileageTime);
                    // read vm.estimateMileageTime
                    if (vmEstimateMileageTime != null) {
                        vmEstimateMileageTimeGet = vmEstimateMileageTime.get();
                    }
            }
        }
        // The writes use the same masks as the reads, so a text is set only when its value was
        // just read; with no vm it is set to null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dtAddress, vmTargetAddressGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmEstimateMileageTimeGet);
        }
        // The listener never changes, so it is installed only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback26);
        }
    }
    /**
     * Reads mVm when the tap happens, so the vm set at that moment receives navigation; with no vm
     * set the tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.dalrilia.jingweidriver.ui.ordering.DuringTripVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.navigation();
        }
    }
}
