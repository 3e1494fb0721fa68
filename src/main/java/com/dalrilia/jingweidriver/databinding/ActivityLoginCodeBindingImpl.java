/*
 * Binds the phone-code login screen to a LoginCodeModel and a LoginCodeVM. Only the model is
 * observed, in slot 0. A whole-object change or a phone property change sets dirty bits, and
 * executeBindings then copies model.phone into the phone EditText. Three click listeners, attached
 * on the full-refresh pass, dispatch by id to localNumber, codeLogin or joinDriver on the current
 * view model. Clicks are ignored while the view model is null.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrilia.jingweidriver.BR;
import com.dalrilia.jingweidriver.R;

public class ActivityLoginCodeBindingImpl extends ActivityLoginCodeBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views fill slots 5 to 8. Slots 0 to 4 hold the root, the phone EditText, the
        // local-number text, the login button and the text with the join-driver listener.
        sViewsWithIds.put(R.id.alcTitleView, 5);
        sViewsWithIds.put(R.id.alcAid1, 6);
        sViewsWithIds.put(R.id.alcAid2, 7);
        sViewsWithIds.put(R.id.alcAid3, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.dalrilia.jingweidriver.view.GradientButton codeLoginButton;
    @NonNull
    private final android.widget.TextView mboundView4;
    // click listeners
    @NonNull
    private final android.view.View.OnClickListener mCodeLoginCallback;
    @NonNull
    private final android.view.View.OnClickListener mLocalNumberCallback;
    @NonNull
    private final android.view.View.OnClickListener mJoinDriverCallback;

    public ActivityLoginCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observer slot, used for the model; the view model is never registered.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.dalrilia.jingweidriver.view.TitleBarView) bindings[5]
            );
        this.alcLocal.setTag(null);
        this.alcPhone.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeLoginButton = (com.dalrilia.jingweidriver.view.GradientButton) bindings[3];
        this.codeLoginButton.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mLocalNumberCallback = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        mCodeLoginCallback = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 2);
        mJoinDriverCallback = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone refreshes everything, because both masks tested in executeBindings
                // include it.
                mDirtyFlags = 0x8L;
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
            setModel((com.dalrilia.jingweidriver.ui.login.LoginCodeModel) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dalrilia.jingweidriver.ui.login.LoginCodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dalrilia.jingweidriver.ui.login.LoginCodeModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dalrilia.jingweidriver.ui.login.LoginCodeVM Vm) {
        // Bit 0x2 is not part of any mask in executeBindings, because no view content depends on
        // the view model. The listeners read mVm only when clicked.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalrilia.jingweidriver.ui.login.LoginCodeModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a whole-object change, and BR.phone is a change announced for the phone
     * property alone. Both lead to a rewrite of the phone field.
     */
    private boolean onChangeModel(com.dalrilia.jingweidriver.ui.login.LoginCodeModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.phone) {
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
        com.dalrilia.jingweidriver.ui.login.LoginCodeModel model = mModel;
        java.lang.String modelPhone = null;
        com.dalrilia.jingweidriver.ui.login.LoginCodeVM vm = mVm;

        // 0xd is 0x1 (model), 0x4 (model.phone) and 0x8 (full refresh). A null model leaves
        // modelPhone null.
        if ((dirtyFlags & 0xdL) != 0) {


                if (model != null) {
                    // read model.phone
                    modelPhone = model.getPhone();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on the 0x8 pass set by invalidateAll.
            this.alcLocal.setOnClickListener(mLocalNumberCallback);
            this.codeLoginButton.setOnClickListener(mCodeLoginCallback);
            this.mboundView4.setOnClickListener(mJoinDriverCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Copies the model's phone into the EditText. The binding only writes model to view
            // here; nothing in this class copies the user's input back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alcPhone, modelPhone);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case re-reads mVm at click time and skips the call when it is null.
        switch(sourceId) {
            case 1: {
                boolean vmJavaLangObjectNull = false;
                // vm
                com.dalrilia.jingweidriver.ui.login.LoginCodeVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.localNumber()
                    vm.localNumber();
                }
                break;
            }
            case 2: {
                boolean vmJavaLangObjectNull = false;
                // vm
                com.dalrilia.jingweidriver.ui.login.LoginCodeVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.codeLogin()
                    vm.codeLogin();
                }
                break;
            }
            case 3: {
                boolean vmJavaLangObjectNull = false;
                // vm
                com.dalrilia.jingweidriver.ui.login.LoginCodeVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.joinDriver()
                    vm.joinDriver();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): vm
        flag 2 (0x4L): model.phone
        flag 3 (0x8L): null
    flag mapping end*/
}
