/*
 * Binds a layout to a DriverInfoModel and a MineVM. The layout is mapped into a 17-slot view
 * array, and the views that need updates are cached. Dirty bits in mDirtyFlags record which inputs
 * changed: setModel and setVm set a bit and request a rebind. executeBindings then takes and
 * clears the bits, copies the driver name, vehicle number, join days, finished-order count and
 * total income into text views, and attaches five click listeners on the first pass. Each click
 * goes through _internalCallbackOnClick, keyed by source id, to a MineVM method, and does nothing
 * while no vm is set.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrilia.jingweidriver.BR;
import com.dalrilia.jingweidriver.R;

public class ActivityMineBindingImpl extends ActivityMineBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no binding expression, so they get slots 10 to 16 after the
        // bound slots 0 to 9. That is why mapBindings is asked for 17 slots.
        sViewsWithIds.put(R.id.mineTitleView, 10);
        sViewsWithIds.put(R.id.mineLayout1, 11);
        sViewsWithIds.put(R.id.mineStar, 12);
        sViewsWithIds.put(R.id.mineScore, 13);
        sViewsWithIds.put(R.id.mAid1, 14);
        sViewsWithIds.put(R.id.mineLayout2, 15);
        sViewsWithIds.put(R.id.mineInvite, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * The field numbers do not match the source ids passed in the constructor; go by the id
     * (mCallback1 carries 3, mCallback4 carries 1, and so on).
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;

    /**
     * Bit 0x1 means the model changed, 0x2 the vm changed, and 0x4 a full first pass. The field
     * starts at -1, and the constructor's invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills the 17 slots that the private constructor
        // casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only one observable slot, slot 0 for the model. The casts
        // must follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.dalrilia.jingweidriver.view.TitleBarView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view, so the tag no longer
        // holds binding data.
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mineAvatar.setTag(null);
        this.mineJoinDays.setTag(null);
        this.mineName.setTag(null);
        this.mineRoute.setTag(null);
        this.mineTotalIncome.setTag(null);
        this.mineTotalNum.setTag(null);
        // setRootTag stores this binding on the root, so DataBindingUtil can return it for that
        // view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 2);
        // Sets the first-pass bit and schedules the first executeBindings, so listeners and text
        // are applied even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending 0x1 or 0x2 bits are dropped. That
                // is harmless: 0x4 falls inside the 0x5 mask in executeBindings, so the model text
                // is still re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left uncleared by executeBindings means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // variable was ignored.
        if (BR.model == variableId) {
            setModel((com.dalrilia.jingweidriver.bean.DriverInfoModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dalrilia.jingweidriver.ui.mine.MineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalrilia.jingweidriver.bean.DriverInfoModel Model) {
        // Observes the new model in slot 0, so its property changes reach onFieldChange with
        // localFieldId 0. Any previous model in that slot is no longer observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dalrilia.jingweidriver.ui.mine.MineVM Vm) {
        // The vm is not observed, and bit 0x2 is never tested in executeBindings. The vm is read
        // only when a click arrives.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is ever registered, so any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalrilia.jingweidriver.bean.DriverInfoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dalrilia.jingweidriver.bean.DriverInfoModel Model, int fieldId) {
        // Field id 0 is the whole-object change id. Only that case marks the model dirty; a
        // notification for a single named property returns false and schedules nothing.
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
            // Copies and clears the bits under the lock. A setter running during the pass then
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetJoinDaysToString = null;
        java.lang.String modelGetIncomeTotalToString = null;
        java.lang.String modelGetDriverName = null;
        com.dalrilia.jingweidriver.bean.DriverInfoModel model = mModel;
        com.dalrilia.jingweidriver.ui.mine.MineVM vm = mVm;
        java.lang.String modelGetVehicleNo = null;
        int modelGetJoinDays = 0;
        java.lang.String modelGetOrderFinshedToString = null;
        int modelGetOrderFinshed = 0;
        java.math.BigDecimal modelGetIncomeTotal = null;

        // The 0x5 mask matches a model change or the first pass. With a null model, the name and
        // vehicle number stay null, days and count become "0", and income stays null. With
        // joinDays 12, the days text becomes "12".
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.joinDays
                    modelGetJoinDays = model.getJoinDays();
                    // read model.orderFinshed
                    modelGetOrderFinshed = model.getOrderFinshed();
                    // read model.driverName
                    modelGetDriverName = model.getDriverName();
                    // read model.vehicleNo
                    modelGetVehicleNo = model.getVehicleNo();
                    // read model.incomeTotal
                    modelGetIncomeTotal = model.getIncomeTotal();
                }


                // read String.valueOf(model.joinDays)
                modelGetJoinDaysToString = java.lang.String.valueOf(modelGetJoinDays);
                // read String.valueOf(model.orderFinshed)
                modelGetOrderFinshedToString = java.lang.String.valueOf(modelGetOrderFinshed);
                // read model.incomeTotal.toString()
                modelGetIncomeTotalToString = (modelGetIncomeTotal) != null ? modelGetIncomeTotal.toString() : null;
        }
        // Only the first pass, or a later invalidateAll, reattaches listeners; a plain model
        // change skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            // mboundView7 gets id 4 (toWalletActivity), mboundView8 id 5 (toFlowActivity),
            // mineAvatar id 1 and mineName id 2 (both personalInfo), and mineRoute id 3
            // (historyOrder).
            this.mboundView7.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
            this.mineAvatar.setOnClickListener(mCallback4);
            this.mineName.setOnClickListener(mCallback5);
            this.mineRoute.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter returns early when the new text equals what the view already shows, so
            // repeated passes with the same model cause no redraw.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelGetVehicleNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineJoinDays, modelGetJoinDaysToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineName, modelGetDriverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineTotalIncome, modelGetIncomeTotalToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mineTotalNum, modelGetOrderFinshedToString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mVm into a local first, so a setVm(null) on another thread cannot null
        // it between the check and the call.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // vm
                com.dalrilia.jingweidriver.ui.mine.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.toFlowActivity();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.dalrilia.jingweidriver.ui.mine.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.historyOrder();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.dalrilia.jingweidriver.ui.mine.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.personalInfo();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.dalrilia.jingweidriver.ui.mine.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.toWalletActivity();
                }
                break;
            }
            // Id 2 comes from mineName and, like id 1 from mineAvatar, opens personalInfo.
            case 2: {
                // localize variables for thread safety
                // vm
                com.dalrilia.jingweidriver.ui.mine.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.personalInfo();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
