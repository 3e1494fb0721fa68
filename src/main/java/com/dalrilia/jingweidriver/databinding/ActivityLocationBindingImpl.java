/*
 * Binds the location screen's views to an OrderModel and a LocationVM through one shared dirty-bit
 * mask. Setters and observable change callbacks set bits and request a rebind, and executeBindings
 * then refreshes only the views whose bits are set. The model supplies the passenger name and
 * count, departure and destination. Five observable fields on the view model supply mileage,
 * boarding time, target address, switch text and switch visibility. Three click listeners report a
 * numeric source id to _internalCallbackOnClick, which calls navigate or orderLog on the view
 * model or places a call to the passenger's phone.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrilia.jingweidriver.BR;
import com.dalrilia.jingweidriver.R;

/**
 * Each click listener built in the constructor holds this object and a source id, and hands clicks
 * back to _internalCallbackOnClick.
 */
public class ActivityLocationBindingImpl extends ActivityLocationBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in slots 11 through 18 of
        // the bindings array. Slots 0 through 10 hold the root and the views that carry
        // expressions, which mapBindings finds by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.locTitleView, 11);
        sViewsWithIds.put(R.id.locMapView, 12);
        sViewsWithIds.put(R.id.locNavigateLayout, 13);
        sViewsWithIds.put(R.id.locAid1, 14);
        sViewsWithIds.put(R.id.locLogLayout, 15);
        sViewsWithIds.put(R.id.locAid2, 16);
        sViewsWithIds.put(R.id.alAid1, 17);
        sViewsWithIds.put(R.id.locAvatar, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These views sit in slots 3, 4 and 5 and have no public field in the base class. Slots 3 and
     * 5 get click listeners and slot 4 gets the boarding time text.
     */
    @NonNull
    private final android.widget.TextView navigateView;
    @NonNull
    private final android.widget.TextView boardingTimeView;
    @NonNull
    private final android.widget.TextView orderLogView;
    // click listeners
    @NonNull
    private final android.view.View.OnClickListener mOrderLogCallback;
    @NonNull
    private final android.view.View.OnClickListener mCallPhoneCallback;
    @NonNull
    private final android.view.View.OnClickListener mNavigateCallback;

    public ActivityLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 19 covers indices 0 through 18: the root at 0, views with expressions at 1 to
        // 10, and id-only views at 11 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observer slots: the model in slot 0 and the five view-model
        // fields in slots 1 to 5, matching the cases in onFieldChange. The bindings indices are
        // cast in the base constructor's parameter order.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (com.dalrilia.jingweidriver.view.SlidingSwitchView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.amap.api.maps.MapView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.dalrilia.jingweidriver.view.TitleBarView) bindings[11]
            );
        // Clears the layout tags on views with expressions, since mapBindings has already used
        // those tags to locate each view.
        this.locAddress.setTag(null);
        this.locAddressFrom.setTag(null);
        this.locAddressTo.setTag(null);
        this.locAid3.setTag(null);
        this.locCallPhone.setTag(null);
        this.locChangeState.setTag(null);
        this.locName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigateView = (android.widget.TextView) bindings[3];
        this.navigateView.setTag(null);
        this.boardingTimeView = (android.widget.TextView) bindings[4];
        this.boardingTimeView.setTag(null);
        this.orderLogView = (android.widget.TextView) bindings[5];
        this.orderLogView.setTag(null);
        // Tags the root with this binding so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mOrderLogCallback = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 2);
        mCallPhoneCallback = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 3);
        mNavigateCallback = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the first executeBindings pass attaches them
        // under bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops all earlier bits. Bit 0x80 alone still refreshes
                // every view, because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x80 left by invalidateAll, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not use, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalrilia.jingweidriver.bean.OrderModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dalrilia.jingweidriver.ui.ordering.LocationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalrilia.jingweidriver.bean.OrderModel Model) {
        // Observes the new model in slot 0 so its change notifications reach onFieldChange.
        // Re-registering the slot replaces the observer on any previous model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dalrilia.jingweidriver.ui.ordering.LocationVM Vm) {
        // The view model itself is not observed. Its observable fields are registered one by one
        // in executeBindings, because bit 0x40 is part of each of their read masks.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. For each slot, a fieldId of 0
        // (whole-object change) sets that slot's bit, and any other fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalrilia.jingweidriver.bean.OrderModel) object, fieldId);
            case 1 :
                return onChangeVmTargetMileage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmBoardingTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmShowSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmTargetAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmSwitchContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dalrilia.jingweidriver.bean.OrderModel Model, int fieldId) {
        // A change reported for a single model property carries a nonzero fieldId, so it returns
        // false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableField reports changes with fieldId 0. Bit 0x2 makes executeBindings re-read
     * targetMileage and rewrite locAid3.
     */
    private boolean onChangeVmTargetMileage(androidx.databinding.ObservableField<java.lang.String> VmTargetMileage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBoardingTime(androidx.databinding.ObservableField<java.lang.String> VmBoardingTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives both the read of showSwitch and the visibility of locChangeState.
     */
    private boolean onChangeVmShowSwitch(androidx.databinding.ObservableBoolean VmShowSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTargetAddress(androidx.databinding.ObservableField<java.lang.String> VmTargetAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSwitchContent(androidx.databinding.ObservableField<java.lang.String> VmSwitchContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock. A change that arrives during the pass sets a
        // fresh bit and schedules another pass rather than being cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDestination = null;
        java.lang.String modelDeparture = null;
        com.dalrilia.jingweidriver.bean.OrderModel model = mModel;
        java.lang.String modelPassengerName = null;
        java.lang.String modelPassengerNumbers = null;
        java.lang.String vmTargetMileageGet = null;
        java.lang.String vmBoardingTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTargetAddress = null;
        int vmShowSwitchViewVISIBLEViewGONE = 0;
        java.lang.String vmSwitchContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTargetMileage = null;
        androidx.databinding.ObservableField<java.lang.String> vmBoardingTime = null;
        com.dalrilia.jingweidriver.ui.ordering.LocationVM vm = mVm;
        java.lang.String vmTargetAddressGet = null;
        java.lang.String peopleAndNumber = null;
        boolean vmShowSwitchGet = false;
        androidx.databinding.ObservableField<java.lang.String> vmSwitchContent = null;
        androidx.databinding.ObservableBoolean vmShowSwitch = null;

        // 0x81 means the model changed or a full refresh is due. With a null model all four
        // strings stay null, and nameAndNumberOfPeople is still called with two nulls.
        if ((dirtyFlags & 0x81L) != 0) {


                if (model != null) {
                    // read model.passengerName
                    modelPassengerName = model.getPassengerName();
                    // read model.destination
                    modelDestination = model.getDestination();
                    // read model.departure
                    modelDeparture = model.getDeparture();
                    // read model.passengerNumbers
                    modelPassengerNumbers = model.getPassengerNumbers();
                }


                // read AppFactory.nameAndNumberOfPeople(model.passengerName, model.passengerNumbers)
                peopleAndNumber = com.dalrilia.jingweidriver.app.AppFactory.nameAndNumberOfPeople(modelPassengerName, modelPassengerNumbers);
        }
        // 0xfe covers bits 0x2 through 0x80. Each inner mask combines one field's bit with 0x40
        // (vm replaced) and 0x80 (full refresh); for example, 0xc2 is 0x80 | 0x40 | 0x02 for
        // targetMileage.
        if ((dirtyFlags & 0xfeL) != 0) {


            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.targetMileage
                        vmTargetMileage = vm.targetMileage;
                    }
                    // Runs even when vm is null, so replacing the view model moves or clears the
                    // observer in slot 1.
                    updateRegistration(1, vmTargetMileage);


                    if (vmTargetMileage != null) {
                        // read vm.targetMileage.get()
                        vmTargetMileageGet = vmTargetMileage.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.boardingTime
                        vmBoardingTime = vm.boardingTime;
                    }
                    updateRegistration(2, vmBoardingTime);


                    if (vmBoardingTime != null) {
                        // read vm.boardingTime.get()
                        vmBoardingTimeGet = vmBoardingTime.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.showSwitch
                        vmShowSwitch = vm.showSwitch;
                    }
                    updateRegistration(3, vmShowSwitch);


                    // With a null vm or field, vmShowSwitchGet stays false and the switch ends up
                    // GONE.
                    if (vmShowSwitch != null) {
                        // read vm.showSwitch.get()
                        vmShowSwitchGet = vmShowSwitch.get();
                    }
                // Sets 0x200 in the local copy when the switch is shown and 0x100 when it is
                // hidden.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(vmShowSwitchGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vm.showSwitch.get() ? View.VISIBLE : View.GONE
                    vmShowSwitchViewVISIBLEViewGONE = ((vmShowSwitchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.targetAddress
                        vmTargetAddress = vm.targetAddress;
                    }
                    updateRegistration(4, vmTargetAddress);


                    if (vmTargetAddress != null) {
                        // read vm.targetAddress.get()
                        vmTargetAddressGet = vmTargetAddress.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.switchContent
                        vmSwitchContent = vm.switchContent;
                    }
                    updateRegistration(5, vmSwitchContent);


                    if (vmSwitchContent != null) {
                        // read vm.switchContent.get()
                        vmSwitchContentGet = vmSwitchContent.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {
            // Each view write reuses its source's read mask. A view is therefore touched only when
            // its own field, the view model or a full refresh is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locAddress, vmTargetAddressGet);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // With a null model these three TextViews receive null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locAddressFrom, modelDeparture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locAddressTo, modelDestination);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locName, peopleAndNumber);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locAid3, vmTargetMileageGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on the full-refresh pass. They read mVm and mModel at
            // click time, so a later setVm or setModel needs no re-attachment.
            this.locCallPhone.setOnClickListener(mCallPhoneCallback);
            this.navigateView.setOnClickListener(mNavigateCallback);
            this.orderLogView.setOnClickListener(mOrderLogCallback);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Text and visibility of locChangeState have separate bits, so a text change leaves
            // visibility alone.
            this.locChangeState.setText(vmSwitchContentGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.locChangeState.setVisibility(vmShowSwitchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boardingTimeView, vmBoardingTimeGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current field when the click happens and does nothing if that field
        // is null.
        switch(sourceId) {
            case 2: {
                boolean vmJavaLangObjectNull = false;
                // vm
                com.dalrilia.jingweidriver.ui.ordering.LocationVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.orderLog()
                    vm.orderLog();
                }
                break;
            }
            case 3: {
                boolean modelJavaLangObjectNull = false;
                // model
                com.dalrilia.jingweidriver.bean.OrderModel model = mModel;
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    // Passes the clicked view together with the passenger phone number from the
                    // current model.
                    com.dalrilia.jingweidriver.app.AppFactory.callPhone(callbackArg_0, model.getPassengerPhone());
                }
                break;
            }
            case 1: {
                boolean vmJavaLangObjectNull = false;
                // vm
                com.dalrilia.jingweidriver.ui.ordering.LocationVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.navigate()
                    vm.navigate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): vm.targetMileage
        flag 2 (0x4L): vm.boardingTime
        flag 3 (0x8L): vm.showSwitch
        flag 4 (0x10L): vm.targetAddress
        flag 5 (0x20L): vm.switchContent
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.showSwitch.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vm.showSwitch.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
