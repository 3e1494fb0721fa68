/*
 * Concrete binding for activity_code_getter that shows a GetterCodeVM's phone number, countdown
 * text and reacquire state, and forwards taps to it. Calling setVm, or a change in any of the
 * three observables, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then reads
 * only the observables whose own bit, the vm bit or the full-refresh bit is set, re-registers
 * them, and pushes their values into the two unnamed TextViews. The click listener is created once
 * in the constructor and installed on a full refresh.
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
import com.dalrilia.jingweidriver.ui.login.GetterCodeVM;

public class ActivityCodeGetterBindingImpl extends ActivityCodeGetterBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    /**
     * Slots 1 and 2 are missing from the id map; they are the two TextViews that have no id and
     * are reached only through bound expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lcgTitleView, 3);
        sViewsWithIds.put(R.id.lcgAid1, 4);
        sViewsWithIds.put(R.id.lcgAid2, 5);
        sViewsWithIds.put(R.id.lcgAid3, 6);
        sViewsWithIds.put(R.id.lcgN1, 7);
        sViewsWithIds.put(R.id.lcgN2, 8);
        sViewsWithIds.put(R.id.lcgN3, 9);
        sViewsWithIds.put(R.id.lcgN4, 10);
        sViewsWithIds.put(R.id.lcgN5, 11);
        sViewsWithIds.put(R.id.lcgN6, 12);
    }
    /**
     * Bit layout: 0x1 reacquireEnable, 0x2 countdownTime, 0x4 phoneNumber, 0x8 vm replaced, 0x10
     * full refresh; the constructor's invalidateAll leaves it at 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The one click listener for mboundView2, kept in a field so that each refresh installs the
     * same object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    public ActivityCodeGetterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the two TextViews without ids, and the ten views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCodeGetterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching cases 0 to 2 in onFieldChange and the ids passed to
        // updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (com.dalrilia.jingweidriver.view.TitleBarView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough, because every mask in
                // executeBindings includes it.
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
        if (BR.vm == variableId) {
            setVm((com.dalrilia.jingweidriver.ui.login.GetterCodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable GetterCodeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read all three observables from the new vm and move
            // their registrations off the old ones.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 reacquireEnable, 1
        // countdownTime, 2 phoneNumber; a true result makes the binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmReacquireEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmCountdownTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmReacquireEnable(androidx.databinding.ObservableBoolean VmReacquireEnable, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCountdownTime(androidx.databinding.ObservableField<java.lang.String> VmCountdownTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneNumber(androidx.databinding.ObservableField<java.lang.String> VmPhoneNumber, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when vm or a field is null: the button ends up disabled and both
        // texts receive null.
        boolean vmReacquireEnableGet = false;
        java.lang.String vmCountdownTimeGet = null;
        java.lang.String vmPhoneNumberGet = null;
        com.dalrilia.jingweidriver.ui.login.GetterCodeVM vm = mVm;
        java.lang.String javaLangString86VmPhoneNumberGet = null;

        // 0x1f covers every bit, so all reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is full refresh, vm and reacquireEnable. Example: if only countdownTime
            // changed, the flags are 0x2; 0x2 & 0x19 is 0, so this read and setEnabled are
            // skipped, while 0x2 & 0x1a is nonzero and only the countdown text is redone.
            if ((dirtyFlags & 0x19L) != 0) {
                    androidx.databinding.ObservableBoolean vmReacquireEnable = (vm != null) ? vm.reacquireEnable : null;
                    // Registering slot 0 with the current field, or with null, is what routes
                    // later changes into onFieldChange; it also drops the registration on a field
                    // from an earlier vm.
                    updateRegistration(0, vmReacquireEnable);
                    // read vm.reacquireEnable
                    if (vmReacquireEnable != null) {
                        vmReacquireEnableGet = vmReacquireEnable.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmCountdownTime = (vm != null) ? vm.countdownTime : null;
                    updateRegistration(1, vmCountdownTime);
                    // read vm.countdownTime
                    if (vmCountdownTime != null) {
                        vmCountdownTimeGet = vmCountdownTime.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmPhoneNumber = (vm != null) ? vm.phoneNumber : null;
                    updateRegistration(2, vmPhoneNumber);
                    // read vm.phoneNumber
                    if (vmPhoneNumber != null) {
                        vmPhoneNumberGet = vmPhoneNumber.get();
                    }


                    // read ("+86 ") + (vm.phoneNumber)
                    javaLangString86VmPhoneNumberGet = ("+86 ") + (vmPhoneNumberGet);
            }
        }
        // Views are written only after all reads, using the same masks as the reads, so each value
        // is applied only in the pass that just computed it.
        if ((dirtyFlags & 0x1cL) != 0) {

            // mboundView1 shows the phone number behind a fixed "+86 " prefix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangString86VmPhoneNumberGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setEnabled(vmReacquireEnableGet);
        }
        // The listener never changes, so it is installed only on a full refresh and not when vm is
        // replaced.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback45);
        }
        // mboundView2 receives both the enabled state and the countdown text, so it serves as the
        // reacquire button.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmCountdownTimeGet);
        }
    }
    /**
     * Reads mVm when the tap happens, so whichever vm is set at that moment receives
     * reacquireCode; with no vm set the tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.dalrilia.jingweidriver.ui.login.GetterCodeVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.reacquireCode();
        }
    }
}
