/*
 * Holds typed references to the views of the order-log screen and to two layout variables, a view
 * model and an order, which its concrete subclass binds to those views. Callers get an instance in
 * one of two ways: an inflate method inflates the order-log layout, or bind attaches to a root
 * that was already inflated from it. Both paths end in the data binding library, which creates the
 * concrete class. After setModel or setVm, the subclass schedules a rebind that refreshes the
 * views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.bean.OrderModel;
import com.dalrilia.jingweidriver.ui.ordering.OrderLogVM;
import com.dalrilia.jingweidriver.view.TitleBarView;

public abstract class ActivityOrderLogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView olCall;

  @NonNull
  public final TextView olFrom;

  @NonNull
  public final TextView olName;

  @NonNull
  public final TextView olPayEntry;

  @NonNull
  public final TextView olPayPrice;

  @NonNull
  public final TextView olPayState;

  @NonNull
  public final RecyclerView olRecycler;

  @NonNull
  public final TextView olTime;

  @NonNull
  public final TitleBarView olTitleView;

  @NonNull
  public final TextView olTo;

  /**
   * The subclass reads this only when a click arrives, so it can be set or replaced after the
   * views are bound.
   */
  @Bindable
  protected OrderLogVM mVm;

  /**
   * Source of every bound text and visibility on the screen; the subclass observes it for changes
   * while it is set.
   */
  @Bindable
  protected OrderModel mModel;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the view arguments
   * arrive already found in the inflated tree.
   */
  protected ActivityOrderLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView olCall, TextView olFrom, TextView olName, TextView olPayEntry, TextView olPayPrice,
      TextView olPayState, RecyclerView olRecycler, TextView olTime, TitleBarView olTitleView,
      TextView olTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.olCall = olCall;
    this.olFrom = olFrom;
    this.olName = olName;
    this.olPayEntry = olPayEntry;
    this.olPayPrice = olPayPrice;
    this.olPayState = olPayState;
    this.olRecycler = olRecycler;
    this.olTime = olTime;
    this.olTitleView = olTitleView;
    this.olTo = olTo;
  }

  public abstract void setVm(@Nullable OrderLogVM vm);

  @Nullable
  public OrderLogVM getVm() {
    return mVm;
  }

  public abstract void setModel(@Nullable OrderModel model);

  @Nullable
  public OrderModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityOrderLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderLogBinding>inflateInternal(inflater, R.layout.activity_order_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityOrderLogBinding>inflateInternal(inflater, R.layout.activity_order_log, null, false, component);
  }

  public static ActivityOrderLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the order-log layout.
    return (ActivityOrderLogBinding)bind(component, view, R.layout.activity_order_log);
  }
}
