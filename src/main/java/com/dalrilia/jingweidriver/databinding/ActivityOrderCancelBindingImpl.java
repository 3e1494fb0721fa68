/*
 * Binds activity_order_cancel to an OrderModel and an OrderCancelVM. Five views fill slots 0 to 4.
 * On the first pass, executeBindings attaches three click listeners. It also shows mboundView3
 * only when vm.isCarpool is true, observing that ObservableBoolean in slot 1 so that a toggle
 * triggers another pass. Clicks go to vm.cancelRule or vm.cancelOrder, or pass the passenger phone
 * to AppFactory.callPhone.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrilia.jingweidriver.BR;

public class ActivityOrderCancelBindingImpl extends ActivityOrderCancelBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views with ids are listed, so the five slots hold only views reached by binding
        // expressions or listeners.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.dalrilia.jingweidriver.view.Button mboundView3;
    @NonNull
    private final com.dalrilia.jingweidriver.view.Button mboundView4;
    // listeners
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;

    private long mDirtyFlags = -1L;

    public ActivityOrderCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOrderCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the model and 1 for vm.isCarpool.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalrilia.jingweidriver.view.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalrilia.jingweidriver.view.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the first-pass bit 0x8 is set. It falls inside the 0xe mask, so visibility
                // is also computed on that pass.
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
        if (BR.model == variableId) {
            setModel((com.dalrilia.jingweidriver.bean.OrderModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dalrilia.jingweidriver.ui.ordering.OrderCancelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalrilia.jingweidriver.bean.OrderModel Model) {
        // Observes the model in slot 0. Its bit 0x1 is not in any mask that executeBindings tests,
        // because the model is read only when mboundView1 is clicked.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dalrilia.jingweidriver.ui.ordering.OrderCancelVM Vm) {
        // Bit 0x4 forces executeBindings to read isCarpool again from the new vm and re-register
        // it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalrilia.jingweidriver.bean.OrderModel) object, fieldId);
            case 1 :
                // Slot 1 holds whatever isCarpool was registered during the last executeBindings.
                return onChangeVmIsCarpool((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dalrilia.jingweidriver.bean.OrderModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCarpool(androidx.databinding.ObservableBoolean VmIsCarpool, int fieldId) {
        // Field id 0 is the value-change notification of the ObservableBoolean; it marks bit 0x2
        // so the next pass recomputes visibility.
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
        com.dalrilia.jingweidriver.bean.OrderModel model = mModel;
        boolean vmBooleanIsCarpool = false;
        androidx.databinding.ObservableBoolean vmIsCarpool = null;
        com.dalrilia.jingweidriver.ui.ordering.OrderCancelVM vm = mVm;

        int vmIsCarpoolViewVISIBLEViewGONE = 0;

        // The 0xe mask covers isCarpool (0x2), vm (0x4) and the first pass (0x8), but not the
        // model bit 0x1.
        if ((dirtyFlags & 0xeL) != 0) {



                if (vm != null) {
                    // read vm.isCarpool
                    vmIsCarpool = vm.isCarpool;
                }
                // Re-registers slot 1 on every such pass, following the current vm's isCarpool.
                // When vm is null, null is passed, which stops observing the previous one.
                updateRegistration(1, vmIsCarpool);


                if (vmIsCarpool != null) {
                    // read vm.isCarpool.get()
                    vmBooleanIsCarpool = vmIsCarpool.get();
                }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vmBooleanIsCarpool) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read vm.isCarpool.get() ? View.VISIBLE : View.GONE
                vmIsCarpoolViewVISIBLEViewGONE = ((vmBooleanIsCarpool) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView4.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // mboundView3 is the only view whose state depends on data; mboundView4 gets the
            // cancel-order listener instead.
            this.mboundView3.setVisibility(vmIsCarpoolViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mVm or mModel into a local before checking it, so a concurrent setter
        // cannot null it between the check and the call.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm
                com.dalrilia.jingweidriver.ui.ordering.OrderCancelVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.cancelRule();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.dalrilia.jingweidriver.ui.ordering.OrderCancelVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.cancelOrder();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.getPassengerPhone()
                java.lang.String modelGetPassengerPhone = null;
                // model
                com.dalrilia.jingweidriver.bean.OrderModel model = mModel;



                // With no model the click is ignored. Otherwise the clicked view and the model's
                // passenger phone, which may itself be null, are passed to AppFactory.callPhone.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelGetPassengerPhone = model.getPassengerPhone();

                    com.dalrilia.jingweidriver.app.AppFactory.callPhone(callbackArg_0, modelGetPassengerPhone);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): vm.isCarpool
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.isCarpool.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.isCarpool.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
