/*
 * Binds the in-progress express screen: it locates the views and attaches one click listener to an
 * unnamed text view, which forwards taps to ExpressIngVM.navigate(). Nothing is observed, so the
 * superclass gets a local field count of 0 and onFieldChange always returns false. mDirtyFlags
 * uses 0x1 for a new vm and 0x2 for a full refresh. executeBindings acts only on 0x2, and the
 * listener looks up the current vm when the tap happens.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.BR;
import com.dalrilia.jingweidriver.R;

public class ActivityExpressIngBindingImpl extends ActivityExpressIngBinding implements com.dalrilia.jingweidriver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 15 come from view ids. Slot 0 is the root and slot 1 is the text view that has no
     * public field, matching the 16 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expTitleView, 2);
        sViewsWithIds.put(R.id.eiMapView, 3);
        sViewsWithIds.put(R.id.expNavigateLayout, 4);
        sViewsWithIds.put(R.id.expAddress, 5);
        sViewsWithIds.put(R.id.expAid1, 6);
        sViewsWithIds.put(R.id.expLogLayout, 7);
        sViewsWithIds.put(R.id.expAid2, 8);
        sViewsWithIds.put(R.id.expTime, 9);
        sViewsWithIds.put(R.id.expAvatar, 10);
        sViewsWithIds.put(R.id.expName, 11);
        sViewsWithIds.put(R.id.expAddressFrom, 12);
        sViewsWithIds.put(R.id.expAddressTo, 13);
        sViewsWithIds.put(R.id.expCallPhone, 14);
        sViewsWithIds.put(R.id.expChangeState, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept privately because the base class has no field for it; this is the view that receives
     * the navigate listener.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityExpressIngBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityExpressIngBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (com.amap.api.maps.MapView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.dalrilia.jingweidriver.view.SlidingSwitchView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.dalrilia.jingweidriver.view.TitleBarView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these two views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.dalrilia.jingweidriver.generated.callback.OnClickListener(this, 1);
        // Ensures the first executeBindings pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, the only bit executeBindings tests.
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
        // Any other variable id returns false, meaning the value was not taken.
        if (BR.vm == variableId) {
            setVm((com.dalrilia.jingweidriver.ui.express.ExpressIngVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dalrilia.jingweidriver.ui.express.ExpressIngVM Vm) {
        // The listener reads mVm at tap time, so a new value takes effect on the next tap without
        // any view being updated.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change notice is expected here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change made during this pass gets its own
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrilia.jingweidriver.ui.express.ExpressIngVM vm = mVm;

        // The listener is attached only on a full refresh; it does not depend on vm.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull1;
        // vm
        com.dalrilia.jingweidriver.ui.express.ExpressIngVM vm = mVm;
        // vm != null
        vmJavaLangObjectNull1 = (vm) != (null);
        // sourceId is ignored because mCallback27 is the only listener; a tap while no vm is set
        // does nothing.
        if (vmJavaLangObjectNull1) {




            vm.navigate();
        }
    }
}
