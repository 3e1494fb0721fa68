/*
 * Implements the main screen binding: it maps the inflated views into the parent class's fields
 * and keeps a bit set of dirty inputs. On each rebind it turns HomeModel values into text on six
 * TextViews and the MainVM's showWait flag into visibility of two buttons and the wave view.
 * Setters and observer callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Clicks on four views go through numbered listeners to _internalCallbackOnClick, which
 * calls the matching MainVM action at click time.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrilia.jingweidriver.BR;
import com.dalrilia.jingweidriver.R;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: slots 12 to 21 hold views found
        // only by id, while slot 0 (the root) and slots 1 to 11 hold the views with binding
        // expressions. That is why mapBindings is asked for 22 slots, covering indices 0 through
        // 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.amTitleView, 12);
        sViewsWithIds.put(R.id.amRefresh, 13);
        sViewsWithIds.put(R.id.amAid1, 14);
        sViewsWithIds.put(R.id.amAid2, 15);
        sViewsWithIds.put(R.id.amAid3, 16);
        sViewsWithIds.put(R.id.amDayOrderLayout, 17);
        sViewsWithIds.put(R.id.amTodayOrderRv, 18);
        sViewsWithIds.put(R.id.amReserveOrderLayout, 19);
        sViewsWithIds.put(R.id.amReserveOrderRv, 20);
        sViewsWithIds.put(R.id.amAid4, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: 1 for
     * amQrCode, 2 for amModeSwitch, 3 for amRest and 4 for amWaitOrder, as wired in
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the view tree under root once and returns the 22-slot array that the
     * private constructor unpacks.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding watches: 0 for the model, 1 for
        // vm.showWait and 2 for model.lines, matching the cases in onFieldChange. The array
        // indices must line up with the parent constructor's parameter order; for example,
        // amQrCode comes from slot 1 and amWaitOrdering from slot 8.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (com.dalrilia.jingweidriver.view.Button) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.dalrilia.jingweidriver.view.Button) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.dalrilia.jingweidriver.view.TitleBarView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.dalrilia.jingweidriver.view.Button) bindings[11]
            , (com.dalrilia.jingweidriver.view.LightWaveView) bindings[8]
            );
        // Clears the tags that the library's mapping relied on, now that each expression view is
        // held in a field.
        this.amFlow.setTag(null);
        this.amModeSwitch.setTag(null);
        this.amOnlineTime.setTag(null);
        this.amOrderNum.setTag(null);
        this.amQrCode.setTag(null);
        this.amRest.setTag(null);
        this.amRouteEnd.setTag(null);
        this.amRouteStart.setTag(null);
        this.amServicePoints.setTag(null);
        this.amWaitOrder.setTag(null);
        this.amWaitOrdering.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can look it up again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 3);
        // Must run after the listeners are created, because the first executeBindings pass
        // installs them on the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setModel((com.dalrilia.jingweidriver.bean.HomeModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dalrilia.jingweidriver.ui.main.MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observation slot 0 from the previous model to this one, so
     * notifications from the old object no longer mark the binding dirty. Bit 0x1 then makes the
     * next pass redo the four number texts (mask 0x11) and the two route texts (mask 0x15).
     */
    public void setModel(@Nullable com.dalrilia.jingweidriver.bean.HomeModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * The MainVM itself is not observed, only its showWait field, which executeBindings registers
     * on slot 1. Bit 0x8 falls inside mask 0x1a, so the next pass re-reads showWait from the new
     * vm, or treats it as false when vm is null.
     */
    public void setVm(@Nullable com.dalrilia.jingweidriver.ui.main.MainVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalrilia.jingweidriver.bean.HomeModel) object, fieldId);
            case 1 :
                return onChangeVmShowWait((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelLines((com.dalrilia.jingweidriver.bean.LinesBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dalrilia.jingweidriver.bean.HomeModel Model, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the model dirty; a notification naming
        // one property returns false and leaves the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowWait(androidx.databinding.ObservableBoolean VmShowWait, int fieldId) {
        // ObservableBoolean notifies with fieldId 0 when set, so a showWait change sets bit 0x2,
        // which mask 0x1a picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLines(com.dalrilia.jingweidriver.bean.LinesBean ModelLines, int fieldId) {
        // Bit 0x4 appears only in mask 0x15, so a change to the lines object redraws the route
        // texts without recomputing the other model texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for another pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLinesTo = null;
        java.lang.String stringValueOfModelIncomeToday = null;
        java.lang.String modelLinesFrom = null;
        com.dalrilia.jingweidriver.bean.LinesBean modelLines = null;
        java.lang.String stringValueOfModelServiceScore = null;
        java.lang.String onlineDurationModelOnlineSeconds = null;
        int modelIncomeToday = 0;
        long modelOnlineSeconds = 0;
        java.lang.String stringValueOfModelOrderToday = null;
        int modelServiceScore = 0;
        com.dalrilia.jingweidriver.ui.main.MainVM vm = mVm;
        int vmShowWaitViewGONEViewVISIBLE = 0;
        boolean vmShowWaitGet = false;
        int vmShowWaitViewVISIBLEViewGONE = 0;
        int modelOrderToday = 0;
        com.dalrilia.jingweidriver.bean.HomeModel model = mModel;
        androidx.databinding.ObservableBoolean vmShowWait = null;

        // Mask 0x1a covers vm (0x8), vm.showWait (0x2) and a full invalidate (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.showWait
                    vmShowWait = vm.showWait;
                }
                // Re-registers slot 1 on the current showWait object, or clears the slot when vm
                // is null, so a replaced vm stops driving these views.
                updateRegistration(1, vmShowWait);


                // With a null vm or showWait the value stays false: amWaitOrder is VISIBLE, while
                // amRest and amWaitOrdering are GONE.
                if (vmShowWait != null) {
                    // read vm.showWait.get()
                    vmShowWaitGet = vmShowWait.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(vmShowWaitGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read vm.showWait.get() ? View.GONE : View.VISIBLE
                vmShowWaitViewGONEViewVISIBLE = ((vmShowWaitGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.showWait.get() ? View.VISIBLE : View.GONE
                vmShowWaitViewVISIBLEViewGONE = ((vmShowWaitGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x11 is model or full invalidate. A null model leaves every number at 0, giving "0"
        // texts and onlineDuration(0). incomeToday / 100 is integer division that truncates toward
        // zero: 12345 gives "123" and -150 gives "-1".
        if ((dirtyFlags & 0x11L) != 0) {



                if (model != null) {
                    // read model.onlineSeconds
                    modelOnlineSeconds = model.getOnlineSeconds();
                    // read model.orderToday
                    modelOrderToday = model.getOrderToday();
                    // read model.serviceScore
                    modelServiceScore = model.getServiceScore();
                    // read model.incomeToday
                    modelIncomeToday = model.getIncomeToday();
                }


                // read AppFactory.onlineDuration(model.onlineSeconds)
                onlineDurationModelOnlineSeconds = com.dalrilia.jingweidriver.app.AppFactory.onlineDuration(modelOnlineSeconds);
                // read String.valueOf(model.orderToday)
                stringValueOfModelOrderToday = java.lang.String.valueOf(modelOrderToday);
                // read String.valueOf(model.serviceScore)
                stringValueOfModelServiceScore = java.lang.String.valueOf(modelServiceScore);
                // read String.valueOf(model.incomeToday / 100)
                stringValueOfModelIncomeToday = java.lang.String.valueOf(modelIncomeToday / 100);
        }
        // Mask 0x15 is model, model.lines or full invalidate; the lines object is read from the
        // model again on each pass.
        if ((dirtyFlags & 0x15L) != 0) {



                if (model != null) {
                    // read model.lines
                    modelLines = model.getLines();
                }
                // Slot 2 follows whichever LinesBean the model returns now, so replacing the lines
                // object moves the observation. When the lines are null, both route texts stay
                // null.
                updateRegistration(2, modelLines);


                if (modelLines != null) {
                    // read model.lines.to
                    modelLinesTo = modelLines.getTo();
                    // read model.lines.from
                    modelLinesFrom = modelLines.getFrom();
                }
        }
        // Only a full invalidate sets 0x10, so the listeners are installed once; setVm does not
        // need to refresh them because each click reads mVm when it happens.
        if ((dirtyFlags & 0x10L) != 0) {

            this.amModeSwitch.setOnClickListener(mCallback2);
            this.amQrCode.setOnClickListener(mCallback1);
            this.amRest.setOnClickListener(mCallback3);
            this.amWaitOrder.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amFlow, stringValueOfModelIncomeToday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amOnlineTime, onlineDurationModelOnlineSeconds);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amOrderNum, stringValueOfModelOrderToday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amServicePoints, stringValueOfModelServiceScore);
        }
        // amRest and amWaitOrdering share one value and amWaitOrder gets the opposite, so exactly
        // one of the wait button and the rest button is visible.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.amRest.setVisibility(vmShowWaitViewVISIBLEViewGONE);
            this.amWaitOrder.setVisibility(vmShowWaitViewGONEViewVISIBLE);
            this.amWaitOrdering.setVisibility(vmShowWaitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Receives from and to straight from the LinesBean, or null when the model or its
            // lines are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amRouteEnd, modelLinesTo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amRouteStart, modelLinesFrom);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor; an unknown id matches
        // no case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm
                com.dalrilia.jingweidriver.ui.main.MainVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                // A click before setVm, or after setVm(null), is ignored.
                if (vmJavaLangObjectNull) {


                    vm.switchMode();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.dalrilia.jingweidriver.ui.main.MainVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.showQrCode();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.dalrilia.jingweidriver.ui.main.MainVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Reached from amWaitOrder, which is visible only while showWait is false.
                    vm.waitOrder();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.dalrilia.jingweidriver.ui.main.MainVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Reached from amRest, which is visible only while showWait is true.
                    vm.rest();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): vm.showWait
        flag 2 (0x4L): model.lines
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
