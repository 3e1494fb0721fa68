/*
 * Binds the express screen. It locates its views, copies HomeModel figures into text views, and
 * toggles the wait and rest controls from the view model's showWait flag. It also routes four
 * button clicks to ExpressVM methods. Setters and observable change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears that mask under the
 * lock and updates only the views whose bits are set. The bits are 0x1 for model, 0x2 for
 * vm.showWait, 0x4 for vm and 0x8 for a full refresh. The model is watched as local field 0 and
 * showWait as local field 1, which is why the superclass gets a count of 2.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.BR;
import com.dalrilia.jingweidriver.R;

public class ActivityExpressBindingImpl extends ActivityExpressBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 18 of the bindings array. Slot 0 is the root, and slots 1 to 9
     * hold the views that take bound values or listeners. Each index cast in the private
     * constructor must match one of these two sources.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expTitleView, 10);
        sViewsWithIds.put(R.id.expRefresh, 11);
        sViewsWithIds.put(R.id.expAid1, 12);
        sViewsWithIds.put(R.id.expAid2, 13);
        sViewsWithIds.put(R.id.expThermalMap, 14);
        sViewsWithIds.put(R.id.expAid3, 15);
        sViewsWithIds.put(R.id.expOrderRecycler, 16);
        sViewsWithIds.put(R.id.expMsgRecycler, 17);
        sViewsWithIds.put(R.id.expAid4, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each listener is created once in the constructor. The number passed with it becomes the
     * sourceId that _internalCallbackOnClick switches on: mCallback5 is 1, mCallback6 is 2,
     * mCallback7 is 3 and mCallback8 is 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityExpressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one slot for each index 0 to 18 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityExpressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields: the model in slot 0 and vm.showWait in slot
        // 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (com.dalrilia.jingweidriver.view.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            , (com.dalrilia.jingweidriver.view.Button) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (com.dalrilia.jingweidriver.view.TitleBarView) bindings[10]
            , (com.dalrilia.jingweidriver.view.Button) bindings[9]
            , (com.dalrilia.jingweidriver.view.LightWaveView) bindings[6]
            );
        // Clears each bound view's tag once mapBindings has used it to find that view's slot.
        this.expFlow.setTag(null);
        this.expModeSwitch.setTag(null);
        this.expOnlineTime.setTag(null);
        this.expOrderNum.setTag(null);
        this.expRest.setTag(null);
        this.expRoadCondition.setTag(null);
        this.expServicePoints.setTag(null);
        this.expWaitOrder.setTag(null);
        this.expWaitOrdering.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass so the listeners, texts and visibilities are all applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone passes every mask that
                // executeBindings tests (0x9, 0xe and 0x8).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means at least one change has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown variable id, so the caller can tell the value was not
        // taken.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalrilia.jingweidriver.bean.HomeModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dalrilia.jingweidriver.ui.express.ExpressVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalrilia.jingweidriver.bean.HomeModel Model) {
        // Moves observation slot 0 to the new model, so its change notices arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding that model was replaced;
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dalrilia.jingweidriver.ui.express.ExpressVM Vm) {
        // The vm object itself is not observed, only its showWait field. Because 0x4 falls inside
        // the 0xe mask, the next pass re-registers the new vm's showWait.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any slot other than 0 or 1 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalrilia.jingweidriver.bean.HomeModel) object, fieldId);
            case 1 :
                return onChangeVmShowWait((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dalrilia.jingweidriver.bean.HomeModel Model, int fieldId) {
        // Only a notice with field id 0 marks the model dirty. Any other field id returns false
        // and triggers no rebind, so the texts refresh only on a id-0 notice, a new model or a
        // full refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowWait(androidx.databinding.ObservableBoolean VmShowWait, int fieldId) {
        // Same rule as the model: only field id 0 marks showWait dirty.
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
        // Copies and clears the mask under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelServiceScore = 0;
        int waitOrderVisibility = 0;
        java.lang.String modelServiceScoreJavaLangStringValueOf = null;
        com.dalrilia.jingweidriver.bean.HomeModel model = mModel;
        androidx.databinding.ObservableBoolean vmShowWait = null;
        boolean vmShowWaitGet = false;
        int restVisibility = 0;
        java.lang.String modelIncomeTodayJavaLangStringValueOf = null;
        java.lang.String modelOrderTodayJavaLangStringValueOf = null;
        com.dalrilia.jingweidriver.ui.express.ExpressVM vm = mVm;
        java.lang.String modelOnlineSecondsOnlineDuration = null;
        int modelOrderToday = 0;
        int modelIncomeToday = 0;
        long modelOnlineSeconds = 0;

        // 0x9 is model (0x1) or full refresh (0x8). Income is shown as incomeToday / 100 in
        // integer division, so 12345 becomes "123" and -150 becomes "-1".
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model all four numbers stay 0, so the three number texts show "0"
                // and onlineDuration receives 0.
                if (model != null) {
                    // read model.serviceScore
                    modelServiceScore = model.getServiceScore();
                    // read model.incomeToday
                    modelIncomeToday = model.getIncomeToday();
                    // read model.onlineSeconds
                    modelOnlineSeconds = model.getOnlineSeconds();
                    // read model.orderToday
                    modelOrderToday = model.getOrderToday();
                }


                // read String.valueOf(model.serviceScore)
                modelServiceScoreJavaLangStringValueOf = java.lang.String.valueOf(modelServiceScore);
                // read model.incomeToday / 100
                modelIncomeToday = modelIncomeToday / 100;
                // read AppFactory.onlineDuration(model.onlineSeconds)
                modelOnlineSecondsOnlineDuration = com.dalrilia.jingweidriver.app.AppFactory.onlineDuration(modelOnlineSeconds);
                // read String.valueOf(model.orderToday)
                modelOrderTodayJavaLangStringValueOf = java.lang.String.valueOf(modelOrderToday);
                // read String.valueOf(model.incomeToday / 100)
                modelIncomeTodayJavaLangStringValueOf = java.lang.String.valueOf(modelIncomeToday);
        }
        // 0xe covers showWait (0x2), vm (0x4) and full refresh (0x8). A null vm or a null showWait
        // leaves vmShowWaitGet false.
        if ((dirtyFlags & 0xeL) != 0) {



                if (vm != null) {
                    // read vm.showWait
                    vmShowWait = vm.showWait;
                }
                // Runs even when vmShowWait is null, so slot 1 always follows the current vm's
                // showWait or is cleared.
                updateRegistration(1, vmShowWait);


                if (vmShowWait != null) {
                    // read vm.showWait.get()
                    vmShowWaitGet = vmShowWait.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(vmShowWaitGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read vm.showWait.get() ? View.GONE : View.VISIBLE
            waitOrderVisibility = ((vmShowWaitGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read !vm.showWait.get() ? View.GONE : View.VISIBLE
            restVisibility = ((!vmShowWaitGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes the texts only when 0x9 is set, using the values computed in the first block.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expFlow, modelIncomeTodayJavaLangStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expOnlineTime, modelOnlineSecondsOnlineDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expOrderNum, modelOrderTodayJavaLangStringValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expServicePoints, modelServiceScoreJavaLangStringValueOf);
        }
        // Listeners are attached only on a full refresh. A new vm needs no rebind here, because
        // each click reads mVm at the moment it happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.expModeSwitch.setOnClickListener(mCallback6);
            this.expRest.setOnClickListener(mCallback7);
            this.expRoadCondition.setOnClickListener(mCallback5);
            this.expWaitOrder.setOnClickListener(mCallback8);
        }
        // showWait true hides expWaitOrder and shows expRest and expWaitOrdering. False, including
        // a null vm, does the reverse, so the wait button and the rest pair are never visible
        // together.
        if ((dirtyFlags & 0xeL) != 0) {

            this.expRest.setVisibility(restVisibility);
            this.expWaitOrder.setVisibility(waitOrderVisibility);
            this.expWaitOrdering.setVisibility(restVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor. Each case reads mVm
        // into a local once and does nothing when it is null.
        switch(sourceId) {
            // Id 1 comes from mCallback5, which is set on expRoadCondition.
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull2 = false;
                // vm
                com.dalrilia.jingweidriver.ui.express.ExpressVM vm2 = mVm;



                vmJavaLangObjectNull2 = (vm2) != (null);
                if (vmJavaLangObjectNull2) {




                    vm2.realTimeTraffic();
                }
                break;
            }
            // Id 2 comes from mCallback6, which is set on expModeSwitch.
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.dalrilia.jingweidriver.ui.express.ExpressVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.showModeDialog();
                }
                break;
            }
            // Id 3 comes from mCallback7, which is set on expRest.
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull1 = false;
                // vm
                com.dalrilia.jingweidriver.ui.express.ExpressVM vm3 = mVm;



                vmJavaLangObjectNull1 = (vm3) != (null);
                if (vmJavaLangObjectNull1) {




                    vm3.rest();
                }
                break;
            }
            // Id 4 comes from mCallback8, which is set on expWaitOrder.
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.dalrilia.jingweidriver.ui.express.ExpressVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.waitOrder();
                }
                break;
            }
        }
    }
}
