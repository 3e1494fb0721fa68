/*
 * Declares the binding for the mode-switch dialog layout. It holds public handles on fifteen
 * views: five ImageView and FocusTextView pairs (day-off, Kc, Pc, reserve, today), a RecyclerView,
 * a GradientButton, a title bar, a plain View and a TextView. It also holds the bindable
 * ModeDialog in mModel. The static inflate and bind overloads all resolve to
 * R.layout.dialog_mode_switch through ViewDataBinding, using the default binding component when
 * none is given. setModel is abstract, so storing the model and scheduling a rebind fall to a
 * concrete subclass.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.dialog.ModeDialog;
import com.dalrilia.jingweidriver.view.FocusTextView;
import com.dalrilia.jingweidriver.view.GradientButton;
import com.dalrilia.jingweidriver.view.TitleBarView;

public abstract class DialogModeSwitchBinding extends ViewDataBinding {

    public final android.view.View dmsAid1;
    public final TextView dmsAid2;
    public final RecyclerView dmsDayOffDateRv;
    public final ImageView dmsDayOffSwitch;
    public final FocusTextView dmsDayOffTv;
    public final ImageView dmsKcSwitch;
    public final FocusTextView dmsKcTv;
    public final ImageView dmsPcSwitch;
    public final FocusTextView dmsPcTv;
    public final ImageView dmsReserveSwitch;
    public final FocusTextView dmsReserveTv;
    public final GradientButton dmsSaveSetting;
    public final TitleBarView dmsTitleView;
    public final ImageView dmsTodaySwitch;
    public final FocusTextView dmsTodayTv;
    /**
     * Read through getModel, and null until the subclass's setModel stores a value.
     */
    @Bindable
    protected ModeDialog mModel;

    protected DialogModeSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dmsAid1, TextView dmsAid2, RecyclerView dmsDayOffDateRv
        , ImageView dmsDayOffSwitch, FocusTextView dmsDayOffTv, ImageView dmsKcSwitch
        , FocusTextView dmsKcTv, ImageView dmsPcSwitch, FocusTextView dmsPcTv
        , ImageView dmsReserveSwitch, FocusTextView dmsReserveTv, GradientButton dmsSaveSetting
        , TitleBarView dmsTitleView, ImageView dmsTodaySwitch, FocusTextView dmsTodayTv) {
        // _localFieldCount tells the base class how many observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        // A subclass must pass the views in parameter order; swapping two arguments of the same
        // type would still compile but wire the wrong view to the field.
        this.dmsAid1 = dmsAid1;
        this.dmsAid2 = dmsAid2;
        this.dmsDayOffDateRv = dmsDayOffDateRv;
        this.dmsDayOffSwitch = dmsDayOffSwitch;
        this.dmsDayOffTv = dmsDayOffTv;
        this.dmsKcSwitch = dmsKcSwitch;
        this.dmsKcTv = dmsKcTv;
        this.dmsPcSwitch = dmsPcSwitch;
        this.dmsPcTv = dmsPcTv;
        this.dmsReserveSwitch = dmsReserveSwitch;
        this.dmsReserveTv = dmsReserveTv;
        this.dmsSaveSetting = dmsSaveSetting;
        this.dmsTitleView = dmsTitleView;
        this.dmsTodaySwitch = dmsTodaySwitch;
        this.dmsTodayTv = dmsTodayTv;
    }

    public ModeDialog getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable ModeDialog model);

    @NonNull
    public static DialogModeSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or only takes layout
        // params from it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogModeSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogModeSwitchBinding>inflateInternal(inflater, R.layout.dialog_mode_switch, root, attachToRoot, component);
    }
    @NonNull
    public static DialogModeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogModeSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the root gets no parent layout params.
        return ViewDataBinding.<DialogModeSwitchBinding>inflateInternal(inflater, R.layout.dialog_mode_switch, null, false, component);
    }
    @NonNull
    public static DialogModeSwitchBinding bind(@NonNull View view) {
        // view must be the root of an inflated dialog_mode_switch layout, or the cast to this type
        // cannot hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogModeSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogModeSwitchBinding)bind(component, view, R.layout.dialog_mode_switch);
    }
}
