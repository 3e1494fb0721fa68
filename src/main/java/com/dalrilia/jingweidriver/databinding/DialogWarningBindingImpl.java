/*
 * Binds a WarningDialog to a LinearLayout holding a title, a content text, a cancel text and an
 * affirm text. setDialog and the listeners on the dialog's four ObservableFields OR bits into
 * mDirtyFlags and ask for a rebind; executeBindings takes and clears them, re-reads and
 * re-registers the fields whose bits are set, and writes only the matching texts. Bits 0x1 to 0x8
 * map to affirm, cancel, title and content here, a different order from the tip dialog binding, so
 * masks must be checked against this class's mapping. The cancel and affirm texts forward clicks
 * to the current dialog through _internalCallbackOnClick.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrilia.jingweidriver.BR;

/**
 * Acts as the click Listener so both OnClickListener wrappers report back here with their source
 * id.
 */
public class DialogWarningBindingImpl extends DialogWarningBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so mapBindings locates all five views by binding
     * tag.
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
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public DialogWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the five tagged views in tag order, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 affirm, 1 cancel, 2 title, 3 content.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view's binding tag is cleared; setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x20, so the first pass writes every text and attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since bit 0x20 alone already satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word, the invalidate-all bit included, means views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog is accepted; other ids return false and a wrongly typed value throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.dalrilia.jingweidriver.dialog.WarningDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.dalrilia.jingweidriver.dialog.WarningDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x10 is in every field mask, so the new dialog's four fields are all re-read and
            // their slots re-registered on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are those given to updateRegistration below; an unknown slot returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogAffirm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogCancel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogAffirm(androidx.databinding.ObservableField<java.lang.String> DialogAffirm, int fieldId) {
        // Only fieldId 0, a change of the whole field value, sets bit 0x1; the true result lets
        // the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogCancel(androidx.databinding.ObservableField<java.lang.String> DialogCancel, int fieldId) {
        // Same rule, bit 0x2 for cancel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        // Same rule, bit 0x4 for title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogContent(androidx.databinding.ObservableField<java.lang.String> DialogContent, int fieldId) {
        // Same rule, bit 0x8 for content.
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
        // Snapshot and clear under the lock, so a change during this pass sets new bits and causes
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogContentGet = null;
        java.lang.String dialogTitleGet = null;
        java.lang.String dialogCancelGet = null;
        java.lang.String dialogAffirmGet = null;
        // A null dialog leaves every text null; registrations for all four slots are then cleared.
        com.dalrilia.jingweidriver.dialog.WarningDialog dialog = mDialog;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a title set() alone gives flags 0x4, so only the 0x34 block and the title
            // setText run; a new dialog (0x10) or invalidate (0x20) runs all four blocks.
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogAffirm = null;

                    if (dialog != null) {
                        // read dialog.affirm
                        dialogAffirm = dialog.affirm;
                    }
                    // Slot 0 now follows the affirm field, replacing any earlier registration in
                    // that slot.
                    updateRegistration(0, dialogAffirm);


                    if (dialogAffirm != null) {
                        // read dialog.affirm.get()
                        dialogAffirmGet = dialogAffirm.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogCancel = null;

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
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogTitle = null;

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                    updateRegistration(2, dialogTitle);


                    if (dialogTitle != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitle.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dialogContent = null;

                    if (dialog != null) {
                        // read dialog.content
                        dialogContent = dialog.content;
                    }
                    updateRegistration(3, dialogContent);


                    if (dialogContent != null) {
                        // read dialog.content.get()
                        dialogContentGet = dialogContent.get();
                    }
            }
        }
        // mboundView1 shows the title.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitleGet);
        }
        // mboundView2 shows the content.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogContentGet);
        }
        // mboundView3 is the cancel control: its text here and the source-id 1 listener below.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dialogCancelGet);
        }
        // Listeners never change, so they are attached only on a full invalidate; clicks read
        // mDialog when they happen.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mboundView4 is the affirm control, with the source-id 2 listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dialogAffirmGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from the cancel text, id 2 from the affirm text; with no dialog set a click
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dialog
                com.dalrilia.jingweidriver.dialog.WarningDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    // Invokes the dialog's cancel() method, not its cancel text field.
                    dialog.cancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialog
                com.dalrilia.jingweidriver.dialog.WarningDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    // Invokes the dialog's affirm() method, not its affirm text field.
                    dialog.affirm();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.affirm
        flag 1 (0x2L): dialog.cancel
        flag 2 (0x4L): dialog.title
        flag 3 (0x8L): dialog.content
        flag 4 (0x10L): dialog
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
