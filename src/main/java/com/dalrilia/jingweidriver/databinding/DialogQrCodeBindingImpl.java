/*
 * Binds a QrCodeDialog to the QR-code dialog layout by attaching two click listeners that call
 * back into the dialog. The layout has no observable fields and no expressions that read the
 * dialog's data, so executeBindings only wires the listeners, and only after a full invalidate.
 * Setting the dialog marks a bit but changes no view; each click reads mDialog at the moment it
 * fires.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrilia.jingweidriver.BR;
import com.dalrilia.jingweidriver.R;

public class DialogQrCodeBindingImpl extends DialogQrCodeBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // qrCodeImg has no binding expressions, so it is found by id and placed in slot 3; slots 0
        // to 2 hold the root LinearLayout and the two text views found by their tags.
        sViewsWithIds.put(R.id.qrCodeImg, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;

    public DialogQrCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogQrCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qcApplets.setTag(null);
        this.qcPublic.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        // The numbers are the source ids _internalCallbackOnClick switches on: mCallback18 is 1
        // for qcApplets and mCallback19 is 2 for qcPublic.
        mCallback19 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on, so this alone makes the next pass
                // attach both listeners.
                mDirtyFlags = 0x2L;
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
        // Any variable other than dialog is rejected with false.
        if (BR.dialog == variableId) {
            setDialog((com.dalrilia.jingweidriver.dialog.QrCodeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.dalrilia.jingweidriver.dialog.QrCodeDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 reaches no view update in executeBindings, so this call records the dialog
            // and triggers a pass that changes nothing unless 0x2 is also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrilia.jingweidriver.dialog.QrCodeDialog Dialog = mDialog;
        // Listeners are set once per full invalidate; because they read mDialog on each click,
        // swapping the dialog needs no new listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.qcApplets.setOnClickListener(mCallback18);
            this.qcPublic.setOnClickListener(mCallback19);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 (qcApplets) calls switchQrCode(1) and source 2 (qcPublic) calls
        // switchQrCode(2); with no dialog set, the click does nothing.
        switch(sourceId) {
            case 1: {
                com.dalrilia.jingweidriver.dialog.QrCodeDialog Dialog = mDialog;
                if (Dialog != null) {
                    Dialog.switchQrCode(1);
                }
                break;
            }
            case 2: {
                com.dalrilia.jingweidriver.dialog.QrCodeDialog Dialog = mDialog;
                if (Dialog != null) {
                    Dialog.switchQrCode(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
