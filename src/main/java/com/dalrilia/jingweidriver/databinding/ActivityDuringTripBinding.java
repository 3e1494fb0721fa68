/*
 * Typed holder for the activity_during_trip layout. It exposes the layout's address text, map
 * view, passenger list, navigation layout, sliding switch, title bar and a plain View, and it
 * holds the DuringTripVM variable. Every static factory passes R.layout.activity_during_trip to
 * ViewDataBinding, either inflating fresh views or wrapping existing ones. The concrete subclass
 * does the view lookup and updates the views from the vm.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.ui.ordering.DuringTripVM;
import com.dalrilia.jingweidriver.view.SlidingSwitchView;
import com.dalrilia.jingweidriver.view.TitleBarView;

/**
 * The fields are final and non-null and are assigned once in the constructor; dtAddress is the
 * only one whose content the subclass also sets from the vm.
 */
public abstract class ActivityDuringTripBinding extends ViewDataBinding {
    @NonNull
    public final TextView dtAddress;
    @NonNull
    public final View dtAid1;
    @NonNull
    public final SlidingSwitchView dtChangeState;
    /**
     * Held as found in the layout; the binding makes no calls on this map view.
     */
    @NonNull
    public final MapView dtMapView;
    @NonNull
    public final ConstraintLayout dtNavigateLayout;
    @NonNull
    public final TitleBarView dtTitleView;
    @NonNull
    public final RecyclerView duPassengerRv;

    /**
     * Current view model, null until setVm runs; the subclass's setVm also marks the binding dirty
     * and schedules a rebind.
     */
    @Bindable
    protected DuringTripVM mVm;

    /**
     * Arguments follow this class's field order, not the slot order the subclass reads them from.
     */
    protected ActivityDuringTripBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dtAddress,
            View dtAid1, SlidingSwitchView dtChangeState, MapView dtMapView, ConstraintLayout dtNavigateLayout,
            TitleBarView dtTitleView, RecyclerView duPassengerRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dtAddress = dtAddress;
        this.dtAid1 = dtAid1;
        this.dtChangeState = dtChangeState;
        this.dtMapView = dtMapView;
        this.dtNavigateLayout = dtNavigateLayout;
        this.dtTitleView = dtTitleView;
        this.duPassengerRv = duPassengerRv;
    }

    public abstract void setVm(@Nullable DuringTripVM vm);

    @Nullable
    public DuringTripVM getVm() {
        return mVm;
    }

    /**
     * Uses the default component; with attachToRoot false the result is not added to root, which
     * only supplies layout parameters.
     */
    @NonNull
    public static ActivityDuringTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDuringTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDuringTripBinding>inflateInternal(inflater, R.layout.activity_during_trip, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityDuringTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDuringTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDuringTripBinding>inflateInternal(inflater, R.layout.activity_during_trip, null,
                false, component);
    }

    /**
     * Use this for a view already inflated from activity_during_trip; the cast in the two-argument
     * overload relies on that layout.
     */
    public static ActivityDuringTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDuringTripBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDuringTripBinding)bind(component, view, R.layout.activity_during_trip);
    }
}
