/*
 * Binds a TipDialog to a five-view layout: a content text, a cancel text with a companion view
 * that are shown or hidden together, and an affirm text. Setters and observable-field listeners OR
 * bits into the shared mDirtyFlags under a lock and call requestRebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose masks intersect them. Each of the
 * dialog's four observables is re-read and re-registered under its own local slot when its own
 * bit, the dialog bit or the invalidate-all bit is set. Clicks on the cancel and affirm texts come
 * back through _internalCallbackOnClick, which forwards them to whichever dialog is current.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrilia.jingweidriver.BR;

/**
 * Implements the click Listener so both OnClickListener wrappers can route their clicks back here
 * by source id.
 */
public class DialogTipBindingImpl extends DialogTipBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout includes no other layouts and maps no views by id
     * alone, so mapBindings finds views only through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * A plain View rather than text; its visibility follows the cancel text's in executeBindings.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public DialogTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the five tagged views into an array indexed by tag number, so
        // bindings[0] to bindings[4] line up with mboundView0 to mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots, one per dialog field, matching localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is captured, leaving only the root
        // tagged by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        // Leaves only the invalidate-all bit set, so the first executeBindings fills every view
        // and attaches the click listeners, which no other path attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them: bit 0x20 alone passes every mask in
                // executeBindings, so any other pending bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, counts as a pending update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.dialog so the caller learns the variable has no
        // slot here; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.dalrilia.jingweidriver.dialog.TipDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.dalrilia.jingweidriver.dialog.TipDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x10 is part of every field mask, so the next pass re-reads and re-registers all
            // four observables of the new dialog, replacing the registrations held for the old
            // one.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 content, 1
        // showCancel, 2 affirm, 3 cancel; any other slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogShowCancel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogAffirm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogCancel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogContent(androidx.databinding.ObservableField<java.lang.String> DialogContent, int fieldId) {
        // Only fieldId 0, a change of the whole observable value, marks bit 0x1; returning true
        // makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowCancel(androidx.databinding.ObservableBoolean DialogShowCancel, int fieldId) {
        // Same rule as for content, marking bit 0x2 for showCancel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogAffirm(androidx.databinding.ObservableField<java.lang.String> DialogAffirm, int fieldId) {
        // Same rule, marking bit 0x4 for affirm.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCancel(androidx.databinding.ObservableField<java.lang.String> DialogCancel, int fieldId) {
        // Same rule, marking bit 0x8 for cancel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogAffirmGet = null;
        java.lang.String dialogCancelGet = null;
        java.lang.String dialogContentGet = null;
        // Read once into a local; with a null dialog every text below stays null and showCancel
        // reads as false.
        com.dalrilia.jingweidriver.dialog.TipDialog dialog = mDialog;
        int dialogShowCancelViewVISIBLEViewGONE = 0;

        // 0x3f covers bits 0 to 5, every bit that the setters, listeners and invalidateAll can
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a content set() alone gives flags 0x1, so only this block and the content
            // setText run; 0x31 also fires on a new dialog (0x10) or a full invalidate (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogContent = null;

                    if (dialog != null) {
                        // read dialog.content
                        dialogContent = dialog.content;
                    }
                    // Registers the field under slot 0 so its later changes reach onFieldChange;
                    // passing null clears that slot's registration.
                    updateRegistration(0, dialogContent);


                    if (dialogContent != null) {
                        // read dialog.content.get()
                        dialogContentGet = dialogContent.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    androidx.databinding.ObservableBoolean dialogShowCancel = null;
                    boolean dialogShowCancelGet = false;

                    if (dialog != null) {
                        // read dialog.showCancel
                        dialogShowCancel = dialog.showCancel;
                    }
                    updateRegistration(1, dialogShowCancel);


                    if (dialogShowCancel != null) {
                        // read dialog.showCancel.get()
                        dialogShowCancelGet = dialogShowCancel.get();
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                        if (dialogShowCancelGet) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                    }

                    // read (dialog.showCancel.get()) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                    dialogShowCancelViewVISIBLEViewGONE = ((dialogShowCancelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogAffirm = null;

                    if (dialog != null) {
                        // read dialog.affirm
                        dialogAffirm = dialog.affirm;
                    }
                    updateRegistration(2, dialogAffirm);


                    if (dialogAffirm != null) {
                        // read dialog.affirm.get()
                        dialogAffirmGet = dialogAffirm.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogCancel = null;

                    if (dialog != null) {
                        // read dialog.cancel
                        dialogCancel = dialog.cancel;
                    }
                    updateRegistration(3, dialogCancel);


                    if (dialogCancel != null) {
                        // read dialog.cancel.get()
                        dialogCancelGet = dialogCancel.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogContentGet);
        }
        // The two listener wrappers never change, so they are attached only on a full invalidate;
        // a new dialog is picked up at click time through mDialog.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback5);
        }
        // mboundView2 is the cancel control: its text comes from dialog.cancel here, its
        // visibility from showCancel below, and it carries the source-id 1 listener.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogCancelGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The cancel text and mboundView3 always get the same visibility value.
            this.mboundView2.setVisibility(dialogShowCancelViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(dialogShowCancelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // mboundView4 shows dialog.affirm and carries the source-id 2 listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dialogAffirmGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback6 on the cancel text and 2 from mCallback5 on the affirm
        // text; a click while no dialog is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dialog
                com.dalrilia.jingweidriver.dialog.TipDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    // Calls the dialog's cancel() method, not the observable field of the same
                    // name that executeBindings reads.
                    dialog.cancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialog
                com.dalrilia.jingweidriver.dialog.TipDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    // Calls the dialog's affirm() method, distinct from the affirm text field read
                    // in executeBindings.
                    dialog.affirm();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.content
        flag 1 (0x2L): dialog.showCancel
        flag 2 (0x4L): dialog.affirm
        flag 3 (0x8L): dialog.cancel
        flag 4 (0x10L): dialog
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): dialog.showCancel.get() is false
        flag 7 (0x80L): dialog.showCancel.get() is true
    flag mapping end*/
}
