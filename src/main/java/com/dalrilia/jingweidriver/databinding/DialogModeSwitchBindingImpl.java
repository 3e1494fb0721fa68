/*
 * Connects a ModeDialog model to a mode-switch dialog layout of sixteen views. It turns three
 * observable booleans of the model into view visibility and enabled state, and routes clicks on
 * six views back to the model. Setting the model, or a change in one of its watched booleans, ORs
 * a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * and pushes only the view properties that depend on them. Click listeners are built once in the
 * constructor, attached on a full pass, and each carries a source number that
 * _internalCallbackOnClick maps to a model call.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrilia.jingweidriver.BR;
import com.dalrilia.jingweidriver.R;

/**
 * Acts as the target of its own click callbacks: each callback object made in the constructor
 * holds this binding and a source number, and forwards every click to _internalCallbackOnClick.
 */
public class DialogModeSwitchBindingImpl extends DialogModeSwitchBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id; the number given to each is its slot
        // in the bindings array that mapBindings fills, and the constructor reads that slot back
        // to hand the view to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dmsTitleView, 12);
        sViewsWithIds.put(R.id.dmsKcTv, 13);
        sViewsWithIds.put(R.id.dmsAid1, 14);
        sViewsWithIds.put(R.id.dmsPcTv, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    /**
     * One listener per clickable view; all are final, assigned in the constructor, and attached by
     * executeBindings only when the 0x10 bit is set.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    public DialogModeSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 16 slots, one per view; the slots not registered by id above are found through
        // the views' binding tags, with slot 0 as the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogModeSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding watches: pcState, xjState and
        // kcState, matching the local field ids 0, 1 and 2 used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.dalrilia.jingweidriver.view.FocusTextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.dalrilia.jingweidriver.view.FocusTextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (com.dalrilia.jingweidriver.view.FocusTextView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (com.dalrilia.jingweidriver.view.FocusTextView) bindings[5]
            , (com.dalrilia.jingweidriver.view.GradientButton) bindings[11]
            , (com.dalrilia.jingweidriver.view.TitleBarView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (com.dalrilia.jingweidriver.view.FocusTextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.dmsAid2.setTag(null);
        this.dmsDayOffDateRv.setTag(null);
        this.dmsDayOffSwitch.setTag(null);
        this.dmsDayOffTv.setTag(null);
        this.dmsKcSwitch.setTag(null);
        this.dmsPcSwitch.setTag(null);
        this.dmsReserveSwitch.setTag(null);
        this.dmsReserveTv.setTag(null);
        this.dmsSaveSetting.setTag(null);
        this.dmsTodaySwitch.setTag(null);
        this.dmsTodayTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 5);
        // The second argument is the source number handed back to _internalCallbackOnClick; field
        // names and numbers differ (mCallback9 is 1 up to mCallback14 as 6), so trace a click by
        // the number.
        mCallback11 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        // The full invalidate makes the first pass attach every listener and evaluate all three
        // visibility and enabled rules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, which also overwrites the all-ones
                // starting value; 0x10 alone is enough because every update mask in
                // executeBindings (0x1b, 0x19, 0x1c and 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a model change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id leaves the binding untouched and
        // returns false.
        if (BR.model == variableId) {
            setModel((com.dalrilia.jingweidriver.dialog.ModeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalrilia.jingweidriver.dialog.ModeDialog Model) {
        // The field is written before the flag is raised, so the pass that sees 0x8 reads the new
        // model; with null, every state reads as false, which hides dmsAid2 and the day-off views
        // and enables dmsReserveTv and dmsTodayTv.
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is inside every value mask, so a new model reruns all three rules.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for pcState, 1 for xjState, 2
        // for kcState; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPcState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelXjState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelKcState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPcState(androidx.databinding.ObservableBoolean ModelPcState, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports from set; any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelXjState(androidx.databinding.ObservableBoolean ModelXjState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelKcState(androidx.databinding.ObservableBoolean ModelKcState, int fieldId) {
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
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pcStateGet = false;
        int ModelPcStateGetViewVisibleViewGone = 0;
        com.dalrilia.jingweidriver.dialog.ModeDialog Model = mModel;
        androidx.databinding.ObservableBoolean ModelPcState = null;
        androidx.databinding.ObservableBoolean ModelXjState = null;
        boolean ModelXjStateGet = false;
        androidx.databinding.ObservableBoolean ModelKcState = null;
        boolean ModelKcStateGet = false;
        boolean ModelPcStateGetModelXjStateGetBooleanFalse = false;
        int ModelAid2Visibility = 0;

        // 0x1f covers bits 0 to 4, the inputs; the higher bits are derived within this pass and
        // set only on the local copy.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b is pcState, xjState, model and full invalidate; pcState is read here both for
            // the day-off views and to decide whether xjState matters.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (Model != null) {
                        // read Model.pcState
                        ModelPcState = Model.pcState;
                    }
                    // Re-registers slot 0 on the current pcState object, dropping the listener on
                    // an earlier model's object; a null object leaves the slot empty.
                    updateRegistration(0, ModelPcState);


                    if (ModelPcState != null) {
                        // read Model.pcState.get()
                        pcStateGet = ModelPcState.get();
                    }
                // Bit 0x100 marks pcState as true; the block below reads xjState only when it is
                // set.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(pcStateGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // 0x19 leaves out xjState, so an xjState change alone does not touch the day-off
                // views; pcState true gives View.VISIBLE, false or a null model gives View.GONE.
                if((dirtyFlags & 0x19L) != 0) {
                    if(pcStateGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }

                    // read Model.pcState.get() ? View.VISIBLE : View.GONE
                    ModelPcStateGetViewVisibleViewGone = ((pcStateGet) ? (View.VISIBLE) : (View.GONE));
                }
            }

            // 0x1c is kcState, model or full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Model != null) {
                        // read Model.kcState
                        ModelKcState = Model.kcState;
                    }
                    updateRegistration(2, ModelKcState);


                    // The same variable ends up holding the negation, so after this block it is
                    // true when kcState is false or missing.
                    if (ModelKcState != null) {
                        // read Model.kcState.get()
                        ModelKcStateGet = ModelKcState.get();
                    }


                    // read !Model.kcState.get()
                    ModelKcStateGet = !ModelKcStateGet;
            }
        }


        // xjState is only read when pcState is on
        if ((dirtyFlags & 0x100L) != 0) {


            // When this is skipped, slot 1 keeps whatever registration it had and ModelXjStateGet
            // stays false.
            if ((dirtyFlags & 0x100L) != 0) {

                    if (Model != null) {
                        // read Model.xjState
                        ModelXjState = Model.xjState;
                    }
                    // Slot 1 routes xjState changes through onFieldChange to onChangeModelXjState.
                    updateRegistration(1, ModelXjState);


                    if (ModelXjState != null) {
                        // read Model.xjState.get()
                        ModelXjStateGet = ModelXjState.get();
                    }
            }
        }


        // Example: pcState true and xjState true make dmsAid2 VISIBLE; pcState true with xjState
        // false, or pcState false with any xjState, make it GONE.
        if ((dirtyFlags & 0x1bL) != 0) {

            // read Model.pcState.get() ? Model.xjState.get() : false
            ModelPcStateGetModelXjStateGetBooleanFalse = ((pcStateGet) ? (ModelXjStateGet) : (false));
            if((dirtyFlags & 0x1bL) != 0) {
                    if(ModelPcStateGetModelXjStateGetBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


            ModelAid2Visibility = ((ModelPcStateGetModelXjStateGetBooleanFalse) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.dmsAid2.setVisibility(ModelAid2Visibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.dmsDayOffDateRv.setVisibility(ModelPcStateGetViewVisibleViewGone);
            this.dmsDayOffTv.setVisibility(ModelPcStateGetViewVisibleViewGone);
        }
        // Listeners are attached only on a full-invalidate pass; setModel does not reattach them,
        // and since each click reads mModel when it fires, a model swap needs no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {

            // Source numbers: dmsKcSwitch 1, dmsPcSwitch 2, dmsTodaySwitch 3, dmsReserveSwitch 4,
            // dmsDayOffSwitch 5, dmsSaveSetting 6.
            this.dmsDayOffSwitch.setOnClickListener(mCallback13);
            this.dmsKcSwitch.setOnClickListener(mCallback9);
            this.dmsPcSwitch.setOnClickListener(mCallback10);
            this.dmsReserveSwitch.setOnClickListener(mCallback12);
            this.dmsSaveSetting.setOnClickListener(mCallback14);
            this.dmsTodaySwitch.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Example: kcState true disables both text views; false, a null kcState or a null
            // model enables them.
            this.dmsReserveTv.setEnabled(ModelKcStateGet);
            this.dmsTodayTv.setEnabled(ModelKcStateGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1 to 5 call switchChange with the number minus one (dmsKcSwitch gives 0,
        // dmsPcSwitch 1, dmsTodaySwitch 2, dmsReserveSwitch 3, dmsDayOffSwitch 4); 6 from
        // dmsSaveSetting calls saveSetting; any other number does nothing.
        switch(sourceId) {
            case 1: {
                com.dalrilia.jingweidriver.dialog.ModeDialog Model = mModel;
                // mModel is copied to a local and checked, so a click while no model is set is
                // dropped.
                if (Model != null) {
                    Model.switchChange(0);
                }
                break;
            }
            case 2: {
                com.dalrilia.jingweidriver.dialog.ModeDialog Model = mModel;
                if (Model != null) {
                    Model.switchChange(1);
                }
                break;
            }
            case 3: {
                com.dalrilia.jingweidriver.dialog.ModeDialog Model = mModel;
                if (Model != null) {
                    Model.switchChange(2);
                }
                break;
            }
            case 4: {
                com.dalrilia.jingweidriver.dialog.ModeDialog Model = mModel;
                if (Model != null) {
                    Model.switchChange(3);
                }
                break;
            }
            case 5: {
                com.dalrilia.jingweidriver.dialog.ModeDialog Model = mModel;
                if (Model != null) {
                    Model.switchChange(4);
                }
                break;
            }
            case 6: {
                com.dalrilia.jingweidriver.dialog.ModeDialog Model = mModel;
                if (Model != null) {
                    Model.saveSetting();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.pcState
        flag 1 (0x2L): Model.xjState
        flag 2 (0x4L): Model.kcState
        flag 3 (0x8L): Model
        flag 4 (0x10L): null
        flag 5 (0x20L): !(Model.pcState.get() ? Model.xjState.get() : false)
        flag 6 (0x40L): Model.pcState.get() ? Model.xjState.get() : false
        flag 7 (0x80L): !Model.pcState.get()
        flag 8 (0x100L): Model.pcState.get()
        flag 9 (0x200L): !Model.pcState.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): Model.pcState.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
