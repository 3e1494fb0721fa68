/*
 * Binds the confirm dialog layout to an AffirmDialog. Six observable fields on that object drive
 * the text of four TextViews and the visibility of the title and cancel views: title, content,
 * affirm label, cancel label, showTitle and showCancel. Each of these two views shares its
 * visibility with one plain View. setDialog, or a change in any registered field, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. Clicks on the affirm and cancel buttons come back
 * through _internalCallbackOnClick, which reports the choice to the dialog through isAffirm.
 */
package com.dalrilia.jingweidriver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.BR;

/**
 * Bits of mDirtyFlags: 0x1 content, 0x2 cancel, 0x4 showTitle, 0x8 showCancel, 0x10 affirm, 0x20
 * title, 0x40 the dialog variable itself, and 0x80 full invalidation.
 */
public class DialogAffirmBindingImpl extends DialogAffirmBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views located by id, so every bound view is found through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // every bit set until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView5;

    public DialogAffirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 7-slot array indexed by each
        // view's tag number; the private constructor then picks the views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAffirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields this binding may watch, local ids 0 to 5, matching
        // the cases in onFieldChange; slots 6, 4, 3 and 1 hold affirm, cancel, content and title.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were needed only to locate the views in mapBindings, so they are cleared here.
        this.affAffirm.setTag(null);
        this.affCancel.setTag(null);
        this.affContent.setTag(null);
        this.affTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The numbers 2 and 1 are the sourceId values that _internalCallbackOnClick switches on: 2
        // for the affirm button and 1 for the cancel button.
        mCallback23 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones start value with just 0x80, which lies inside every section
        // mask of executeBindings, so the first pass writes every view and attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed because 0x80 alone already selects
                // every section, including the listener setup that only 0x80 triggers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether it came from setDialog, a field change or invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.dialog is accepted; returning false for any other id tells the caller this
        // binding has no such variable.
        if (BR.dialog == variableId) {
            setDialog((com.dalrilia.jingweidriver.dialog.AffirmDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.dalrilia.jingweidriver.dialog.AffirmDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Every section mask in executeBindings includes 0x40, so a new dialog (or null) makes
            // the next pass re-read all six fields and move the listeners to the new object's
            // fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings; an unknown id
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogCancel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogShowTitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogShowCancel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDialogAffirm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogContent(androidx.databinding.ObservableField<java.lang.String> DialogContent, int fieldId) {
        // The field reports a change of its whole value with fieldId 0; other ids return false and
        // leave the binding clean, while true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCancel(androidx.databinding.ObservableField<java.lang.String> DialogCancel, int fieldId) {
        // Same rule as for content, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowTitle(androidx.databinding.ObservableBoolean DialogShowTitle, int fieldId) {
        // Same rule, marking bit 0x4 for the title visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowCancel(androidx.databinding.ObservableBoolean DialogShowCancel, int fieldId) {
        // Same rule, marking bit 0x8 for the cancel visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogAffirm(androidx.databinding.ObservableField<java.lang.String> DialogAffirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        // Same rule, marking bit 0x20.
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
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a field change that arrives while
        // views are being written sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dialogContent = null;
        java.lang.String dialogAffirmGet = null;
        java.lang.String dialogTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogAffirm = null;
        com.dalrilia.jingweidriver.dialog.AffirmDialog dialog = mDialog;
        androidx.databinding.ObservableField<java.lang.String> dialogCancel = null;
        java.lang.String dialogCancelGet = null;
        boolean dialogShowTitleGet = false;
        boolean dialogShowCancelGet = false;
        int dialogShowTitleViewVISIBLEViewGONE = 0;
        int dialogShowCancelViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean dialogShowCancel = null;
        androidx.databinding.ObservableBoolean dialogShowTitle = null;
        java.lang.String dialogContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTitle = null;

        // 0xff covers all six field bits plus 0x40 and 0x80, so this block runs whenever any value
        // must be re-read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1. For example, a content change sets only 0x1, so only this
            // section and the affContent setText below run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (dialog != null) {
                        // read dialog.content
                        dialogContent = dialog.content;
                    }
                    // This moves local id 0 to whatever field is current, possibly null, so later
                    // changes of that field reach onChangeDialogContent.
                    updateRegistration(0, dialogContent);


                    // With a null dialog or a null field the text stays null and the TextView is
                    // given null.
                    if (dialogContent != null) {
                        // read dialog.content.get()
                        dialogContentGet = dialogContent.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (dialog != null) {
                        // read dialog.cancel
                        dialogCancel = dialog.cancel;
                    }
                    updateRegistration(1, dialogCancel);


                    if (dialogCancel != null) {
                        // read dialog.cancel.get()
                        dialogCancelGet = dialogCancel.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (dialog != null) {
                        // read dialog.showTitle
                        dialogShowTitle = dialog.showTitle;
                    }
                    updateRegistration(2, dialogShowTitle);


                    // If the dialog or the field is null, dialogShowTitleGet keeps its default
                    // false, which becomes GONE below.
                    if (dialogShowTitle != null) {
                        // read dialog.showTitle.get()
                        dialogShowTitleGet = dialogShowTitle.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(dialogShowTitleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read dialog.showTitle.get() ? View.VISIBLE : View.GONE
                    dialogShowTitleViewVISIBLEViewGONE = ((dialogShowTitleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (dialog != null) {
                        // read dialog.showCancel
                        dialogShowCancel = dialog.showCancel;
                    }
                    updateRegistration(3, dialogShowCancel);


                    if (dialogShowCancel != null) {
                        // read dialog.showCancel.get()
                        dialogShowCancelGet = dialogShowCancel.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(dialogShowCancelGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read dialog.showCancel.get() ? View.VISIBLE : View.GONE
                    dialogShowCancelViewVISIBLEViewGONE = ((dialogShowCancelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd0 is 0x80 | 0x40 | 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (dialog != null) {
                        // read dialog.affirm
                        dialogAffirm = dialog.affirm;
                    }
                    updateRegistration(4, dialogAffirm);


                    if (dialogAffirm != null) {
                        // read dialog.affirm.get()
                        dialogAffirmGet = dialogAffirm.get();
                    }
            }
            // 0xe0 is 0x80 | 0x40 | 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                    updateRegistration(5, dialogTitle);


                    if (dialogTitle != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitle.get();
                    }
            }
        }
        // The listeners are attached only on full invalidation; they read mDialog at click time,
        // so a new dialog needs no re-attach.
        if ((dirtyFlags & 0x80L) != 0) {

            this.affAffirm.setOnClickListener(mCallback23);
            this.affCancel.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.affAffirm, dialogAffirmGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.affCancel, dialogCancelGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The cancel button and mboundView5 always share one visibility value.
            this.affCancel.setVisibility(dialogShowCancelViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(dialogShowCancelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.affContent, dialogContentGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.affTitle, dialogTitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.affTitle.setVisibility(dialogShowTitleViewVISIBLEViewGONE);
            // The title and mboundView2 always share one visibility value.
            this.mboundView2.setVisibility(dialogShowTitleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    private final com.dalrilia.jingweidriver.generated.callback.OnClickListener mCallback23;
    private final com.dalrilia.jingweidriver.generated.callback.OnClickListener mCallback22;
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Affirm button: mDialog is read once into a local, so the null check and the call see
            // the same object; with no dialog the click does nothing.
            case 2: {
                // localize variables for thread safety
                // dialog
                com.dalrilia.jingweidriver.dialog.AffirmDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.isAffirm(true);
                }
                break;
            }
            // Cancel button: reports isAffirm(false) to the current dialog, or does nothing when
            // no dialog is set.
            case 1: {
                // localize variables for thread safety
                // dialog
                com.dalrilia.jingweidriver.dialog.AffirmDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.isAffirm(false);
                }
                break;
            }
        }
    }
}
