/*
 * Declares the typed view holder for the activity_city_list layout. It exposes the recycler, title
 * bar and index view found in that layout and holds the CityListVM variable. Its static factories
 * either inflate the layout or wrap a view that was already inflated, and every one of them
 * reaches ViewDataBinding through R.layout.activity_city_list. The concrete subclass supplies
 * setVm and looks up the views.
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.ui.city.CityListVM;
import com.dalrilia.jingweidriver.view.IndexView;
import com.dalrilia.jingweidriver.view.TitleBarView;

/**
 * The three view fields are final and set once, from the views the subclass passes into the
 * constructor.
 */
public abstract class ActivityCityListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView cityRecycler;
    @NonNull
    public final TitleBarView cityTitleView;
    @NonNull
    public final IndexView clIndex;

    /**
     * Last view model given to setVm; it is null until one is set, and getVm returns it unchanged.
     */
    @Bindable
    protected CityListVM mVm;

    protected ActivityCityListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView cityRecycler,
            TitleBarView cityTitleView, IndexView clIndex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityRecycler = cityRecycler;
        this.cityTitleView = cityTitleView;
        this.clIndex = clIndex;
    }

    public abstract void setVm(@Nullable CityListVM vm);

    @Nullable
    public CityListVM getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component; with attachToRoot false the result is not added to root,
     * which then only supplies layout parameters.
     */
    @NonNull
    public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCityListBinding>inflateInternal(inflater, R.layout.activity_city_list, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach getRoot() itself, for example through
     * setContentView.
     */
    @NonNull
    public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityCityListBinding>inflateInternal(inflater, R.layout.activity_city_list, null,
                false, component);
    }

    /**
     * Use this for a view already inflated from activity_city_list; the cast in the two-argument
     * overload relies on that layout.
     */
    public static ActivityCityListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCityListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityCityListBinding)bind(component, view, R.layout.activity_city_list);
    }
}
