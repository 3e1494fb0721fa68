/*
 * Gives typed access to the two views of the R.layout.activity_history_order screen, a
 * RecyclerView and a SmartRefreshLayout. It has no bindable variables, so it does no value
 * binding. Static inflate overloads create the view tree from the layout and bind overloads wrap
 * an existing one. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalrilia.jingweidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilia.jingweidriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityHistoryOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView hoRecycler;

  @NonNull
  public final SmartRefreshLayout hoRefresh;

  /**
   * The subclass passes the two views it located; _localFieldCount is how many values that
   * subclass observes.
   */
  protected ActivityHistoryOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView hoRecycler, SmartRefreshLayout hoRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hoRecycler = hoRecycler;
    this.hoRefresh = hoRefresh;
  }

  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root, or root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityHistoryOrderBinding>inflateInternal(inflater, R.layout.activity_history_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached anywhere.
    return ViewDataBinding.<ActivityHistoryOrderBinding>inflateInternal(inflater, R.layout.activity_history_order, null, false, component);
  }

  @NonNull
  public static ActivityHistoryOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from activity_history_order instead of inflating a new one.
    return (ActivityHistoryOrderBinding)bind(component, view, R.layout.activity_history_order);
  }
}
