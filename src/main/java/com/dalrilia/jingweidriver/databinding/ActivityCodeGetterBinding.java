/*
 * Typed holder for the activity_code_getter layout: three TextViews, six EditTexts and a title bar
 * taken from that layout, plus the GetterCodeVM variable that the concrete subclass observes.
 * Every static inflate and bind factory passes R.layout.activity_code_getter to ViewDataBinding,
 * either inflating fresh views or wrapping views already inflated. Each returns this abstract
 * type, so callers never need to name the implementing class.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.ui.login.GetterCodeVM;
import com.dalrilia.jingweidriver.view.TitleBarView;

/**
 * Every view field is final and non-null, filled once by the constructor; views the layout binds
 * without an id are held privately by the subclass instead.
 */
public abstract class ActivityCodeGetterBinding extends ViewDataBinding {
    @NonNull
    public final TextView lcgAid1;
    @NonNull
    public final TextView lcgAid2;
    @NonNull
    public final TextView lcgAid3;
    /**
     * lcgN1 to lcgN6 are six separate EditText fields; the binding sets no text or listener on
     * them, so any input handling is up to the caller.
     */
    @NonNull
    public final EditText lcgN1;
    @NonNull
    public final EditText lcgN2;
    @NonNull
    public final EditText lcgN3;
    @NonNull
    public final EditText lcgN4;
    @NonNull
    public final EditText lcgN5;
    @NonNull
    public final EditText lcgN6;
    @NonNull
    public final TitleBarView lcgTitleView;

    /**
     * Current view model, null until setVm runs; the subclass's setVm also marks the binding dirty
     * and schedules a rebind.
     */
    @Bindable
    protected GetterCodeVM mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass can register, and it is
     * passed straight to ViewDataBinding.
     */
    protected ActivityCodeGetterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lcgAid1,
            TextView lcgAid2, TextView lcgAid3, EditText lcgN1, EditText lcgN2, EditText lcgN3, EditText lcgN4, EditText
            lcgN5, EditText lcgN6, TitleBarView lcgTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lcgAid1 = lcgAid1;
        this.lcgAid2 = lcgAid2;
        this.lcgAid3 = lcgAid3;
        this.lcgN1 = lcgN1;
        this.lcgN2 = lcgN2;
        this.lcgN3 = lcgN3;
        this.lcgN4 = lcgN4;
        this.lcgN5 = lcgN5;
        this.lcgN6 = lcgN6;
        this.lcgTitleView = lcgTitleView;
    }

    public abstract void setVm(@Nullable GetterCodeVM vm);

    @Nullable
    public GetterCodeVM getVm() {
        return mVm;
    }

    /**
     * Uses the default component; with attachToRoot false the returned root is not added to root,
     * which only supplies layout parameters.
     */
    @NonNull
    public static ActivityCodeGetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCodeGetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCodeGetterBinding>inflateInternal(inflater, R.layout.activity_code_getter, root
                , attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityCodeGetterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCodeGetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCodeGetterBinding>inflateInternal(inflater, R.layout.activity_code_getter, null
                , false, component);
    }

    /**
     * Use this for a view already inflated from activity_code_getter; the cast in the two-argument
     * overload relies on that layout.
     */
    public static ActivityCodeGetterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCodeGetterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCodeGetterBinding)bind(component, view, R.layout.activity_code_getter);
    }
}
