/*
 * Declares the binding for the cancel-reason dialog layout. It holds public handles on the detail
 * EditText, the RecyclerView, the submit button and the title bar, plus the bindable
 * CancelReasonDialog in mVm. The static inflate and bind overloads all resolve to
 * R.layout.dialog_cancel_reason through ViewDataBinding, using the default component when none is
 * given. setVm is abstract, so storing the model and scheduling a rebind fall to the concrete
 * subclass.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.dialog.CancelReasonDialog;
import com.dalrilia.jingweidriver.view.TitleBarView;

public abstract class DialogCancelReasonBinding extends ViewDataBinding {

    public final EditText dcrDetail;
    public final RecyclerView dcrRecycler;
    public final com.dalrilia.jingweidriver.view.Button dcrSubmit;
    public final TitleBarView dcrTitle;
    /**
     * Read through getVm; it is written only by the subclass's setVm, and it is null until then.
     */
    @Bindable
    protected CancelReasonDialog mVm;

    protected DialogCancelReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText dcrDetail, RecyclerView dcrRecycler, com.dalrilia.jingweidriver.view.Button dcrSubmit
        , TitleBarView dcrTitle) {
        // _localFieldCount tells the base class how many observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.dcrDetail = dcrDetail;
        this.dcrRecycler = dcrRecycler;
        this.dcrSubmit = dcrSubmit;
        this.dcrTitle = dcrTitle;
    }

    public CancelReasonDialog getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable CancelReasonDialog vm);

    @NonNull
    public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCancelReasonBinding>inflateInternal(inflater, R.layout.dialog_cancel_reason, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the returned root has no parent layout
        // params.
        return ViewDataBinding.<DialogCancelReasonBinding>inflateInternal(inflater, R.layout.dialog_cancel_reason, null, false, component);
    }
    @NonNull
    public static DialogCancelReasonBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCancelReasonBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated dialog_cancel_reason layout, or the cast to this
        // type cannot hold.
        return (DialogCancelReasonBinding)bind(component, view, R.layout.dialog_cancel_reason);
    }
}
