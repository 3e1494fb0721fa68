/*
 * Binds an order record to the order-log screen and routes three clicks on it back to the view
 * model. Setting the model registers it for change notifications and marks a bit in a dirty mask;
 * setting the view model also marks a bit. Both schedule a rebind, and executeBindings later takes
 * and clears the mask, derives texts and visibilities from the order through AppFactory helpers,
 * and writes them to the views. Bit 0x1 stands for the model, 0x2 for the view model and 0x4 for a
 * full rebind, the only pass that attaches the click listeners.
 */
package com.dalrilia.jingweidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.BR;
import com.dalrilia.jingweidriver.R;

public class ActivityOrderLogBindingImpl extends ActivityOrderLogBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps two views that carry ids but no binding expressions to the last two slots of the
        // bindings array, after the tagged views in slots 0 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.olPayEntry, 15);
        sViewsWithIds.put(R.id.olRecycler, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the plate-and-driver text built by AppFactory.numberPlateName.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Button whose click reports cash received; it is visible only for a finished order whose pay
     * status converts to 0.
     */
    @NonNull
    private final com.dalrilia.jingweidriver.view.GradientButton mboundView14;
    /**
     * Shows the order id; a click asks the view model to copy it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Visible when the order is finished or cancelled.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Shows the order status text. It is visible for a finished order awaiting payment or for a
     * cancelled one.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Visible only for a finished order whose pay status converts to 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on: mCallback15 uses 1,
     * mCallback16 uses 2 and mCallback17 uses 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ActivityOrderLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 17, one slot per tagged view plus the two id-only views;
        // mapBindings fills it by walking the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityOrderLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, which is only the model, registered in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (com.dalrilia.jingweidriver.view.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding markers the layout placed in each view's tag now that the views are
        // found; setRootTag then stores this binding on the root so it can be looked up later.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (com.dalrilia.jingweidriver.view.GradientButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.olCall.setTag(null);
        this.olFrom.setTag(null);
        this.olName.setTag(null);
        this.olPayPrice.setTag(null);
        this.olPayState.setTag(null);
        this.olTime.setTag(null);
        this.olTitleView.setTag(null);
        this.olTo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to bind every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 already triggers everything the model
                // and view-model bits would.
                mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, while a requested rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the two variables returns false, telling the caller the variable does
        // not belong to this layout.
        if (BR.model == variableId) {
            setModel((com.dalrilia.jingweidriver.bean.OrderModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dalrilia.jingweidriver.ui.ordering.OrderLogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalrilia.jingweidriver.bean.OrderModel Model) {
        // Moves the change listener from the previous model to this one in observed slot 0;
        // passing null only unregisters.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // Notifies listeners of the binding itself, which is observable, that its model variable
        // changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dalrilia.jingweidriver.ui.ordering.OrderLogVM Vm) {
        // The view model is not registered, so changes inside it are not observed; it is read only
        // when a click arrives.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 has no view work keyed to it alone, so the pass it triggers leaves the views
            // as they are.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, the model.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalrilia.jingweidriver.bean.OrderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dalrilia.jingweidriver.bean.OrderModel Model, int fieldId) {
        // Only field id 0, the library's id for a change to the whole object, marks the model
        // dirty. A change reported for a single named property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the mask under the lock, so a change arriving while views are
            // written sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so every value in this pass comes from the same model.
        com.dalrilia.jingweidriver.bean.OrderModel model = mModel;
        java.lang.String modelPassengerName = null;
        java.lang.String modelDepartTime = null;
        java.lang.String modelDestination = null;
        java.lang.String modelDeparture = null;
        java.lang.String modelPassengerNumbers = null;
        java.lang.String modelVehicleNo = null;
        java.lang.String modelOrderStatus = null;
        java.lang.String modelOrderId = null;
        java.lang.String modelPayStatus = null;
        java.lang.String modelFactPrice = null;
        java.lang.String modelDriverName = null;
        java.lang.String appFactoryGetOrderStatusModel = null;
        java.lang.String appFactoryDepartureTimeModelDepartTime = null;
        java.lang.String appFactoryNameAndNumberOfPeople = null;
        java.lang.String appFactoryGetOrderMenuModelOrderStatus = null;
        java.lang.String appFactoryGetPayStatusModelPayStatus = null;
        java.lang.String appFactoryNumberPlateName = null;
        boolean appFactoryIsOrderFinishModelOrderStatus = false;

        // Bits 0x1 or 0x4 mean the model changed or a full rebind was requested. With a null model
        // every string stays null and the AppFactory helpers receive null.
        if ((dirtyFlags & 0x5l) != 0) {
                if (model != null) {
                    // read model.passengerName
                    modelPassengerName = model.getPassengerName();
                    // read model.departTime
                    modelDepartTime = model.getDepartTime();
                    // read model.destination
                    modelDestination = model.getDestination();
                    // read model.departure
                    modelDeparture = model.getDeparture();
                    // read model.passengerNumbers
                    modelPassengerNumbers = model.getPassengerNumbers();
                    // read model.vehicleNo
                    modelVehicleNo = model.getVehicleNo();
                    // read model.orderStatus
                    modelOrderStatus = model.getOrderStatus();
                    // read model.orderId
                    modelOrderId = model.getOrderId();
                    // read model.payStatus
                    modelPayStatus = model.getPayStatus();
                    // read model.factPrice
                    modelFactPrice = model.getFactPrice();
                    // read model.driverName
                    modelDriverName = model.getDriverName();
                }
                // read AppFactory.getOrderStatus(model)
                appFactoryGetOrderStatusModel = com.dalrilia.jingweidriver.app.AppFactory.getOrderStatus(model);
                // read AppFactory.departureTime(model.departTime)
                appFactoryDepartureTimeModelDepartTime = com.dalrilia.jingweidriver.app.AppFactory.departureTime(modelDepartTime);
                // read AppFactory.nameAndNumberOfPeople(model.passengerName, model.passengerNumbers)
                appFactoryNameAndNumberOfPeople = com.dalrilia.jingweidriver.app.AppFactory.nameAndNumberOfPeople(modelPassengerName, modelPassengerNumbers);
                // read AppFactory.isOrderFinish(model.orderStatus)
                appFactoryIsOrderFinishModelOrderStatus = com.dalrilia.jingweidriver.app.AppFactory.isOrderFinish(modelOrderStatus);
                // read AppFactory.getOrderMenu(model.orderStatus)
                appFactoryGetOrderMenuModelOrderStatus = com.dalrilia.jingweidriver.app.AppFactory.getOrderMenu(modelOrderStatus);
                // read AppFactory.getPayStatus(model.payStatus)
                appFactoryGetPayStatusModelPayStatus = com.dalrilia.jingweidriver.app.AppFactory.getPayStatus(modelPayStatus);
                // read AppFactory.numberPlateName(model.vehicleNo, model.driverName)
                appFactoryNumberPlateName = com.dalrilia.jingweidriver.app.AppFactory.numberPlateName(modelVehicleNo, modelDriverName);
            // 0x400/0x40000/0x100000: order finished, 0x200/0x20000/0x80000: not finished
            if((dirtyFlags & 0x5l) != 0) {
                // The finished test decides which extra bits are set; the steps below compute only
                // what those bits ask for.
                if(appFactoryIsOrderFinishModelOrderStatus) {
                        dirtyFlags |= 0x400l;
                        dirtyFlags |= 0x40000l;
                        dirtyFlags |= 0x100000l;
                }
                else {
                        dirtyFlags |= 0x200l;
                        dirtyFlags |= 0x20000l;
                        dirtyFlags |= 0x80000l;
                }
            }
        }

        boolean payStatusIsWait = false;
        boolean payStatusIsDone = false;
        // 0x140000 is 0x40000 plus 0x100000, and both are set only for a finished order, so pay
        // status is converted only then. Example: a finished order whose pay status converts to 0
        // gives payStatusIsWait true and payStatusIsDone false; an unfinished order leaves both
        // false.
        if ((dirtyFlags & 0x140000l) != 0) {
                // read AppFactory.getInt(model.payStatus)
                int appFactoryGetIntModelPayStatus = com.dalrilia.jingweidriver.app.AppFactory.getInt(modelPayStatus);
                payStatusIsWait = ((dirtyFlags & 0x40000l) != 0) && (appFactoryGetIntModelPayStatus == 0);
                payStatusIsDone = ((dirtyFlags & 0x100000l) != 0) && (appFactoryGetIntModelPayStatus == 1);
        }

        // For a finished order, bit 0x10000 requests the cash-pending check below.
        if ((dirtyFlags & 0x5l) != 0) {
            if(appFactoryIsOrderFinishModelOrderStatus) {
                    dirtyFlags |= 0x10000l;
            }
            else {
                    dirtyFlags |= 0x8000l;
            }
        }

        boolean appFactoryIsOrderCancelModelOrderStatus = false;
        // Bit 0x200 is set only for an unfinished order, so the cancel check runs here only then;
        // a finished order already counts as finished-or-cancelled.
        if ((dirtyFlags & 0x200l) != 0) {
            // read AppFactory.isOrderCancel(model.orderStatus)
            appFactoryIsOrderCancelModelOrderStatus = com.dalrilia.jingweidriver.app.AppFactory.isOrderCancel(modelOrderStatus);
        }

        boolean isOrderFinishAndPayStatusIsWait = false;
        int isOrderFinishOrIsOrderCancelViewVISIBLEViewGONE = 0;
        int isOrderFinishAndPayStatusIsDoneViewVISIBLEViewGONE = 0;
        // Example: a finished order with pay status 1 makes mboundView3 and mboundView5 visible;
        // an unfinished, cancelled order makes mboundView3 visible and mboundView5 gone.
        if ((dirtyFlags & 0x5l) != 0) {
                boolean isOrderFinishOrIsOrderCancel = (appFactoryIsOrderFinishModelOrderStatus)||(appFactoryIsOrderCancelModelOrderStatus);
                isOrderFinishAndPayStatusIsWait = (appFactoryIsOrderFinishModelOrderStatus)&&(payStatusIsWait);
                boolean isOrderFinishAndPayStatusIsDone = (appFactoryIsOrderFinishModelOrderStatus)&&(payStatusIsDone);
            // Bit 0x800 marks that finished-and-awaiting-payment does not already show the status
            // text, so the cancel state is still checked below.
            if(isOrderFinishAndPayStatusIsWait) {
                    dirtyFlags |= 0x1000l;
            }
            else {
                    dirtyFlags |= 0x800l;
            }
            // read isOrderFinishOrIsOrderCancel ? View.VISIBLE : View.GONE
            isOrderFinishOrIsOrderCancelViewVISIBLEViewGONE = ((isOrderFinishOrIsOrderCancel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isOrderFinishAndPayStatusIsDone ? View.VISIBLE : View.GONE
            isOrderFinishAndPayStatusIsDoneViewVISIBLEViewGONE = ((isOrderFinishAndPayStatusIsDone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        boolean cashPending = false;
        if ((dirtyFlags & 0x10000l) != 0) {
            // read AppFactory.getInt(model.payStatus) == 0
            cashPending = com.dalrilia.jingweidriver.app.AppFactory.getInt(modelPayStatus) == 0;
        }

        // Runs the cancel check for a finished order that is not awaiting payment, since 0x200
        // skipped it then; for an unfinished order it repeats the earlier result.
        if ((dirtyFlags & 0x800l) != 0) {
            // read AppFactory.isOrderCancel(model.orderStatus)
            appFactoryIsOrderCancelModelOrderStatus = com.dalrilia.jingweidriver.app.AppFactory.isOrderCancel(modelOrderStatus);
        }

        int orderStatusViewVISIBLEViewGONE = 0;
        int cashReceivedViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x5l) != 0) {
                // Example: a finished order with pay status 0 shows the status text. A finished
                // order with pay status 1 shows it only if the order also counts as cancelled. An
                // unfinished order that is not cancelled hides it.
                boolean showOrderStatus = (isOrderFinishAndPayStatusIsWait)||(appFactoryIsOrderCancelModelOrderStatus);
                // cashPending is computed only for a finished order, so the button appears only
                // when the order is finished and its pay status converts to 0.
                boolean showCashReceived = (appFactoryIsOrderFinishModelOrderStatus)&&(cashPending);
            // read showOrderStatus ? View.VISIBLE : View.GONE
            orderStatusViewVISIBLEViewGONE = ((showOrderStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read showCashReceived ? View.VISIBLE : View.GONE
            cashReceivedViewVISIBLEViewGONE = ((showCashReceived) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5l) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, appFactoryNumberPlateName);
            this.mboundView14.setVisibility(cashReceivedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelOrderId);
            this.mboundView3.setVisibility(isOrderFinishOrIsOrderCancelViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, appFactoryGetOrderStatusModel);
            this.mboundView4.setVisibility(orderStatusViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(isOrderFinishAndPayStatusIsDoneViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.olFrom, modelDeparture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.olName, appFactoryNameAndNumberOfPeople);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.olPayPrice, modelFactPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.olPayState, appFactoryGetPayStatusModelPayStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.olTime, appFactoryDepartureTimeModelDepartTime);
            // Puts the status-dependent menu label into the title bar through its static binding
            // method.
            com.dalrilia.jingweidriver.view.TitleBarView.setMenuTextContent(this.olTitleView, appFactoryGetOrderMenuModelOrderStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.olTo, modelDestination);
        }
        // Only a full rebind attaches listeners. One attachment is enough, because the listeners
        // are final and read the model and view model at click time.
        if ((dirtyFlags & 0x4l) != 0) {
            this.mboundView14.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback15);
            this.olCall.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Call button: dials the passenger phone from the current model; the click does
            // nothing when no model is set.
            case 2: {
                // runnable
                // model
                com.dalrilia.jingweidriver.bean.OrderModel model = mModel;


                // is model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    com.dalrilia.jingweidriver.app.AppFactory.callPhone(callbackArg_0, model.getPassengerPhone());
                }
                break;
            }
            // Cash-received button: needs both the view model and the model, otherwise the click
            // is ignored.
            case 3: {
                // runnable
                // model.getOrderId()
                java.lang.String modelGetOrderId = null;
                // vm
                com.dalrilia.jingweidriver.ui.ordering.OrderLogVM vm = mVm;
                // model
                com.dalrilia.jingweidriver.bean.OrderModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                modelJavaLangObjectNull = (model) != (null);
                if ((vmJavaLangObjectNull) && (modelJavaLangObjectNull)) {

                    if(modelJavaLangObjectNull) {
                        modelGetOrderId = model.getOrderId();
                    }
                    vm.cashReceived(modelGetOrderId);
                }
                break;
            }
            // Order-id text: asks the view model to copy the order id; the click is ignored unless
            // both the view model and the model are set.
            case 1: {
                // runnable
                // model
                com.dalrilia.jingweidriver.bean.OrderModel model = mModel;
                // vm
                com.dalrilia.jingweidriver.ui.ordering.OrderLogVM vm = mVm;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // model.getOrderId()
                java.lang.String modelGetOrderId = null;



                vmJavaLangObjectNull = (vm) != (null);
                modelJavaLangObjectNull = (model) != (null);
                if ((vmJavaLangObjectNull) && (modelJavaLangObjectNull)) {


                    if(modelJavaLangObjectNull) {
                        modelGetOrderId = model.getOrderId();
                    }
                    vm.copyOrderId(modelGetOrderId);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
